/*
 * Shows a native ad inside the languages list. setData hides the ad view, then either fills it
 * from an ad already supplied or requests a new one through getNativeAdObject, passing a loaded ad
 * to callback with the item position. populateUnifiedNativeAdView registers and fills the
 * headline, call-to-action and icon views, attaches the ad, and reveals the view after a short
 * animated delay.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ItemLanguagesNativeAdBinding
import free.translate.all.language.translator.util.getNativeAdObject

class LanguagesNativeAdHolder(
    var view: ViewBinding,
    var admobId: String,
    var facebookId: String,
    var callback: ((Int, Any) -> Unit)
) : RecyclerView.ViewHolder(
    view.root
) {
    private var bindRequest = 0

    /**
     * Acts only on an ItemLanguagesNativeAdBinding. A nativeAd that is non-null but not a NativeAd
     * leaves the ad view hidden.
     */
    fun setData(nativeAd: Any?, priority: Int, position: Int)
    {
        if(view is ItemLanguagesNativeAdBinding)
        {
            val binding = view as ItemLanguagesNativeAdBinding
            // Hidden first so that a recycled row never shows a stale ad. It becomes visible only
            // in the delayed step of populateUnifiedNativeAdView.
            binding.nativeAdview.visibility = View.GONE
            val request = ++bindRequest

            if (nativeAd == null) {

                (binding.root.context as Activity).getNativeAdObject(
                    "Language_native",
                    admobId,
                    1
                ) { nativeAd ->

                    nativeAd?.let {
                        // A null result is ignored and the view stays hidden. A loaded ad is
                        // reported with its position before it is displayed.
                        callback.invoke(position, nativeAd)
                        if (request == bindRequest) {
                            populateUnifiedNativeAdView(nativeAd, binding)
                        }
                    }
                }
            } else {
                if (nativeAd is NativeAd) {
                    populateUnifiedNativeAdView(nativeAd, binding)
                }
            }
        }

    }

    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        binding: ItemLanguagesNativeAdBinding
    ) {
        val adView: NativeAdView = binding.nativeAdview

        // The asset views are registered on the NativeAdView before setNativeAd, so that the ads
        // SDK can tie clicks and impressions to them.
        adView.headlineView = adView.findViewById<View>(R.id.tvAdTitle)
        adView.callToActionView = adView.findViewById<View>(R.id.btnAdCallToAction)
        adView.iconView = adView.findViewById<View>(R.id.ivAdIcon)

        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space in the layout. A missing icon or body collapses
            // with GONE instead.
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.body != null) {
            binding.tvAdBody.visibility = View.VISIBLE
            binding.tvAdBody.text = nativeAd.body
        } else {
            binding.tvAdBody.visibility = View.GONE
        }


        adView.setNativeAd(nativeAd)
        // After 300 ms, a fade-plus-slide transition starts on rootLayout, so making the ad view
        // VISIBLE animates in rather than popping in.
        Handler().postDelayed({
            val transition: Transition = TransitionSet()
                .addTransition(Fade(Fade.IN))
                .addTransition(Slide())

            TransitionManager.beginDelayedTransition(
                this.itemView.findViewById<ViewGroup>(
                    R.id.rootLayout
                ), transition
            )
            binding.nativeAdview.visibility = View.VISIBLE
        }, 300)
    }
}
