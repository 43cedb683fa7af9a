/*
 * Fills a list row with a native ad. When no ad is supplied, it asks the activity to load one with
 * admobId, hands the loaded ad and the row position to callback so the caller can keep it, and
 * then renders it; a supplied NativeAd is rendered directly. Rendering binds the headline,
 * call-to-action, icon and body into the NativeAdView, registers the ad with it, then animates the
 * ad container in and hides the progress bar.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.getNativeAdObject

class ConvNativeAdsHolder(var view : View, var admobId: String, var facebookId: String, var callback: (Any, Int) -> Unit) : RecyclerView.ViewHolder(view){
    private var bindRequest = 0

    fun setData(priority: Int, nativeAd: Any?, position: Int) {
        val request = ++bindRequest
        // The view's context must be an Activity, since getNativeAdObject is called on it; a null
        // result from the load leaves the row unchanged.
        if (nativeAd == null) {
            (view.context as Activity).getNativeAdObject("", admobId, 1) { unifiedNativeAd ->
                if (unifiedNativeAd != null) {
                    // The callback runs before rendering so the caller can store the ad, letting a
                    // later rebind of this position pass it in instead of loading again.
                    callback.invoke(unifiedNativeAd, position)
                    if (request == bindRequest) {
                        val adLayout = view.findViewById<View>(R.id.nativeAdview)
                        populateUnifiedNativeAdView(unifiedNativeAd, adLayout as NativeAdView)
                    }
                }
            }
        } else {
            // Any non-null value that is not a NativeAd is ignored and the row is left as it was.
            when (nativeAd) {
                is NativeAd -> {
                    val dummyAd = nativeAd
                    val adLayout = view.findViewById<NativeAdView>(R.id.nativeAdview)
                    populateUnifiedNativeAdView(dummyAd, adLayout)
                }
            }
        }
    }

    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, nativeAdLayout: NativeAdView) {
        val titleView = nativeAdLayout.findViewById<TextView>(R.id.tvAdTitle)
        val tvAdBody = nativeAdLayout.findViewById<TextView>(R.id.tvAdBody)
        val ctaView = nativeAdLayout.findViewById<Button>(R.id.btnAdCallToAction)
        val iconView = nativeAdLayout.findViewById<ImageView>(R.id.ivAdIcon)
        // Assigning the asset views to the NativeAdView lets the Google Mobile Ads SDK attribute
        // clicks on them to the ad.
        nativeAdLayout.headlineView = titleView
        nativeAdLayout.callToActionView = ctaView
        nativeAdLayout.iconView = iconView
        (nativeAdLayout.headlineView as TextView).text = nativeAd.headline
        // A missing call to action only hides the button, with INVISIBLE keeping its space, while
        // a missing icon or body is set to GONE and collapses its space.
        if (nativeAd.callToAction == null) {
            nativeAdLayout.callToActionView?.visibility = View.INVISIBLE
        } else {
            nativeAdLayout.callToActionView?.visibility = View.VISIBLE
            (nativeAdLayout.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            nativeAdLayout.iconView?.visibility = View.GONE
        } else {
            (nativeAdLayout.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            nativeAdLayout.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.body != null) {
            tvAdBody.visibility = View.VISIBLE
            tvAdBody.text = nativeAd.body
        } else {
            tvAdBody.visibility = View.GONE
        }
        // Set after the asset views are assigned, so the ad is registered against views that are
        // already in place.
        nativeAdLayout.setNativeAd(nativeAd)
        val rl = nativeAdLayout.findViewById<ViewGroup>(R.id.topRlNativeAd)
        val transition: Transition = TransitionSet()
            .addTransition(Fade(Fade.IN))
            .addTransition(Slide())
        // beginDelayedTransition must come before the visibility changes below so that they
        // animate with the fade and slide.
        TransitionManager.beginDelayedTransition(rl, transition)
        // Showing the container while hiding the progress bar replaces the loading indicator with
        // the ad.
        itemView.findViewById<RelativeLayout>(R.id.topRlNativeAd).visibility = View.VISIBLE
        itemView.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

    }
}
