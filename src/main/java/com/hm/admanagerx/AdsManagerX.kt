/*
 * The ad library's facade: loads, keeps and shows one interstitial, native or banner ad per
 * AdConfigManager placement through Google Mobile Ads. Each placement's settings come from
 * AdConfig.fetchAdConfigFromRemote, falling back to the placement's own AdConfig; a placement whose
 * isAdShow is off is denied without a request. A loaded native or banner ad is shown in the
 * container it was requested for; a banner is kept until the screen whose context made it is
 * destroyed. Results reach a lifecycle owner only while it is not destroyed.
 * The screens name the parameters differently (lifecycleOwner/owner/viewLifecycleOwner,
 * adConfig/config/key/position, ...): each call accepts every name they use.
 */
package com.hm.admanagerx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.hm.admanagerx.experiments.show

/**
 * Keeps every loaded ad, and each placement's recorded impression, in per-placement maps that all
 * load, show and destroy calls share, so a placement holds at most one ad of each kind. A load
 * call resolves the placement's settings, records the outcome in allAdsAnalysis and stores the ad.
 * For a native or banner ad, it also puts the ad into the requested container while the requester
 * is alive, and show calls reuse the stored ad later. Interstitials need init first, since they
 * load with the stored Application, and each one is removed once it is dismissed or fails to show.
 */
object AdsManagerX {
    /**
     * Only init sets this; loadInterAd reports a denial until it is set.
     */
    private var application: Application? = null

    /** One line per request outcome ("PLACEMENT: loaded" / "PLACEMENT: failed ..."). */
    val allAdsAnalysis = mutableListOf<String>()

    private val nativeAds = mutableMapOf<AdConfigManager, NativeAd>()
    private val bannerAds = mutableMapOf<AdConfigManager, AdView>()
    private val interAds = mutableMapOf<AdConfigManager, InterstitialAd>()
    /**
     * Holds the dismiss callbacks given at load time, each run once when its interstitial is
     * dismissed.
     */
    private val interDismissCallbacks = mutableMapOf<AdConfigManager, () -> Unit>()
    /**
     * Records the placements whose native or banner ad reported an impression; destroyNativeAd
     * clears the entry.
     */
    private val impressions = mutableSetOf<AdConfigManager>()

    /** Starts the ads SDK; onInitialized runs once it is ready (at once when ads may not be requested). */
    fun init(application: Application, canRequestAds: Boolean, onInitialized: () -> Unit) {
        this.application = application
        if (canRequestAds) MobileAds.initialize(application) { onInitialized() } else onInitialized()
    }

    /**
     * Uses the remote settings when fetchAdConfigFromRemote finds the placement name, and the
     * built-in AdConfig otherwise.
     */
    private fun settingsOf(placement: AdConfigManager): AdConfig =
        placement.adConfig.fetchAdConfigFromRemote(placement.name) ?: placement.adConfig

    /**
     * Reads an Int adId as a string resource. Any other value is used through toString, so a
     * String adId such as chat_native_refresh passes through unchanged.
     */
    private fun adUnitId(context: Context, settings: AdConfig): String =
        (settings.adId as? Int)?.let { context.getString(it) } ?: settings.adId.toString()

    /**
     * Counts any state other than DESTROYED as alive, so a stopped screen still gets its
     * callbacks.
     */
    private fun LifecycleOwner.isAlive() = lifecycle.currentState != Lifecycle.State.DESTROYED

    private fun record(placement: AdConfigManager, outcome: String) {
        allAdsAnalysis.add("${placement.name}: $outcome")
    }

    fun isNativeAdLoaded(adConfig: AdConfigManager): Boolean = nativeAds.containsKey(adConfig)

    fun isBannerAdLoaded(adConfig: AdConfigManager): Boolean = bannerAds.containsKey(adConfig)

    fun isInterAdLoaded(adConfig: AdConfigManager): Boolean = interAds.containsKey(adConfig)

    fun isBannerOrNativeAdImpRecorded(adConfig: AdConfigManager): Boolean = adConfig in impressions

    fun loadNativeAd(
        lifecycleOwner: LifecycleOwner? = null,
        adConfig: AdConfigManager? = null,
        nativeAdContainer: ViewGroup? = null,
        onAdLoaded: () -> Unit = {},
        onAdFailed: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        owner: LifecycleOwner? = null,
        viewLifecycleOwner: LifecycleOwner? = null,
        config: AdConfigManager? = null,
        key: AdConfigManager? = null,
        position: AdConfigManager? = null,
        adContainer: ViewGroup? = null,
        viewGroup: ViewGroup? = null,
        adFrame: ViewGroup? = null,
        adImpression: () -> Unit = {},
        onAdFailedToLoad: () -> Unit = {},
        onAdClosed: () -> Unit = {},
        showShimmerEffect: () -> Unit = {},
        onAdRequestDenied: () -> Unit = {}
    ) {
        // Each group takes its first non-null alias. When a group has none, the call returns
        // without any request or callback.
        val requester = lifecycleOwner ?: owner ?: viewLifecycleOwner ?: return
        val placement = adConfig ?: config ?: key ?: position ?: return
        val container = nativeAdContainer ?: adContainer ?: viewGroup ?: adFrame ?: return
        val settings = settingsOf(placement)
        // A denied placement gets the shimmer and denied callbacks and makes no network request.
        if (!settings.isAdShow) {
            record(placement, "denied")
            showShimmerEffect()
            onAdRequestDenied()
            return
        }
        val context = container.context
        AdLoader.Builder(context, adUnitId(context, settings))
            .forNativeAd { ad ->
                nativeAds.put(placement, ad)?.destroy()
                record(placement, "loaded")
                // The ad stays stored even when the requester is destroyed, so a later
                // showNativeAd can still display it.
                if (requester.isAlive()) {
                    showNativeAd(placement, container)
                    onAdLoaded()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    record(placement, "failed ${loadAdError.message}")
                    if (requester.isAlive()) {
                        onAdFailed()
                        onAdFailedToLoad()
                    }
                }

                // Impression callbacks run whether or not the requester is alive.
                override fun onAdImpression() {
                    impressions.add(placement)
                    onAdImpression()
                    adImpression()
                }

                override fun onAdClosed() {
                    onAdClosed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showNativeAd(adConfig: AdConfigManager, container: ViewGroup) {
        val ad = nativeAds[adConfig] ?: return
        // The layout root must be a NativeAdView, or the cast throws. Each asset view is optional
        // and stays null when its id is absent from the layout.
        val adView = LayoutInflater.from(container.context)
            .inflate(settingsOf(adConfig).nativeAdLayout, container, false) as NativeAdView
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply { text = ad.body }
        adView.callToActionView =
            adView.findViewById<TextView>(R.id.ad_call_to_action)?.apply { text = ad.callToAction }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)?.apply { setImageDrawable(ad.icon?.drawable) }
        adView.setNativeAd(ad)
        // Removes old content first, so the container holds only this ad.
        container.removeAllViews()
        container.addView(adView)
        container.show()
    }

    /**
     * Clearing the impression makes isBannerOrNativeAdImpRecorded report false until a new ad
     * records one.
     */
    fun destroyNativeAd(adConfig: AdConfigManager) {
        nativeAds.remove(adConfig)?.destroy()
        impressions.remove(adConfig)
    }

    fun loadBannerAd(
        lifecycleOwner: LifecycleOwner? = null,
        adConfig: AdConfigManager? = null,
        adContainer: ViewGroup? = null,
        onAdLoaded: () -> Unit = {},
        onAdFailed: () -> Unit = {},
        onAdRequestDenied: () -> Unit = {},
        viewLifecycleOwner: LifecycleOwner? = null,
        config: AdConfigManager? = null,
        container: ViewGroup? = null,
        viewGroup: ViewGroup? = null,
        adLoaded: () -> Unit = {},
        loadFail: () -> Unit = {},
        onLoadAgain: () -> Unit = {}
    ) {
        val requester = lifecycleOwner ?: viewLifecycleOwner ?: return
        val placement = adConfig ?: config ?: return
        val frame = adContainer ?: container ?: viewGroup ?: return
        val settings = settingsOf(placement)
        // Runs onLoadAgain as well as the denied callback, and leaves the frame holding whatever
        // it already holds.
        if (!settings.isAdShow) {
            record(placement, "denied")
            onAdRequestDenied()
            onLoadAgain()
            return
        }
        val context = frame.context
        // The loading view fills the frame until the banner arrives or fails.
        frame.removeAllViews()
        LayoutInflater.from(context).inflate(settings.bannerAdLoadingLayout, frame, true)
        val adView = AdView(context)
        // The banner holds the screen's context, so it is let go when that screen is destroyed.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The two-argument remove drops the entry only while this AdView is still the
                // stored one, so a newer banner for the placement survives.
                bannerAds.remove(placement, adView)
                adView.destroy()
            }
        })
        adView.setAdUnitId(adUnitId(context, settings))
        // Falls back to AdSize.BANNER when the settings name no size.
        adView.setAdSize(settings.bannerAdSize ?: AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // A refreshing AdView can call onAdLoaded again. The identity check then keeps it,
                // while a different, older banner for the placement is destroyed.
                bannerAds.put(placement, adView)?.takeIf { it !== adView }?.destroy()
                record(placement, "loaded")
                if (requester.isAlive()) {
                    showBannerAd(placement, frame)
                    onAdLoaded()
                    adLoaded()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                record(placement, "failed ${loadAdError.message}")
                // If this AdView is already stored, an earlier load worked and a later refresh
                // failed, so the shown banner is left untouched.
                if (bannerAds[placement] === adView) return
                // Otherwise the banner never loaded, so it is destroyed and the loading view is
                // cleared.
                adView.destroy()
                if (requester.isAlive()) {
                    frame.removeAllViews()
                    onAdFailed()
                    loadFail()
                }
            }

            override fun onAdImpression() {
                impressions.add(placement)
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    fun showBannerAd(adConfig: AdConfigManager, container: ViewGroup) {
        // A View may have only one parent, so the banner is detached from its old container first.
        // Otherwise addView would throw IllegalStateException.
        val adView = bannerAds[adConfig] ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
        container.show()
    }

    fun loadInterAd(
        lifecycleOwner: LifecycleOwner,
        adConfig: AdConfigManager,
        onAdLoaded: () -> Unit = {},
        onAdFailed: () -> Unit = {},
        onAdDismiss: () -> Unit = {}
    ) {
        // Interstitials load with the Application context, so lifecycleOwner only gates the
        // callbacks.
        val context = application
        val settings = settingsOf(adConfig)
        // Before init, or with isAdShow off, onAdFailed runs at once.
        if (context == null || !settings.isAdShow) {
            record(adConfig, "denied")
            onAdFailed()
            return
        }
        InterstitialAd.load(context, adUnitId(context, settings), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // A new load replaces the stored ad and its dismiss callback for the
                    // placement.
                    interAds[adConfig] = ad
                    interDismissCallbacks[adConfig] = onAdDismiss
                    record(adConfig, "loaded")
                    if (lifecycleOwner.isAlive()) onAdLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    record(adConfig, "failed ${loadAdError.message}")
                    if (lifecycleOwner.isAlive()) onAdFailed()
                }
            })
    }

    /** Shows the loaded interstitial; with none loaded, the fail-to-show callbacks run at once. */
    fun showInterAd(
        activity: Activity,
        config: AdConfigManager,
        onAdDismiss: () -> Unit = {},
        onAdFailShow: () -> Unit = {},
        onAdDismissed: () -> Unit = {},
        onCloseWithoutAd: () -> Unit = {}
    ) {
        val ad = interAds[config]
        if (ad == null) {
            onAdFailShow()
            onCloseWithoutAd()
            return
        }
        // Sets the callback before show, so both dismissal and show failure are handled.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Drops the ad after one showing. The load-time callback runs before this call's
                // own callbacks.
                interAds.remove(config)
                interDismissCallbacks.remove(config)?.invoke()
                onAdDismiss()
                onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Drops the ad on failure as well, so the next showInterAd fails at once until a
                // new load.
                interAds.remove(config)
                onAdFailShow()
                onCloseWithoutAd()
            }
        }
        ad.show(activity)
    }

    /**
     * Drops the stored ad and its dismiss callback without running either.
     */
    fun destroyInterAd(adConfig: AdConfigManager) {
        interAds.remove(adConfig)
        interDismissCallbacks.remove(adConfig)
    }
}
