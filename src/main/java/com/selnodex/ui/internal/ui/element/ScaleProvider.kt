/*
 * Holds a Scale in Compose State for observable scale updates.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State
import com.selnodex.ui.internal.ui.attributes.Scale

internal class ScaleProvider(
    val scale: State<Scale>,
)
