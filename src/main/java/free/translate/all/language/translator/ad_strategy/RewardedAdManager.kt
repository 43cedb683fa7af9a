/*
 * Loads and shows one rewarded ad at a time. loadRewardedAd stores the loaded ad in a single
 * field, and showRewardedAd reads that field, so a load must finish before a show can display
 * anything. After the ad is dismissed, the field is cleared and a new load is needed. A global
 * flag is set through setRewardedAdShowing while the ad is on screen and reset on dismissal or
 * show failure.
 */
package free.translate.all.language.translator.ad_strategy

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import free.translate.all.language.translator.util.debugAdToast
import free.translate.all.language.translator.util.setRewardedAdShowing

class RewardedAdManager(private val context: Context) {

    private var rewardedAd: RewardedAd? = null

    /**
     * Blocks a second request while one is in flight, and is reset on both success and failure.
     */
    private var isAdLoading = false

    fun loadRewardedAd(
        adUnitId: String,
        onAdLoaded: (() -> Unit)? = null,  // Optional callback
        onAdFailedToLoad: ((String) -> Unit)? = null // Optional failure callback
    ) {
        if (isAdLoading) return

        isAdLoading = true

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isAdLoading = false
                onAdLoaded?.invoke()
                debugAdToast(context,"Rewarded Ad Loaded")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                isAdLoading = false
                onAdFailedToLoad?.invoke(adError.message)
                debugAdToast(context,"Rewarded Ad Failed to load ad: ${adError.message}")
            }
        })
    }


    fun showRewardedAd(
        activity: Activity,
        onAdFailedToShow: ((String) -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onUserEarnedReward: ((RewardItem) -> Unit)? = null
    ) {
        // With nothing loaded, the caller gets a failure message right away and the showing flag
        // is never set.
        if (rewardedAd == null) {
            onAdFailedToShow?.invoke("Ad is not loaded yet")
            return
        }

        setRewardedAdShowing(true)

        // The callback is attached before show so that dismissal and failure events reach it.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdFailedToShow?.invoke(adError.message)
                setRewardedAdShowing(false)
            }

            override fun onAdDismissedFullScreenContent() {
                onAdClosed?.invoke()
                setRewardedAdShowing(false)
                // Dropping the used ad forces a fresh load before the next show.
                rewardedAd = null
            }

            override fun onAdShowedFullScreenContent() {
            }

        }

        rewardedAd?.show(activity) { rewardItem ->
            onUserEarnedReward?.invoke(rewardItem)

        }
    }
}
