/*
 * Bundles up to four nullable ad objects into one mutable data class, and the primary constructor
 * defaults every slot to null.
 */
package free.translate.all.language.translator.model

import androidx.annotation.Keep
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import d.d.b.b.a.k_2
import d.d.b.b.a.w.g_2

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class AdContainer(
    var admobInterstitialAd: k_2? = null,
    var fbInterstitialAd: InterstitialAd? = null,
    var admobNativeAd: g_2? = null,
    var fbNativeAd: Ad? = null
) {
    // Same ads as the primary constructor, with the native ads passed first
    constructor(
        admobNativeAd: g_2?,
        fbNativeAd: Ad?,
        admobInterstitialAd: k_2?,
        fbInterstitialAd: InterstitialAd?
    ) : this(admobInterstitialAd, fbInterstitialAd, admobNativeAd, fbNativeAd)
}
