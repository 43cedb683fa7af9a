/*
 * Holds alpha as Compose State so opacity changes are observed on read.
 */
package com.selnodex.ui.internal.ui.element

import androidx.compose.runtime.State

internal class OpacityProvider(
    val alpha: State<Float>,
)
