/*
 * Callback that receives an ad-closed event, flagged by whether the ad was AdMob.
 */
package free.translate.all.language.translator.util

interface AdCloseCallback {
    fun onAdClosed(isAdmobAd: Boolean)
}
