/*
 * Loads a native ad and renders it into a template banner view with a fixed look built from app
 * colours. loadAd installs a listener on the instance's single loader, then sends the request. On
 * success the ad is rendered into the constructor's container when one was given. The ad is always
 * handed to onAdLoaded, so a caller without a container can render it later through the public
 * showAd overload. Both showAd variants rebuild the appearance on each call and apply it before
 * setting the ad.
 */
package free.translate.all.language.translator.util.yendexAds

import android.content.Context
import android.graphics.Color

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.nativeads.template.SizeConstraint
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.ImageAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.RatingAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance

import free.translate.all.language.translator.R

class YandexNativeAdManager(
    private val context: Context,
    private val adContainer: NativeBannerView?,
    private val adId: String,
    private val onAdLoaded: (NativeAd) -> Unit,
    private val onAdFailToLoad: () -> Unit
) {
    /**
     * One loader per manager. Each loadAd call sets its listener again before requesting.
     */
    private val nativeAdLoader = NativeAdLoader(context)

    fun loadAd() {
        nativeAdLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(ad: NativeAd) {
                // With a null container, rendering is left to the caller; onAdLoaded fires in both
                // cases.
                if (adContainer != null) {
                    showAd(ad)
                }
                this@YandexNativeAdManager.onAdLoaded(ad)

            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                onAdFailToLoad()
            }
        })

        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(adId).build()
        nativeAdLoader.loadAd(adRequestConfiguration)

    }

    /**
     * Renders into the constructor's container. The ?. calls make this a no-op when that container
     * is null, though loadAd only calls it when the container is present.
     */
    private fun showAd(nativeAd: NativeAd) {
        val yendexBannerAppearance = createNativeBannerViewAppearance()
        adContainer?.applyAppearance(yendexBannerAppearance)
        adContainer?.setAd(nativeAd)
    }

    /**
     * Public overload that renders into any banner view, such as one a screen builds after
     * receiving the ad through onAdLoaded.
     */
    fun showAd(nativeAd: NativeAd, adContainer: NativeBannerView) {
        val yendexBannerAppearance = createNativeBannerViewAppearance()
        adContainer.applyAppearance(yendexBannerAppearance)
        adContainer.setAd(nativeAd)

    }

    /**
     * The call-to-action button gets white text of size 14 on colorPrimary, with a width-1
     * colorPrimary border, and turns gray when pressed.
     */
    private fun createNativeBannerViewAppearance(): NativeTemplateAppearance {
        val callToActionAppearance = ButtonAppearance.Builder()
            .setTextAppearance(
                TextAppearance.Builder()
                    .setTextColor(
                        context.getColor(R.color.white)
                    )
                    .setTextSize(14f)
                    .build()
            )
            .setNormalColor(
                context.getColor(R.color.colorPrimary)
            )
            .setPressedColor(Color.GRAY)
            .setBorderColor(context.getColor(R.color.colorPrimary))
            .setBorderWidth(1f)
            .build()

        // A transparent border leaves no visible frame around the banner.
        val bannerAppearance = BannerAppearance.Builder()
            .setBorderColor(Color.TRANSPARENT)
            .build()
        // Shared gray size-12 style used for the body text.
        val textAppearance = TextAppearance.Builder()
            .setTextColor(Color.GRAY)
            .setTextSize(12f)
            .build()
        val titleAppearance = TextAppearance.Builder()
            .setTextColor(Color.BLACK)
            .setTextSize(14f)
            .build()
        // The image width is fixed at 60, so the icon keeps one size whatever width the banner
        // gets.
        val imageAppearance = ImageAppearance.Builder()
            .setWidthConstraint(
                SizeConstraint(
                    SizeConstraint.SizeConstraintType.FIXED,
                    60f
                )
            )
            .build()
        // Age text repeats the gray size-12 body style, the title is black at 14, and rating stars
        // use colorPrimary to match the button.
        return NativeTemplateAppearance.Builder()
            .withBannerAppearance(bannerAppearance)
            .withCallToActionAppearance(callToActionAppearance)
            .withImageAppearance(imageAppearance)
            .withAgeAppearance(
                TextAppearance.Builder()
                    .setTextColor(Color.GRAY)
                    .setTextSize(12f)
                    .build()
            )
            .withBodyAppearance(textAppearance)
            .withRatingAppearance(
                RatingAppearance.Builder()
                    .setProgressStarColor(context.getColor(R.color.colorPrimary))
                    .build()
            )
            .withTitleAppearance(titleAppearance)
            .build()
    }
}
