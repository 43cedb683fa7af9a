/*
 * Creates AdMob and Facebook interstitials and AdMob banners, and skips showing them when the
 * "spKeyHsAdsRemoved" preference is true. Each factory method takes its unit id from string
 * resources, starts loading the ad and wraps the caller's AdCloseCallback or AdEventCallback in a
 * listener. That listener passes isAdmobAd true for AdMob and false for Facebook.
 * showAdIfAvailable then picks between the two interstitials a caller holds. The helper keeps no
 * state and is shared through one companion instance.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import free.translate.all.language.translator.AppPrefs
import free.translate.all.language.translator.R

class AdHelper private constructor() {

    companion object {
        val instance = AdHelper()
    }

    /**
     * The two overloads share the same setup and differ only in which listener wraps the callback.
     */
    fun createInterstitialAd(context: Context, closeListener: AdCloseCallback): InterstitialAd {
        val newInterstitialAd = InterstitialAd(context)
        newInterstitialAd.setAdUnitId(context.getString(R.string.intesterialAdID))
        newInterstitialAd.loadAd(AdRequest.Builder().build())
        newInterstitialAd.setAdListener(AdmobInterstitialCloseListener(closeListener))
        return newInterstitialAd
    }

    fun createInterstitialAd(context: Context, closeListener: AdEventCallback): InterstitialAd {
        val newInterstitialAd = InterstitialAd(context)
        newInterstitialAd.setAdUnitId(context.getString(R.string.intesterialAdID))
        newInterstitialAd.loadAd(AdRequest.Builder().build())
        newInterstitialAd.setAdListener(AdmobInterstitialEventListener(closeListener))
        return newInterstitialAd
    }

    /**
     * Does nothing when the layout is null or ads are removed. Otherwise it clears the layout,
     * adds a fresh AdView at full width and wrap-content height, and leaves it to BannerAdListener
     * to make the layout visible.
     */
    fun showBannerAd(adLayout: RelativeLayout?, adSize: AdSize) {
        if (AppPrefs.getInstance(adLayout?.context)
                .getBoolean("spKeyHsAdsRemoved").not() && adLayout != null
        ) {
            try {
                adLayout?.removeAllViews()

                val adView = AdView(adLayout?.context)
                adView.run {
                    setAdSize(adSize)
                    adUnitId = adLayout?.context?.getString(R.string.banner_ad_unit_id)
                    loadAd(
                        AdRequest.Builder()
                            .build()
                    )
                    setAdListener(BannerAdListener(adLayout))
                }

                val layout = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adLayout?.addView(adView, layout)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the c() override is forwarded, as onAdClosed(true).
     */
    class AdmobInterstitialCloseListener(private val closeListener: AdCloseCallback) : AdListener() {
        override fun c() {
            closeListener.onAdClosed(true)
        }
    }

    /**
     * Maps c(), load failure and a() to onAdClosed, onAdFailed and onAdLoaded, each with isAdmobAd
     * set to true.
     */
    class AdmobInterstitialEventListener(private val closeListener: AdEventCallback) : AdListener() {
        override fun c() {
            closeListener.onAdClosed(true)
        }

        override fun onAdFailedToLoad(errorCode: Int) {
            super.onAdFailedToLoad(errorCode)
            closeListener.onAdFailed(true)
        }

        override fun a() {
            super.a()
            closeListener.onAdLoaded(true)
        }
    }

    /**
     * Returns true once one ad has been acted on, and false when ads are removed or no ad
     * qualifies. With preferFb false, the Facebook ad is tried first, then AdMob, then Facebook
     * again; with preferFb true, AdMob comes first. Example: preferFb true, admobAd.a() false and
     * fbAd.c() true reach the third branch, which calls fbAd.d() and returns true. A null ad makes
     * its check false, which also lets Kotlin smart-cast the ad inside its branch.
     */
    fun showAdIfAvailable(
        admobAd: InterstitialAd?,
        fbAd: com.facebook.ads.InterstitialAd?,
        preferFb: Boolean,
        context: Context
    ): Boolean {
        if (AppPrefs.getInstance(context).getBoolean("spKeyHsAdsRemoved")) {
            return false
        }

        if (preferFb.not() && fbAd?.c() == true) {
            fbAd.d()
            return true
        } else if (admobAd?.a() == true) {
            admobAd.b()
            return true
        } else if (fbAd?.c() == true) {
            fbAd.d()
            return true
        }
        return false
    }

    /**
     * Calls a() on the new ad and routes its e() event to onAdClosed(false).
     */
    fun createFacebookInterstitial(
        context: Context,
        listener: AdCloseCallback
    ): com.facebook.ads.InterstitialAd {
        var fbInterstitialAd =
            com.facebook.ads.InterstitialAd(context, context.getString(R.string.fb_interstitial_ad_unit_id))
        fbInterstitialAd.a()
        fbInterstitialAd.setAdListener(FacebookInterstitialListener(listener))
        return fbInterstitialAd
    }

    class BannerAdListener(private val adLayout: RelativeLayout?) : AdListener() {
        override fun onAdFailedToLoad(errorCode: Int) {
            super.onAdFailedToLoad(errorCode)
        }

        override fun a() {
            adLayout?.visibility = View.VISIBLE

        }

    }

    class FacebookInterstitialListener(private val closeListener: AdCloseCallback) :
        InterstitialAdListener {
        override fun a(ad: Ad) {

        }

        /**
         * Errors are only logged under the tag "debug"; closeListener is not called.
         */
        override fun onError(ad: Ad, adError: AdError) {
            Log.d("debug", "adError " + adError.b() + " " + adError.a())

        }

        override fun b(ad: Ad) {

        }

        override fun c(ad: Ad) {


        }

        override fun d(ad: Ad) {

        }

        override fun e(ad: Ad) {
            closeListener.onAdClosed(false)
        }
    }
}
