/*
 * Carries an observable DpOffset state plus an active flag that defaults to true.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State
import com.selnodex.ui.internal.ui.attributes.DpOffset

internal class OffsetProvider(
    val offset: State<DpOffset>,
    val active: Boolean = true,
)
