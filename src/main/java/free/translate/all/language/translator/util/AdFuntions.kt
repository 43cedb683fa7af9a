/*
 * Activity helpers that start the ads SDK and request interstitial and native ads through
 * AdUtility, handing each loaded ad or failure back through the caller's lambdas. The interstitial
 * helpers pick a request path from the periority value. With two ids, the 0 path sends a second
 * request only after the first reports failure. The native helper reports every outcome through
 * one callback, where null means the load failed.
 */
package free.translate.all.language.translator.util

import android.app.Activity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.hm.admanagerx.AdsManagerX

fun Activity.initializeAdsSdk(callback: (Boolean) -> Unit) {
    // The caller's callback always gets true, and only once the init completion lambda runs.
    AdsManagerX.init(application, true) {
        callback(true)
    }
}

fun Activity.getInterstitialAdObject(
    placementName: String,
    admobId1: String,
    admobId2: String,
    facebookId: String,
    periority: Int,
    onResult: (obj: InterstitialAd) -> Unit,
    onAdClosed: () -> Unit,
    onAdFailed: () -> Unit
) {
    // Only 0 and 2 start a request; any other value returns without calling any of the lambdas.
    when (periority) {
        0 -> {
            // Falls back to the second AdMob id when the first one fails to load
            AdUtility.newAdMobInterstitialAd(
                this, placementName, admobId1, onResult,
                {
                    // This second request is the first request's failure lambda, so onAdFailed is
                    // reached only when both ids fail to load.
                    AdUtility.newAdMobInterstitialAd(
                        this,
                        placementName,
                        admobId2,
                        onResult,
                        onAdFailed,
                        onAdClosed
                    )
                },
                onAdClosed
            )
        }

        2 -> {
            // This overload takes no failure lambda, so onAdFailed is never called on this path.
            AdUtility.newAdMobInterstitialAd(this, placementName, admobId1, onResult, onAdClosed)
        }
    }
}


fun Activity.getInterstitialAdObject(
    placementName: String,
    admobId: String,
    facebookId: String,
    periority: Int,
    onResult: (obj: Any) -> Unit,
    onAdClosed: () -> Unit,
    onAdFailed: () -> Unit
) {
    when (periority) {
        0 -> {
            AdUtility.newAdMobInterstitialAd(
                this,
                placementName,
                admobId,
                onResult,
                onAdFailed,
                onAdClosed
            )
        }

        2 -> {
            AdUtility.newAdMobInterstitialAd(this, placementName, admobId, onResult, onAdClosed)
        }
    }
}


fun Activity.getNativeAdObject(
    placementName: String,
    admobId: String,
    adChoicesPlacement: Int,
    onResult: (obj: NativeAd?) -> Unit
) {
    val context = this
    debugAdToast(this, "$placementName Ad request")
    AdUtility.loadNativeAd(
        this, numberOfAds = 1, adId = admobId,
        adChoicePlacement = adChoicesPlacement,
        adListner = object : AdListener() {
            // Both failure and success go through onResult, so callers must treat null as the
            // no-ad case.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                onResult.invoke(null)
                debugAdToast(context, "$placementName Ad failed to load")
            }
        },
        listner = {
            it.setAdPaidEventListener(admobId, "Native", placementName)
            onResult.invoke(it)
            debugAdToast(context, "$placementName Ad loaded")
        }
    )
}
