/*
 * Loads one ad for a screen by trying a native ad and a banner ad in an order set by
 * remoteConfigInformation.adSequence, falling back to the other type when the first fails.
 * loadNativeBannerExperiment picks the order and passes the fallback request as the
 * needRequestOther lambda. Each loader signals requestResponse(true, type) when it starts, then
 * delivers a NativeAd, an AdView or null to resultInvoke with requestResponse(false, type). Each
 * loader decides from adSequence whether a failure falls back or reports null.
 */
package com.fast.adhelper

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import com.example.nativebannerexpirement.ADUnitPlacements
import com.example.nativebannerexpirement.getAdaptiveAdSize
import com.example.nativebannerexpirement.SetListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import free.translate.all.language.translator.util.NativeBannerRemote

/**
 * resultInvoke receives a NativeAd, a banner AdView, or null when nothing could load.
 * requestResponse marks the start (true) and end (false) of each request, with its AdType.
 */
fun ViewModel.loadNativeBannerExperiment(
    context: Context,
    remoteConfigInformation: NativeBannerRemote,
    adUnitNative: ADUnitPlacements,
    adUnitBanner: ADUnitPlacements,
    frameLayout: FrameLayout? = null,
    isRefreshNative: Boolean = false,
    resultInvoke: (Any?) -> Unit,
    requestResponse: (Boolean, AdType) -> Unit,
) {
    if (!isRefreshNative) {
        // On a first load, 0 tries native and then banner, and any other value tries banner first.
        // Only 1 lets a failed banner fall back to native, so a value such as 2 ends in
        // resultInvoke(null) after one banner failure.
        if (remoteConfigInformation.adSequence == 0) { // Means native first approach
            // Calling native ads here
            createNativeAd(
                context,
                remoteConfigInformation,
                adUnitNative,
                resultInvoke,
                requestResponse,
                needRequestOther = {
                    // Calling banner here if native fails
                    createBannerAd(
                        context,
                        remoteConfigInformation,
                        adUnitBanner,
                        frameLayout,
                        resultInvoke,
                        requestResponse,
                        needRequestOther = {}
                    )
                })
        } else {
            // Calling Banner here for first ad request
            createBannerAd(
                context,
                remoteConfigInformation,
                adUnitBanner,
                frameLayout,
                resultInvoke,
                requestResponse,
                needRequestOther = {
                    // Calling Native Ads if banner ad fails
                    createNativeAd(
                        context,
                        remoteConfigInformation,
                        adUnitNative,
                        resultInvoke,
                        requestResponse,
                        needRequestOther = {}
                    )
                })
        }
    } else {
        // Don't need to verify which ad is being applied and we only need to follow
        // same configuration again for loading and refreshing the ads
        createNativeAd(context, remoteConfigInformation, adUnitNative, resultInvoke, requestResponse, needRequestOther = {
            if (remoteConfigInformation.adSequence == 0) {
                // Reached only on refresh, when native failed with adSequence 0. This banner gets
                // an empty fallback, and its own failure with adSequence 0 ends in
                // resultInvoke(null).
                createBannerAd(context, remoteConfigInformation, adUnitBanner, frameLayout, resultInvoke, requestResponse, needRequestOther = {})
            }
        },true)
    }
}

/**
 * Requests a single native ad for the unit's string-resource ID. isRefreshNative only changes the
 * status text sent before loading.
 */
private fun createNativeAd(
    context: Context,
    remoteConfigInformation: NativeBannerRemote,
    adUnitNative: ADUnitPlacements,
    resultInvoke: (Any?) -> Unit,
    requestResponse: (Boolean, AdType) -> Unit,
    needRequestOther: () -> Unit,
    isRefreshNative: Boolean = false
) {

    val adLoader =
        AdLoader.Builder(context,context.getString(adUnitNative.adUnitIDAdMob))
            .forNativeAd { nativeAd ->
                resultInvoke(nativeAd)

                Log.e("AdExperimentTest","native new ad req $nativeAd")
                // The ad is passed to resultInvoke before the request is marked finished, so the
                // caller holds the ad when it sees false.
                requestResponse(false, AdType.NativeRefresh)

            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        context.showAdLoadingMessage1("NativeAd", "Loading Failed")

                        Log.e("AdExperimentTest","native new failed")

                        // The fallback choice comes from adSequence, not from the caller. With 0,
                        // native was the first choice, so needRequestOther runs the banner.
                        // Otherwise native was itself the fallback or a refresh, so null is
                        // reported and nothing else is tried.
                        if (remoteConfigInformation.adSequence == 0) {
                            // Do Banner
                            requestResponse(false, AdType.NativeRefresh)
                            needRequestOther.invoke()
                        } else {
                            // Report that no ad is available
                            resultInvoke(null)
                            requestResponse(false, AdType.NativeRefresh)
                        }
                        super.onAdFailedToLoad(adError)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.e("AdExperimentTest","native new loaded ")

                        context.showAdLoadingMessage1(adUnitNative.name?:"NativeAd","native loaded")

                    }
                }
            ).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(adUnitNative.mediaAspectRatio)
                    .setAdChoicesPlacement(adUnitNative.adChoicesPlacement)
                    .build()
            )
            .build()
    if (isRefreshNative) {
        context.showAdLoadingMessage1(adUnitNative.name?:"NativeAd", "Requested From Refresh")
    } else {
        context.showAdLoadingMessage1(adUnitNative.name?:"NativeAd", "Requested")
    }
    requestResponse(true, AdType.NativeRefresh)
    // The second argument limits the request to one native ad, so forNativeAd delivers at most
    // one.
    adLoader.loadAds(AdRequest.Builder().build(), 1)
}
/**
 * Builds and loads a banner only when a container is given. The AdView is handed to resultInvoke
 * on load and is never added to frameLayout here.
 */
private fun createBannerAd(
    context: Context,
    remoteConfigInformation: NativeBannerRemote,
    adUnitBanner: ADUnitPlacements,
    frameLayout: FrameLayout? = null,
    resultInvoke: (Any?) -> Unit,
    requestResponse: (Boolean, AdType) -> Unit,
    needRequestOther: () -> Unit
) {
    if (frameLayout != null) {
        val adView = AdView(context)
        Log.e("dfbgxdfb"," ${frameLayout.width} ")

        adView.setAdSize(frameLayout.getAdaptiveAdSize())
        adView.setAdUnitId(context.getString(adUnitBanner.adUnitIDAdMob))
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        frameLayout.context.showAdLoadingMessage1(adUnitBanner.name?:"BannerAd", "Requested")
        requestResponse(true, AdType.BannerRefresh)

        adView.SetListener {
            adLoaded {
                resultInvoke(adView)
                requestResponse(false, AdType.BannerRefresh)
                Log.e("AdExperimentTest","banner loaded")

            }
            adFailedToLoad { errorCode ->
                context.showAdLoadingMessage1("BannerAd", "Loading Failed")
                Log.e("AdExperimentTest","banner failed")


                // Mirrors the native rule: only adSequence 1 (banner first) falls back to native.
                // Any other value, including 0 where the banner was already the fallback, reports
                // null.
                if (remoteConfigInformation.adSequence == 1) {
                    // Do Native
                    requestResponse(false, AdType.BannerRefresh)
                    needRequestOther.invoke()

                } else {
                    // Report that no ad is available
                    resultInvoke(null)
                    requestResponse(false, AdType.BannerRefresh)

                }
            }
        }
    } else {

        // With no container, no banner is requested and no start signal is sent. The same
        // adSequence rule then chooses at once between trying native and reporting null.
        if (remoteConfigInformation.adSequence == 1) {

            needRequestOther.invoke()

        } else {
            resultInvoke(null)
            requestResponse(false, AdType.BannerRefresh)

        }
    }
}

/**
 * Every status call in this file ends here with a unit name, or a "NativeAd"/"BannerAd" fallback,
 * as the heading; nothing is shown or logged.
 */
fun Context.showAdLoadingMessage1(heading: String, message: String) {
    // Intentionally does nothing
}
