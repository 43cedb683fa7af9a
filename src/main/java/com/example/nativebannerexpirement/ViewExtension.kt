/*
 * Adds View extensions that return sequences over a view's children, either direct children or all
 * descendants recursively, each wrapping the view in its own sequence type.
 */
package com.example.nativebannerexpirement

import android.view.View
import kotlin.ReplaceWith
import kotlin.sequences.Sequence

@Deprecated(
    "Use the Android KTX version",
    ReplaceWith("children", "androidx.core.view.children")
)
fun View.childrenSequence(): Sequence<View> = ViewChildrenSequence(this)

fun View.childrenRecursiveSequence(): Sequence<View> = ViewChildrenRecursiveSequence(this)
