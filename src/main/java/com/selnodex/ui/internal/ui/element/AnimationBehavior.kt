/*
 * Models an animatable value T as unanimated with a zero, animated by ordered animations with a
 * default, or held static.
 */
package com.selnodex.ui.internal.ui.element

import com.selnodex.ui.internal.ui.attributes.Animation

internal sealed class AnimationBehavior<T> {

    class None<T>(val zero: T) : AnimationBehavior<T>()

    data class Animated<T>(
        val singleValueAnimsOrdered: List<Animation<T>>,
        val defaultValue: T,
    ) : AnimationBehavior<T>()

    data class Static<T>(val value: T) : AnimationBehavior<T>()
}
