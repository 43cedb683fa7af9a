/*
 * Shows a native ad as an item in a list. setData hides the ad view, then either fills it from a
 * supplied NativeAd or requests one through getNativeAdObject, reporting a loaded ad to callback
 * with its position. populateUnifiedNativeAdView wires the headline, call-to-action and icon views
 * into the NativeAdView and fills them and the body. It then attaches the ad, shows the ad label
 * at once, and reveals the ad view after a delayed animation.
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
import free.translate.all.language.translator.databinding.ItemNativeAdInListBinding
import free.translate.all.language.translator.util.getNativeAdObject

class NativeAdsHolder(
    var view: ViewBinding,
    var admobId: String,
    var facebookId: String,
    var callback: ((Int, Any) -> Unit)
) : RecyclerView.ViewHolder(
    view.root
) {
    private var bindRequest = 0

    /**
     * Acts only on an ItemNativeAdInListBinding. A non-null nativeAd that is not a NativeAd leaves
     * the ad view hidden.
     */
    fun setData(nativeAd: Any?, priority: Int, position: Int)
    {
        if(view is ItemNativeAdInListBinding)
        {
            val binding = view as ItemNativeAdInListBinding
            // Hidden on every bind so that a reused row shows nothing until the new ad is
            // populated and the delayed reveal runs.
            binding.nativeAdview.visibility = View.GONE
            val request = ++bindRequest

            if (nativeAd == null) {

                (binding.root.context as Activity).getNativeAdObject(
                    "",
                    admobId,
                    1
                ) { nativeAd ->

                    nativeAd?.let {
                        // Only a non-null loaded ad is reported to callback with the bound
                        // position, and only then displayed, if the row still holds that bind.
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
        binding: ItemNativeAdInListBinding
    ) {
        val adView: NativeAdView = binding.nativeAdview

        // The views are registered on the NativeAdView before setNativeAd, so that the ads SDK can
        // attribute clicks and impressions to these asset views.
        adView.headlineView = adView.findViewById<View>(R.id.tvAdTitle)
        adView.callToActionView = adView.findViewById<View>(R.id.btnAdCallToAction)
        adView.iconView = adView.findViewById<View>(R.id.ivAdIcon)

        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.callToAction == null) {
            // A missing call-to-action keeps its space with INVISIBLE, while a missing icon or
            // body collapses with GONE.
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
        // After 300 ms, a fade-plus-slide transition is started on rlRootNativeAd, so switching
        // the ad view to VISIBLE animates.
        Handler().postDelayed({
            val transition: Transition = TransitionSet()
                .addTransition(Fade(Fade.IN))
                .addTransition(Slide())

            TransitionManager.beginDelayedTransition(
                this.itemView.findViewById<ViewGroup>(
                    R.id.rlRootNativeAd
                ), transition
            )
            binding.nativeAdview.visibility = View.VISIBLE
        }, 300)
        // Unlike the ad view, the label appears immediately, before the 300 ms reveal. Nothing in
        // setData hides it again on later binds.
        binding.tvAdLabel.visibility = View.VISIBLE
    }
}
