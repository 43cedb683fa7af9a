/*
 * Holds width and height as Compose State so readers see updates.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

internal class BoxProvider(
    val width: State<Dp>,
    val height: State<Dp>,
)
