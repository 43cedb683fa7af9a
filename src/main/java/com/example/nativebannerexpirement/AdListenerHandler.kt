/*
 * Adapts AdListener events to optional Kotlin lambdas registered through setter functions. Each
 * override invokes its stored lambda, if there is one, and then the superclass method. An event
 * with no registered lambda only reaches super.
 */
package com.example.nativebannerexpirement

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdListenerHandler : AdListener() {
    /**
     * Each slot holds at most one callback, so registering again replaces the previous one.
     */
    private var _onAdLoad: (() -> Unit?)? = null
    private var _onAdOpen: (() -> Unit?)? = null
    private var _onAdClosed: (() -> Unit?)? = null
    private var _onAdClick:(() -> Unit?)? = null
    private var _onApplicationLeft:(() -> Unit?)? = null
    private var _onFailed:((LoadAdError) -> Unit?)? = null
    private var _onAdImpression: (() -> Unit?)? = null

    override fun onAdClicked() {
        _onAdClick?.invoke()
        super.onAdClicked()
    }

    override fun onAdClosed() {
        _onAdClosed?.invoke()
        super.onAdClosed()
    }

    /**
     * The LoadAdError is passed unchanged to the registered failure callback.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        _onFailed?.invoke(adError)
        super.onAdFailedToLoad(adError)
    }

    override fun onAdImpression() {
        _onAdImpression?.invoke()
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        _onAdLoad?.invoke()
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        _onAdOpen?.invoke()
        super.onAdOpened()
    }

    /**
     * Setters may be called at any time, and an event fires only the callback registered when that
     * event arrives.
     */
    fun adClick(callBack: () -> Unit) {
        _onAdClick = callBack
    }

    fun adClosed(callBack: () -> Unit) {
        _onAdClosed = callBack
    }

    fun adImpression(callBack: () -> Unit) {
        _onAdImpression = callBack
    }

    fun adApplicationLeft(callBack: () -> Unit) {
        _onApplicationLeft = callBack
    }

    fun adLoaded(callBack: () -> Unit) {
        _onAdLoad = callBack
    }

    fun adOpened(callBack: () -> Unit) {
        _onAdOpen = callBack
    }

    fun adFailedToLoad(callBack: (LoadAdError) -> Unit) {
        _onFailed = callBack
    }

}
