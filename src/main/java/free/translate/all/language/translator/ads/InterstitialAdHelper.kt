/*
 * Loads one interstitial for a caller that keeps it itself. onLoaded gets the ad; onGone runs when
 * no ad is to be kept: the load failed, or the ad was dismissed. loadWithFallback runs fallback
 * instead of onGone when the load fails.
 */
package free.translate.all.language.translator.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialAdHelper {
    fun loadAd(context: Context, adUnitId: String, onLoaded: (InterstitialAd) -> Unit, onGone: () -> Unit) =
        loadWithFallback(context, adUnitId, onLoaded, onGone, onGone)

    fun loadWithFallback(
        context: Context,
        adUnitId: String,
        onLoaded: (InterstitialAd) -> Unit,
        fallback: () -> Unit,
        onGone: () -> Unit
    ) {
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = onGone()
                }
                onLoaded(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) = fallback()
        })
    }
}
