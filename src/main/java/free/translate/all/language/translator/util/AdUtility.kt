/*
 * Wraps the Google Mobile Ads calls the app uses: native ad loading, interstitial loading and
 * AdMob banner requests, plus a screen diagonal helper. Each loader builds a fresh AdRequest,
 * attaches callbacks and returns at once, and results arrive later through those callbacks. Before
 * the caller receives an interstitial, the loader registers a paid-event listener and a dismiss
 * callback on it. An ad shown straight from onAdLoaded therefore already reports its closing.
 */
package free.translate.all.language.translator.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object AdUtility {

    @JvmStatic
    fun loadNativeAd(
        context: Context,
        numberOfAds: Int,
        adId: String,
        adChoicePlacement: Int,
        adListner: AdListener,
        listner: NativeAd.OnNativeAdLoadedListener,
    ) {
        // The same OnNativeAdLoadedListener receives each native ad the loader delivers, so with
        // numberOfAds above 1 it can be called several times.
        val builder = AdLoader.Builder(context, adId).forNativeAd(listner)

        val adLoader: AdLoader =
            builder.withAdListener(adListner).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(2)
                    .setAdChoicesPlacement(adChoicePlacement)
                    .build()
            ).build()

        val adRequest = AdRequest.Builder()
            .build()

        adLoader.loadAds(adRequest, numberOfAds)
    }

    @JvmStatic
    fun loadNativeAd(
        context: Context,
        numberOfAds: Int,
        adId: String,
        adChoicePlacement: Int,
        listner: NativeAd.OnNativeAdLoadedListener,
    ) {
        // Works like the overload above, but its listener only calls the base methods, so load
        // failures reach no caller code and the caller gets no signal when no ad arrives.
        val builder = AdLoader.Builder(context, adId).forNativeAd(listner)

        val adLoader: AdLoader =
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            }).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(2)
                    .setAdChoicesPlacement(adChoicePlacement)
                    .build()
            ).build()

        val adRequest = AdRequest.Builder()
            .build()

        adLoader.loadAds(adRequest, numberOfAds)
    }


    /**
     * Returns the diagonal in inches from the pixel size and densityDpi; for example, 1080 by 2340
     * pixels at 440 dpi gives about 2.45 and 5.32 inches, for a diagonal near 5.86.
     */
    fun getScreenSizeInInches(activity: Activity): Double {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        val density = dm.densityDpi
        // Dividing by a Double avoids integer division, which would cut 2.45 down to 2; densityDpi
        // is a density bucket, so the result is an estimate of the physical size.
        val widthDpi = screenWidth / density.toDouble()
        val heightDpi = screenHeight / density.toDouble()
        return Math.sqrt(widthDpi * widthDpi + heightDpi * heightDpi)
    }


    /**
     * Loads an interstitial without a failure lambda, so a failed load calls none of the caller's
     * lambdas and anyone waiting on onAdLoaded gets no signal.
     */
    fun newAdMobInterstitialAd(
        context: Context,
        placementName: String,
        interstitialId: String,
        onAdLoaded: (obj: InterstitialAd) -> Unit,
        onAdClosed: () -> Unit,
    ) {
        InterstitialAd.load(context, interstitialId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {

                    interstitialAd.setAdPaidEventListener(
                        interstitialId,
                        "interstitial",
                        placementName
                    )

                    // This is set before onAdLoaded runs so the caller can show the ad at once and
                    // still get onAdClosed on dismissal; a caller that assigns its own
                    // fullScreenContentCallback replaces this one and loses onAdClosed.
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                onAdClosed.invoke()
                            }
                        }


                    onAdLoaded.invoke(interstitialAd)
                }
            })
    }


    /**
     * Works like the overload above, except that a failed load calls onAdFailed, which lets
     * callers chain a fallback request.
     */
    fun newAdMobInterstitialAd(
        context: Context,
        placementName: String,
        interstitialId: String,
        onAdLoaded: (obj: InterstitialAd) -> Unit,
        onAdFailed: () -> Unit,
        onAdClosed: () -> Unit,
    ) {
        InterstitialAd.load(context, interstitialId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onAdFailed.invoke()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {

                    interstitialAd.setAdPaidEventListener(
                        interstitialId,
                        "interstitial",
                        placementName
                    )

                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                onAdClosed.invoke()
                            }
                        }

                    onAdLoaded.invoke(interstitialAd)
                }
            })
    }


    /**
     * Starts a banner request on the given AdView, and a null view makes the whole call do
     * nothing. Without a listener, a default one makes the view visible once an ad loads, so the
     * layout can keep it hidden until then. A supplied listener replaces that default and must
     * handle visibility itself.
     */
    fun loadAdMobBanner(
        placementName: String,
        adMobBanner: AdView?,
        listner: AdListener?,
    ) {
        val adRequest = AdRequest.Builder().build()
        adMobBanner?.loadAd(adRequest)
        if (listner == null)
            adMobBanner?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    if (adMobBanner != null) adMobBanner.visibility = View.VISIBLE

                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                }
            }
        else adMobBanner?.adListener = listner
    }
}
