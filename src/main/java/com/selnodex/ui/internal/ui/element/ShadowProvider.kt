/*
 * Groups shadow color, blur radius and offset, each in its own Compose State so each can change on
 * its own.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.selnodex.ui.internal.ui.attributes.DpOffset

internal class ShadowProvider(
    val color: State<Color>,
    val blurRadius: State<Float>,
    val offset: State<DpOffset>,
)
