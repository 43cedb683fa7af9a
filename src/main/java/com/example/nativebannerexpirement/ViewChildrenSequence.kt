/*
 * Iterates the direct children of a view by index, and yields nothing for a view that is not a
 * ViewGroup. The child count is captured when the iterator is created, and every hasNext and next
 * compares it with the live count. If children are added or removed mid-iteration,
 * ConcurrentModificationException is thrown. For example, with three children the indexes visited
 * are 0, 1 and 2.
 */
package com.example.nativebannerexpirement

import android.view.View
import android.view.ViewGroup

import java.util.ConcurrentModificationException

internal class ViewChildrenSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return if (view !is ViewGroup) {
            emptyList<View>().iterator()
        } else ViewIterator(view)
    }

    private class ViewIterator(private val view: ViewGroup) : Iterator<View> {

        /**
         * Snapshot that checkCount compares against. Only the number of children is compared, not
         * which views they are.
         */
        private val count: Int = view.childCount
        private var index: Int = 0

        override fun next(): View {
            if (!hasNext())
                throw NoSuchElementException()
            return view.getChildAt(index++)
        }

        override fun hasNext(): Boolean {
            checkCount()
            return index < count
        }

        private fun checkCount() {
            if (count != view.childCount)
                throw ConcurrentModificationException()
        }
    }
}
