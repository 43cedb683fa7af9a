/*
 * Loads and shows a single Yandex rewarded ad. The loader and its load listener are created once
 * in init. A successful load stores the ad and calls the optional loaded callback. showRewardedAd
 * attaches the event listener and displays the ad. While the ad is on screen, the shared showing
 * flag in YandexInterstitialAdManager is raised, and it is lowered on failure or dismissal.
 * Callers must call loadRewardedAd and wait for the loaded callback before showing, and destroy
 * detaches every listener.
 */
package free.translate.all.language.translator.util.yendexAds

import android.app.Activity
import android.content.Context

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import free.translate.all.language.translator.util.debugAdToast

class YandexRewardedAdManager(
    context: Context,
    private val adUnitId: String,
    private val onAdLoadedCallback: (() -> Unit)? = null,
    private val onAdFailToLoadCallback: (() -> Unit)? = null
) {

    private var rewardedAdLoader: RewardedAdLoader? = null
    /**
     * Holds the ad from the last successful load and is cleared after dismissal or destroy, so
     * each show needs a fresh load.
     */
    var rewardedAd: RewardedAd? = null

    init {
        // Load results arrive only through this listener, never as a return value of
        // loadRewardedAd.
        rewardedAdLoader = RewardedAdLoader(context).apply {
            setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(rewarded: RewardedAd) {
                    this@YandexRewardedAdManager.rewardedAd = rewarded
                    onAdLoadedCallback?.invoke()
                    debugAdToast(context, "Rewarded Yandex Ad Loaded")
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    onAdFailToLoadCallback?.invoke()
                    debugAdToast(context, "Rewarded Yandex Ad Fail to load")
                }
            })
        }
    }

    /**
     * This call is asynchronous, and its outcome comes later through onAdLoaded or
     * onAdFailedToLoad. After destroy the loader is null, so this does nothing.
     */
    fun loadRewardedAd() {
        val adRequestConfiguration = AdRequestConfiguration.Builder(adUnitId).build()
        rewardedAdLoader?.loadAd(adRequestConfiguration)
    }

    fun showRewardedAd(activity: Activity, onRewarded: () -> Unit, onRewardedFailed : () -> Unit) {
        // When no ad is loaded, nothing is shown and neither onRewarded nor onRewardedFailed is
        // called.
        rewardedAd?.let { ad ->
            ad.setAdEventListener(object : RewardedAdEventListener {
                override fun onAdShown() {
                    // The flag is raised both here and on impression, so it stays true while the
                    // ad is visible.
                    YandexInterstitialAdManager.isYandexInterstitialShowing = true
                }

                override fun onAdFailedToShow(adError: AdError) {
                    onRewardedFailed.invoke()
                    YandexInterstitialAdManager.isYandexInterstitialShowing = false
                }

                override fun onAdDismissed() {
                    YandexInterstitialAdManager.isYandexInterstitialShowing = false
                    rewardedAd?.setAdEventListener(null)
                    // Clearing the ad makes a later show call a no-op until the next successful
                    // load.
                    rewardedAd = null
                }

                override fun onAdClicked() {}

                override fun onAdImpression(impressionData: ImpressionData?) {
                    YandexInterstitialAdManager.isYandexInterstitialShowing = true
                }

                override fun onRewarded(reward: Reward) {
                    onRewarded.invoke()
                }
            })
            ad.show(activity)
        }
    }

    /**
     * No load or event callback reaches the owner after this, and the manager cannot load again
     * because the loader is dropped.
     */
    fun destroy() {
        rewardedAdLoader?.setAdLoadListener(null)
        rewardedAdLoader = null
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
    }
}
