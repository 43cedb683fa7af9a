/*
 * Holds the splash interstitial between its load and its show, and whether the splash ad was
 * closed.
 */
package free.translate.all.language.translator.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

object AdManager {
    var interstitial: InterstitialAd? = null
    var isSplashClosed = false

    fun getAd(): InterstitialAd? = interstitial
}
