/*
 * Keeps one loaded ad, either a NativeAd or a banner AdView, in a ViewModel so it outlives screen
 * recreation, and places it into whatever FrameLayout each call supplies. requestLoadNativeBanner
 * chooses a path from the cached state: it shows a placeholder while a request is pending, reuses
 * a cached ad, or starts a new load when the device is online. Native ads pass through
 * handleAfterLoadNative and then inflateNativeAdToView, which posts inflateUnifiedAd and
 * populateBottomNativeAdOnView to the view's message queue. A countdown of nativeRefresh
 * milliseconds clears the cache when it finishes, so the next request loads a fresh ad. onCleared
 * turns modelAlive off so that late load callbacks are dropped.
 */
package com.example.nativebannerexpirement

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModel

import com.fast.adhelper.AdType
import com.fast.adhelper.loadNativeBannerExperiment
import com.fast.adhelper.showAdLoadingMessage1
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.NativeBannerRemote
import free.translate.all.language.translator.util.RemoteConfigUtil
import free.translate.all.language.translator.util.isConnectedToInternet

import timber.log.Timber

class NativeBannerModel : ViewModel() {
    /**
     * Holds a NativeAd, an AdView or null, and the `is` checks in requestLoadNativeBanner pick the
     * branch from it. Null means nothing is cached; the timer's onFinish and onCleared reset it to
     * null.
     */
    var nativeBanner: Any? = null
    var isAdRequested: Boolean = false
    /**
     * While true, requestLoadNativeBanner only shows a placeholder and starts no load. Within this
     * class it is only ever set back to false, by a load result or by the timer finishing.
     */
    var requestNativeBanner = false
    /**
     * While true, startCountDownTimer starts nothing. pauseCountDownTimer sets it and
     * restartCountDownTimer clears it.
     */
    var onPauseScreen = false
    /**
     * Remaining refresh time in milliseconds. Each onTick subtracts 1000, so a value of 30000
     * becomes 27000 after three ticks, and a restart after a pause counts down from what is left.
     */
    var nativeRefresh: Long = 0

    /**
     * Null after a pause, and restartCountDownTimer uses that null to decide whether a new timer
     * is needed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set false in onCleared; load callbacks and handleAfterLoadNative check it so they do not
     * touch views once the model is cleared.
     */
    var modelAlive = true
    fun requestLoadNativeBanner(
        remote: NativeBannerRemote,
        frameLayout: FrameLayout?,
        adLayout: Int = R.layout.animated_ad,
        isShimmer: Boolean,
        isRefreshNative: Boolean = false,
        result: (Any?) -> Unit,
        request: (AdType) -> Unit
    ) {
        val nativeBannerCase = NativeBannerDetailId()
        // The remote flags choose between the refresh and non-refresh placement ids. For example,
        // when nativeRefresh.toRefresh is true, nativePlacementRefresh is used.
        val nativePlacementId =
            if (remote.refresh.nativeRefresh.toRefresh) nativeBannerCase.nativePlacementRefresh else nativeBannerCase.nativePlacementNotRefresh
        val bannerPlacementId =
            if (remote.refresh.bannerRefresh.toRefresh) nativeBannerCase.bannerPlacementRefresh else nativeBannerCase.bannerPlacementNotRefresh

        Log.e(
            "AdExperimentTest1",
            "requestLoadNativeBanner $frameLayout, $requestNativeBanner, $nativeBanner (!= null), $modelAlive (==  true)"
        )

        // A request is already in flight, so only a placeholder is shown: the native layout when a
        // NativeAd is cached, otherwise the banner shimmer. No second load starts.
        if (requestNativeBanner) {
            if (nativeBanner is NativeAd) {
                frameLayout?.let {
                    it.requestShimmerToInflate(isShimmer, adLayout, false)
                }
            } else {
                frameLayout?.let {
                    it.requestBannerShimmerToInflate(isShimmer, R.layout.banner_shimmer, false)
                }
            }
            Log.e("AdExperimentTest", "requestLoadNativeBanner: requestNativeBanner")
        } else if (nativeBanner is NativeAd) {
            Log.e("AdExperimentTest1", "requestLoadNativeBanner: is NativeAd")
            handleAfterLoadNative(
                nativeBanner as NativeAd,
                frameLayout,
                isShimmer,
                adLayout,
                nativePlacementId as ADUnitType
            ) {
                result(it)
            }
        } else if (nativeBanner is AdView) {
            handleAfterBannerLoaded(frameLayout, nativeBanner as AdView) {
                result(bannerPlacementId)
            }
            Log.e("AdExperimentTest1", "requestLoadNativeBanner: is banner")
        } else {
            // With no cached ad, a load starts only when the frame is non-null and the device is
            // online; otherwise the frame is left untouched.
            if (frameLayout?.context?.isConnectedToInternet() == true) {
                Log.e("AdExperimentTest1", "requestLoadNativeBanner: is else")
                this@NativeBannerModel.loadNativeBannerExperiment(
                    frameLayout.context,
                    remote,
                    nativePlacementId,
                    bannerPlacementId,
                    frameLayout = frameLayout,
                    isRefreshNative,
                    resultInvoke = {
                        if (modelAlive) {
                            // Caching the loaded ad and clearing the pending flag lets later calls
                            // take the reuse branches above.
                            requestNativeBanner = false
                            nativeBanner = it
                            when (it) {
                                is NativeAd -> {
                                    handleAfterLoadNative(
                                        it,
                                        frameLayout,
                                        isShimmer,
                                        adLayout,
                                        nativePlacementId as ADUnitType
                                    ) {
                                        result(it)
                                    }
                                }

                                is AdView -> {
                                    handleAfterBannerLoaded(frameLayout, it) {
                                        result(bannerPlacementId)
                                    }
                                }

                                else -> {
                                    // Any result that is neither a NativeAd nor an AdView, null
                                    // included, empties the frame and collapses it.
                                    println("HomeNativeBannerExperiment resultInvoke Failed Ad.")
                                    frameLayout?.removeAllViews()
                                    frameLayout?.visibility = View.GONE
                                }
                            }
                        }
                    },
                    requestResponse = { it, adType ->
                        if (it && modelAlive && frameLayout.context?.isConnectedToInternet() == true) {
                            // The type is forwarded and the shimmer is shown only when the flag is
                            // true, the model is alive and the device is still online.
                            request(adType)
                            if (isShimmer) {
                                frameLayout?.let {
                                    it.requestShimmerToInflate(isShimmer, adLayout, false)
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Does nothing once modelAlive is false, and in that case result is never called. A null ad
     * hides and empties the frame and reports null. Otherwise the ad is cached, a placeholder is
     * shown, inflation is scheduled, and result receives the ad only when frameLayout is non-null.
     */
    fun handleAfterLoadNative(
        ad: NativeAd?,
        frameLayout: FrameLayout?,
        isShimmer: Boolean,
        adLayout: Int = R.layout.animated_ad,
        adUnit: ADUnitType,
        result: (Any?) -> Unit
    ) {
        Log.e(
            "AdExperimentTest1",
            "handleAfterLoadNative: modelAlive: $modelAlive, ad: $ad"
        )

        isAdRequested = true
        if (modelAlive) {
            if (ad == null) {
                frameLayout?.visibility = View.GONE
                frameLayout?.removeAllViews()
                result(null)
            } else {
                nativeBanner = ad
                frameLayout?.let {
                    it.requestShimmerToInflate(isShimmer, adLayout, false)
                }

                frameLayout?.let {
                    inflateNativeAdToView(it, adLayout, adUnit, ad)
                    result(ad)
                }
            }
        }
    }

    @Synchronized
    fun inflateNativeAdToView(
        frameLayout: FrameLayout,
        adLayout: Int = R.layout.animated_ad,
        adUnit: ADUnitType?,
        ad: NativeAd
    ): Boolean {
        frameLayout.visibility = View.VISIBLE
        frameLayout.removeAllViews()
        frameLayout.removeViews(0,frameLayout.childCount)

        isAdRequested = false
        Log.e(
            "AdExperimentTest1",
            "${frameLayout.context.toString()}, $adLayout, ${inflateUnifiedAd(frameLayout.context, adLayout)}"
        )

        // The Boolean returned by post only says whether the runnable was queued, not whether the
        // ad was shown. When inflateUnifiedAd returns null, for example with adLayout -1, the
        // frame stays empty but visible.
        return frameLayout.post {
            Log.e("AdExperimentTest1", "1: ${frameLayout.context}, $adLayout")
            inflateUnifiedAd(frameLayout.context, adLayout)?.let {
                Log.e("AdExperimentTest1", "2: ${frameLayout.context}, $adLayout")
                populateBottomNativeAdOnView(ad, it, adUnit)
                // Clears the frame again because views may have been added between the synchronous
                // clear and this deferred run.
                frameLayout.removeAllViews()
                frameLayout.addView(it)
                frameLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns early on a null ad. The body, icon and call-to-action views are each hidden when the
     * ad lacks that asset, and shown and filled otherwise. The asset views are then registered on
     * the NativeAdView.
     */
    fun populateBottomNativeAdOnView(nativeAd: NativeAd?, adView: NativeAdView, adUnit: ADUnitType?) {
        Log.e("AdExperimentTest1", "populateBottomNativeAdOnView : $nativeAd, $adView")
        if (nativeAd == null) {
            return
        }
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        val iconView = adView.findViewById<ImageView>(R.id.ad_icon)
        val ad_attribution = adView.findViewById<TextView>(R.id.ad_attribution)
        // Set the text and images to the respective views.
        headlineView.text = nativeAd.headline
        if (nativeAd.body == null) {
            bodyView.visibility = View.GONE
        } else {
            bodyView.visibility = View.VISIBLE
            bodyView.text = nativeAd.body
            adView.bodyView = bodyView
            Log.e("testing123", "ad: ${nativeAd.advertiser}, body: ${nativeAd.body}, tvtxt: ${bodyView.text}")
        }

        if (nativeAd.icon == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(nativeAd.icon!!.drawable)
        }

        if (nativeAd.callToAction == null) {
            callToActionView.visibility = View.GONE
        } else {
            callToActionView.visibility = View.VISIBLE
            callToActionView.text = nativeAd.callToAction
            adView.callToActionView = callToActionView
        }

        // Ensure the entire native ad is clickable.
        adView.callToActionView = adView.rootView
        adView.iconView = iconView
        adView.headlineView = headlineView
        adView.bodyView = bodyView
        adView.advertiserView = ad_attribution
        // The asset views are registered before setNativeAd so the ad view knows which child shows
        // which asset when the ad is bound.
        adView.setNativeAd(nativeAd)
        adView.context?.let {
            it.showAdLoadingMessage1("home native show", "$adUnit native show" )
        }

        adView.visibility = View.VISIBLE
        // The no-argument Handler uses the calling thread's Looper. VISIBLE is applied again after
        // 300 ms.
        Handler().postDelayed({
            adView.visibility = View.VISIBLE
        }, 300)
    }

    /**
     * Wraps the inflated layout in a new NativeAdView. It returns null when adLayout is -1 or when
     * nothing is inflated. Inflating with a null parent means the layout root's own layout params
     * are not applied.
     */
    @Synchronized
    fun inflateUnifiedAd(context: Context, adLayout: Int): NativeAdView? {
        var adView: NativeAdView? = null
        if (adLayout != -1) {
            val inflater = LayoutInflater.from(context)
            inflater?.let {
                val adLayoutView = inflater.inflate(adLayout, null)
                adLayoutView?.let {
                    adView = NativeAdView(context)
                    adView?.addView(it)
                    it.visibility = View.VISIBLE
                }
            }
        }
        return adView
    }

    /**
     * Moves the cached AdView into the frame at full width and wrapped height, then passes
     * bannerAdUnit to result.
     */
    private fun handleAfterBannerLoaded(
        frameLayout: FrameLayout?,
        bannerAdUnit: AdView,
        result: (AdView) -> Unit
    ) = ((nativeBanner as AdView) as? View)?.let {

        val params: ViewGroup.LayoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        frameLayout?.removeAllViews()
        // A View can have only one parent, and addView throws if it still has one. The view is
        // therefore detached from its previous frame first.
        val parent: ViewGroup? = (it.parent as? ViewGroup)
        parent?.removeView(it)
        frameLayout?.addView(it, params)
        frameLayout?.visibility = View.VISIBLE
        result(bannerAdUnit)
    }

    /**
     * Any running timer is cancelled first, so only one timer exists at a time, and none starts
     * while paused. With nativeRefresh at 0, as initialised, CountDownTimer goes straight to
     * onFinish.
     */
    fun startCountDownTimer(callBackTimerFinish: () -> Unit) {
        println("HomeNativeBannerExperiment startCountDownTimer called")
        countDownTimer?.cancel()
        if (!onPauseScreen) {
            countDownTimer = object : CountDownTimer(nativeRefresh, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    println("HomeNativeBannerExperiment startCountDownTimer called onTick:$millisUntilFinished")
                    nativeRefresh = nativeRefresh.minus(1000)
                }

                override fun onFinish() {
                    // Clearing the cache and the pending flag before the callback makes the
                    // caller's next request take the load branch.
                    nativeBanner = null
                    requestNativeBanner = false
                    println("HomeNativeBannerExperiment startCountDownTimer called onFinish")
                    callBackTimerFinish()
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Nulling the timer signals restartCountDownTimer to create a new one. The remaining time
     * stays in nativeRefresh.
     */
    fun pauseCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        onPauseScreen = true
    }

    /**
     * A timer restarts only when none exists and a NativeAd is cached, so a cached banner never
     * gets one. The Int returned comes from the Log.e call that ends each branch.
     */
    fun restartCountDownTimer(timerCallBack: () -> Unit): Int {
        onPauseScreen = false
        Log.e("crossIconVisibilityTest", "$countDownTimer, $nativeBanner")
        return if (countDownTimer == null && nativeBanner is NativeAd) {
            println("HomeNativeBannerExperiment restartCountDownTimer native not null")
            startCountDownTimer(timerCallBack)
            Log.e("crossIconVisibilityTest", "native not null" )
        } else {
            println("HomeNativeBannerExperiment restartCountDownTimer native  null")
            Log.e("crossIconVisibilityTest", "native  null" )
        }
    }

    /**
     * Turning modelAlive off makes pending load callbacks and handleAfterLoadNative ignore their
     * results, and the cached ad is dropped.
     */
    override fun onCleared() {
        Log.e("AdExperimentTest1", "onCleared: 343346" )
        modelAlive = false
        countDownTimer?.cancel()
        countDownTimer = null
        destroyCachedAd()
        super.onCleared()
    }

    private fun destroyCachedAd() {
        when (val ad = nativeBanner) {
            is NativeAd -> ad.destroy()
            is AdView -> ad.destroy()
        }
        nativeBanner = null
    }

    /**
     * Parses the nativeBannerExperiment remote value as JSON into NativeBannerRemote. A default
     * instance is returned when initializeConfigs gives null, when the value is null or empty, or
     * when any exception is thrown.
     */
    fun remoteAfterLoadNativeBanner(): NativeBannerRemote {
        return try {
            val cloudErrors = RemoteConfigUtil.initializeConfigs() ?: return NativeBannerRemote()
            val cloudErrorStrings = cloudErrors.getValue(RemoteConfigUtil.nativeBannerExperiment)?.asString()
            if (cloudErrorStrings.isNullOrEmpty()) {
                NativeBannerRemote()
            } else {
                Timber.e("Remote Values nativeBannerExperiment: $cloudErrorStrings")
                Gson().fromJson(cloudErrorStrings, NativeBannerRemote::class.java)
            }
        } catch (e: JsonSyntaxException) {
            NativeBannerRemote()
        } catch (e: Exception) {
            NativeBannerRemote()
        }
    }
}
