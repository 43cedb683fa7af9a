/*
 * Exposes a brush held in Compose State, observed whenever it is read.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush

internal class BrushProvider(brush: State<Brush>) {
    val brush = brush
}
