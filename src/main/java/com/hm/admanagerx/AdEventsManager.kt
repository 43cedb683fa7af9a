/*
 * Process-wide holder of one load callback and one fail callback; the setters replace any earlier
 * callback, the trigger methods invoke whichever is set, and disposeCallbacks clears both.
 */
package com.hm.admanagerx

import android.util.Log

object AdEventsManager {
    var onAdLoaded: (() -> Unit)? = null
    var onAdFailed: (() -> Unit)? = null

    fun setLoadCallback(newCallback: () -> Unit) {
        Log.i("AdEventsManager", "setLoadCallback: ")
        onAdLoaded = newCallback
    }

    fun setFailCallback(newCallback: () -> Unit) {
        Log.i("AdEventsManager", "setFailCallback: ")
        onAdFailed = newCallback
    }

    fun disposeCallbacks() {
        Log.i("AdEventsManager", "disposeCallbacks: ")
        onAdLoaded = null
        onAdFailed = null
    }

    fun triggerAdLoad() {
        Log.i("AdEventsManager", "TAG triggerAdLoad: $onAdLoaded")
        // Does nothing when no callback is set or after disposeCallbacks.
        onAdLoaded?.invoke()
    }

    fun triggerAdFailed() {
        Log.i("AdEventsManager", "TAG triggerAdFailed: $onAdFailed")
        onAdFailed?.invoke()
    }
}
