/*
 * Wraps a value so that it can be consumed only once. getContentIfNotHandled returns the value the
 * first time and null after that, while peekContent always returns it.
 */
package com.fast.billingclientkoin.utils

open class Events<out T>(private val content: T) {

    var hasBeenHandled = false
        private set  // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
