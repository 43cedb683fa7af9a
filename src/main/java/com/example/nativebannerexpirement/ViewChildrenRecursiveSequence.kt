/*
 * Walks every descendant of a view, excluding the view itself, by keeping a stack of children
 * sequences. Each returned ViewGroup with children pushes its sequence, and when the current level
 * runs out the last pushed one is popped. For a root with children A(a1, a2) and B(b1), the order
 * is A, B, b1, a1, a2. A view that is not a ViewGroup yields nothing.
 */
package com.example.nativebannerexpirement

import android.view.View
import android.view.ViewGroup

internal class ViewChildrenRecursiveSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return if (view !is ViewGroup) {
            emptyList<View>().iterator()
        } else {
            RecursiveViewIterator(view)
        }
    }

    private class RecursiveViewIterator(view: View) : Iterator<View> {
        private val sequences = arrayListOf(view.childrenSequence())
        private var current = sequences.removeLast().iterator()
        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            val view = current.next()

            if (view is ViewGroup && view.childCount > 0) {
                sequences.add(view.childrenSequence())
            }
            return view
        }

        override fun hasNext(): Boolean {
            // Pops at most one sequence per call. This works because only groups with at least one
            // child are pushed.
            if (!current.hasNext() && sequences.isNotEmpty())
                current = sequences.removeLast().iterator()
            return current.hasNext()
        }
    }
}
