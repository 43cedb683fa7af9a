/*
 * Callback for an interstitial's closed, failed and loaded events, each flagged as AdMob or not.
 */
package free.translate.all.language.translator.util

interface AdEventCallback {
    fun onAdClosed(isAdmobAd: Boolean)
    fun onAdFailed(isAdmobAd: Boolean)
    fun onAdLoaded(isAdmobAd: Boolean)
}
