/*
 * Holds a Rotation in Compose State for observable rotation updates.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State
import com.selnodex.ui.internal.ui.attributes.Rotation

internal class RotationProvider(
    val rotation: State<Rotation>,
)
