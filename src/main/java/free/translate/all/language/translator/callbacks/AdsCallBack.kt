/*
 * Reports native ad load, click and failure by list position, and onAdFailed defaults to doing
 * nothing.
 */
package free.translate.all.language.translator.callbacks

import com.google.android.gms.ads.formats.UnifiedNativeAd

interface AdsCallBack {
    fun onNewAdLoaded(unifiedNativeAd: UnifiedNativeAd, position: Int)
    fun onAdClicked(position: Int)
    fun onAdFailed(position: Int) {}
}
