/*
 * Loads one interstitial ad per call and shows it on demand, reporting load success, load failure
 * and dismissal through the callbacks passed in. loadInterstitialAd caches the ad and attaches its
 * event listener as soon as the ad arrives. showInterstitialAd only displays whatever is cached.
 * The companion flag isYandexInterstitialShowing is read by YandexAppOpenManager to hold back the
 * app-open ad while an interstitial is on screen.
 */
package free.translate.all.language.translator.util.yendexAds

import android.app.Activity
import android.content.Context

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YandexInterstitialAdManager(
    private val context: Context,
    private val interstitialId: String,
    private val onAdLoaded: (InterstitialAd) -> Unit,
    private val onAdFailToLoad: () -> Unit,
    val onAdClosed: () -> Unit
) {
    companion object {
        var isYandexInterstitialShowing: Boolean = false
    }

    /**
     * Set on load and cleared on dismissal. After onAdClosed, the caller must load again before
     * another show call does anything.
     */
    var interstitialAd: InterstitialAd? = null

    fun loadInterstitialAd() {
        val interstitialAdLoader = InterstitialAdLoader(context)
        interstitialAdLoader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // The caller's callback runs before the event listener is attached on the next
                // line.
                interstitialAd?.let { this@YandexInterstitialAdManager.onAdLoaded(it) }
                ad.setAdEventListener(object : InterstitialAdEventListener {
                    override fun onAdShown() {
                        isYandexInterstitialShowing = true
                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        isYandexInterstitialShowing = false
                        interstitialAd = null
                        onAdClosed()
                    }

                    // The flag and cache are cleared before onAdClosed, so that callback can start
                    // a fresh load without the old ad being reused.
                    override fun onAdDismissed() {
                        isYandexInterstitialShowing = false
                        interstitialAd = null
                        onAdClosed()
                    }

                    override fun onAdClicked() {}

                    // Impression also sets the flag, so it becomes true on either a shown or an
                    // impression report.
                    override fun onAdImpression(impressionData: ImpressionData?) {
                        isYandexInterstitialShowing = true
                    }
                })
            }

            // The failure is passed on without the error details.
            override fun onAdFailedToLoad(error: AdRequestError) {
                onAdFailToLoad()
            }
        })
        val adRequestConfig = AdRequestConfiguration.Builder(interstitialId).build()
        interstitialAdLoader.loadAd(adRequestConfig)
    }

    /**
     * Does nothing when no ad is cached, for example before a load completes or after dismissal.
     */
    fun showInterstitialAd(activity: Activity) {
        interstitialAd?.show(activity)
    }
}
