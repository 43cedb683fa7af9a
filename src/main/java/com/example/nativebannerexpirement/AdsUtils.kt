/*
 * Builds ad placeholders and banner sizes: dp-to-pixel conversion, an anchored adaptive AdMob
 * banner size from a container's width, a listener configured through a block, and shimmer loading
 * skeletons added to a FrameLayout. Each request function calls its matching inflate function and
 * adds the result to the receiver. The inflate function returns a ShimmerFrameLayout around the
 * inflated layout, or null if inflation yields nothing. The native skeleton turns the layout's
 * content into gray blocks, while the banner skeleton only clears the root background.
 */
package com.example.nativebannerexpirement

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import free.translate.all.language.translator.R

/**
 * Scales by the context's density and truncates, e.g. 10 dp at density 2.625 gives 26.25, returned
 * as 26.
 */
fun dpToPx(context: Context, dp: Int) : Int{
    return (dp * context.resources.displayMetrics.density).toInt()
}

/**
 * Takes the container's width, or the screen width if the container has none yet. It converts that
 * to dp using the system density and passes it to the anchored adaptive banner API for the current
 * orientation.
 */
fun ViewGroup.getAdaptiveAdSize(): AdSize {
    val displayMetrics = Resources.getSystem().displayMetrics
    val density = displayMetrics.density
    var adWidthPixels = this.width.toFloat()

    // An unmeasured view reports 0, so the screen width is used instead, e.g. 1080 px at density
    // 2.75 becomes 392 dp.
    if (adWidthPixels == 0f) {
        adWidthPixels = displayMetrics.widthPixels.toFloat()
        Log.e("dfbgxdfb", " density:$density, adWidthPixels:$adWidthPixels")
    }

    val adWidth = (adWidthPixels / density).toInt()
    Log.e(
        "dfbgxdfb",
        "adWidth:$adWidth, density:$density, adWidthPixels:$adWidthPixels "
    )
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
        this.context,
        adWidth
    )
}

/**
 * Same calculation as the extension above, but it takes the context separately and rejects a
 * non-positive width.
 */
fun getAdaptiveAdSize(viewGroup: ViewGroup, context: Context): AdSize {
    val displayMetrics = Resources.getSystem().displayMetrics
    val density = displayMetrics.density
    var adWidthPixels = viewGroup.width.toFloat()

    if (adWidthPixels == 0f) {
        adWidthPixels = displayMetrics.widthPixels.toFloat()
        Log.e("AdSizeCalculation", "Fallback to widthPixels: density=$density, adWidthPixels=$adWidthPixels")
    } else {
        Log.e("AdSizeCalculation", "Using ViewGroup width: density=$density, adWidthPixels=$adWidthPixels")
    }

    val adWidth = (adWidthPixels / density).toInt()
    Log.e("AdSizeCalculation", "Calculated adWidth=$adWidth, density=$density, adWidthPixels=$adWidthPixels")

    // Reached when the width truncates below 1 dp, and the caller gets an
    // IllegalArgumentException.
    if (adWidth <= 0) {
        throw IllegalArgumentException("Invalid ad width: $adWidth")
    }

    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}

/**
 * Creates a new AdListenerHandler, configures it through the caller's receiver block, and installs
 * it as the ad listener, replacing any earlier one.
 */
fun AdView.SetListener(callback: AdListenerHandler.() -> Unit) {
    AdListenerHandler().apply(callback).apply {
        this@SetListener.adListener = this
    }
}

/**
 * Adds a skeleton only when isShimmer is true. Nothing is removed first, so every call appends
 * another child, and a null inflation leaves visibility unchanged.
 */
@Synchronized
fun FrameLayout.requestShimmerToInflate(isShimmer: Boolean, adLayout: Int = R.layout.animated_ad, isMediaShimmer: Boolean = false) {

    if(isShimmer){

        inflateShimmerView(adLayout, isMediaShimmer)?.let {
            addView(it)
            visibility = View.VISIBLE
        }

    }
}

fun FrameLayout.requestBannerShimmerToInflate(isShimmer: Boolean, adLayout: Int = R.layout.banner_shimmer, isMediaShimmer: Boolean = false) {
    if(isShimmer){
        inflateBannerShimmerView(adLayout, isMediaShimmer)?.let {
            addView(it)
            visibility = View.VISIBLE
        }
    }

}

/**
 * Inflates adLayout without a parent, so the root's XML layout params are not applied. It then
 * turns the backgrounds into placeholder blocks and wraps the result for shimmering.
 */
@Synchronized
fun FrameLayout.inflateShimmerView(adLayout: Int = R.layout.animated_ad, isMediaShimmer: Boolean = false): View? {
    // Inflating the sample ad to make the background transparent
    val adView = LayoutInflater.from(context)?.inflate(adLayout, null)

    adView?.let {
        if(it is CardView){
            it.setCardBackgroundColor(
                ContextCompat.getColor(it.context, android.R.color.transparent)
            )
        }else{
            it.setBackgroundColor(
                ContextCompat.getColor(it.context, android.R.color.transparent)
            )
        }



        // Containers become transparent so only leaf views show as gray bars, and images and text
        // are cleared so no real content shows through.
        for (currentView in it.childrenRecursiveSequence()) {
            when(currentView) {
                is LinearLayout -> {
                    currentView.setBackgroundColor(
                        ContextCompat.getColor(currentView.context, android.R.color.transparent)
                    )
                }
                is ConstraintLayout -> {
                    currentView.setBackgroundColor(
                        ContextCompat.getColor(currentView.context, android.R.color.transparent)
                    )
                }
                is CardView ->{
                    currentView.setCardBackgroundColor(
                        ContextCompat.getColor(currentView.context, android.R.color.transparent)
                    )
                }
                is ViewGroup -> {
                    // Other ViewGroups keep their background, except a MediaView, which turns gray
                    // unless isMediaShimmer is set.
                    when(currentView){
                        is MediaView -> {
                            if (!isMediaShimmer){
                                currentView.setBackgroundColor(Color.GRAY)
                            }
                        }
                    }
                }
                else -> {
                    currentView.setBackgroundColor(Color.GRAY)

                    if (currentView is ImageView) {
                        currentView.setImageDrawable(null)
                    } else if (currentView is TextView) {
                        currentView.text = ""
                    }
                }
            }
        }

        // The default layout gets a left-to-right linear sweep, and any other layout gets a
        // top-to-bottom radial one, each cycle lasting 1500 ms.
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(Color.GRAY)
            .setClipToChildren(true)
            .setDuration(1500L)
            .setDirection(
                if (adLayout == R.layout.animated_ad) Shimmer.Direction.LEFT_TO_RIGHT else Shimmer.Direction.TOP_TO_BOTTOM
            )
            .setShape(
                if (adLayout == R.layout.animated_ad) Shimmer.Shape.LINEAR else Shimmer.Shape.RADIAL
            )
            .setDropoff(20f)
            .build()

        // This returns from the whole function, so the final return is reached only when inflation
        // produced null.
        it.let {
            return ShimmerFrameLayout(context).apply { addView(it) }.apply { setShimmer(shimmer) }
        }

    }

    return adView
}

/**
 * Unlike inflateShimmerView, only the root background turns transparent, and children keep the
 * layout's own colors and content.
 */
@Synchronized
fun FrameLayout.inflateBannerShimmerView(adLayout: Int = R.layout.banner_shimmer, isMediaShimmer: Boolean = false): View? {
    // Inflating the sample ad to make the background transparent
    val adView = LayoutInflater.from(context)?.inflate(adLayout, null)

    adView?.let {
        if(it is CardView){
            it.setCardBackgroundColor(
                ContextCompat.getColor(it.context, android.R.color.transparent)
            )
        }else{
            it.setBackgroundColor(
                ContextCompat.getColor(it.context, android.R.color.transparent)
            )
        }


        val shimmer = Shimmer.ColorHighlightBuilder()
            .setBaseColor(Color.GRAY)
            .setClipToChildren(true)
            .setDuration(1500L)
            .setDirection(
                if (adLayout == R.layout.banner_shimmer) Shimmer.Direction.LEFT_TO_RIGHT else Shimmer.Direction.TOP_TO_BOTTOM
            )
            .setShape(
                if (adLayout == R.layout.banner_shimmer) Shimmer.Shape.LINEAR else Shimmer.Shape.RADIAL
            )
            .setDropoff(20f)
            .build()

        it.let {
            return ShimmerFrameLayout(context).apply {
                addView(it)
            }.apply {
                setShimmer(shimmer)

            }
        }

    }

    return adView
}
