/*
 * Shows a banner or native ad in one FrameLayout for a screen, driven by an experiment config
 * fetched from remote config. initializeAds first reuses any ad that is already loaded. It
 * requests new ads only when nothing is ready, trying one format first and falling back to the
 * other through a failure callback kept in a field. After a native impression on a refreshing
 * config, a CountDownTimer counts down a per-screen time stored in ExpRepo and reloads the
 * refreshing native ad when it ends. pauseRefreshTimer and resumeRefreshTimer stop and restart
 * that countdown, sharing a paused flag in ExpRepo.
 */
package com.hm.admanagerx.experiments

import android.os.CountDownTimer
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.hm.admanagerx.AdConfig
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX

class NativeBannerExp(
    private val lifecycleOwner: LifecycleOwner,
    private val adContainer: FrameLayout,
    private val config: ExperimentManager
) {
    private val TAG = "AdLogs"
    /**
     * Holds the running refresh countdown; null means no countdown exists, which
     * resumeRefreshTimer checks so it does not start a second one.
     */
    private var expCountDownTimer: CountDownTimer? = null
    // Callbacks to handle ad load failures
    private var onBannerAdFailedToLoad: (() -> Unit)? = null
    /**
     * Both callbacks stay set after use, so a later native failure, such as one from a timer
     * reload, again triggers the banner fallback once loadNativeFirst has set it.
     */
    private var onNativeAdFailedToLoad: (() -> Unit)? = null

    /**
     * Main function to initialize and load ads
     */
    fun initializeAds() {
        Log.i(TAG, "initializeAds: ")

        val adConfigExperiment = getFreshExpConfig()
        // A null config from the remote fetch is treated the same as the ad being switched off.
        if (adConfigExperiment != null && adConfigExperiment.isAdShow) {
            // Try to show already loaded ads
            val existingAdLoaded = loadExistingAds()
            // loadExistingAds returns true or null, never false, so null alone means nothing was
            // shown.
            if (existingAdLoaded == null) {
                // No ads are loaded, initiate new ads
                loadNewAds(adConfigExperiment)
            }
        } else {
            Log.i(TAG, "initializeAds: Ad is off from RC")
        }
    }

    private fun getFreshExpConfig(): AdConfig? {
        // Fetch the latest configuration from Remote Config
        val adConfig = config.expHandler.adConfig
        // May return null; initializeAds treats that as off, while isRefreshingAd falls back to
        // the local adConfig.
        return adConfig.fetchAdConfigFromRemote(config.expHandler.name)
    }

    private fun loadExistingAds(): Boolean? {
        // Try to show loaded ads, preferring banner ads over native
        return when {
            // The fixed order makes a banner win over a native ad, and a refreshing slot win over
            // a non-refreshing one; only the first match is shown.
            AdsManagerX.isBannerAdLoaded(config.bannerRefreshAd) -> {
                showBannerAd(config.bannerRefreshAd)
                true
            }

            AdsManagerX.isBannerAdLoaded(config.bannerNoRefreshAd) -> {
                showBannerAd(config.bannerNoRefreshAd)
                true
            }

            AdsManagerX.isNativeAdLoaded(config.nativeRefreshAd) -> {
                showNativeAd(config.nativeRefreshAd)
                true
            }

            AdsManagerX.isNativeAdLoaded(config.nativeNoRefreshAd) -> {
                showNativeAd(config.nativeNoRefreshAd)
                true
            }

            else -> {
                // No ad is loaded yet
                null
            }
        }
    }

    private fun loadNewAds(adConfigExperiment: AdConfig) {
        // Choose appropriate ad configs based on refresh settings
        val nativeConfig = if (adConfigExperiment.isAdLoadAgain) {
            config.nativeRefreshAd
        } else {
            config.nativeNoRefreshAd
        }

        val bannerConfig = if (adConfigExperiment.isAdLoadAgain) {
            config.bannerRefreshAd
        } else {
            config.bannerNoRefreshAd
        }

        // Prioritize ad loading based on experiment configuration
        when (adConfigExperiment.adType) {
            // Only adType 1 loads the banner first; any other value, including unexpected ones,
            // loads native first.
            1 -> loadBannerFirst(bannerConfig, nativeConfig)
            else -> loadNativeFirst(nativeConfig, bannerConfig)
        }
    }

    private fun loadBannerFirst(
        adConfigBanner: AdConfigManager,
        adConfigNative: AdConfigManager
    ) {
        // The fallback is stored before the request starts, so it is in place even if the failure
        // callback arrives quickly.
        onBannerAdFailedToLoad = {
            loadNative(adConfigNative)
        }
        loadBannerAd(adConfigBanner)
    }

    private fun loadNativeFirst(
        adConfigNative: AdConfigManager,
        adConfigBanner: AdConfigManager
    ) {
        onNativeAdFailedToLoad = {
            loadBannerAd(adConfigBanner)
        }
        loadNative(adConfigNative)
    }

    private fun loadNative(adConfigManager: AdConfigManager) {
        // The container is shown before the request and hidden again only on failure or denial
        // when no ad for this config is loaded.
        adContainer.show()
        // On impression, the current refresh flag is saved for the screen, and the countdown
        // starts only when that flag is true.
        AdsManagerX.loadNativeAd(
            lifecycleOwner = lifecycleOwner,
            adConfig = adConfigManager,
            nativeAdContainer = adContainer,
            adImpression = {
                Log.i(TAG, "loadNative: onAdImpression")
                ExpRepo.setNativeRefreshAd(config.screenId, isRefreshingAd())
                if (ExpRepo.isNativeRefreshAd(config.screenId))
                    setupRefreshTimer()
            },
            onAdLoaded = {
                Log.i(TAG, "loadNative: onAdLoaded")
                // Show the loaded native ad
                showNativeAd(adConfigManager)
            },
            onAdFailed = {
                Log.i(TAG, "loadNative: onAdFailed")
                // Hide container if no ad is loaded, before the fallback shows it again
                if (!AdsManagerX.isNativeAdLoaded(adConfigManager)) adContainer.hide()
                // Notify that native ad failed to load
                onNativeAdFailedToLoad?.invoke()
            },
            onAdRequestDenied = {
                Log.i(TAG, "loadNative: onAdRequestDenied")
                // Hide container if no ad is loaded
                if (AdsManagerX.isNativeAdLoaded(adConfigManager)) return@loadNativeAd
                adContainer.hide()
            })

    }

    private fun loadBannerAd(adConfig: AdConfigManager) {
        adContainer.show()
        AdsManagerX.loadBannerAd(
            lifecycleOwner= lifecycleOwner,
            adConfig= adConfig,
            container= adContainer,
            adLoaded = {
                // Show the loaded banner ad
                showBannerAd(adConfig)
                ExpRepo.setNativeRefreshAd(config.screenId, false)
            }, loadFail ={
                // Hide container if no ad is loaded, before the fallback shows it again
                if (!AdsManagerX.isBannerAdLoaded(adConfig)) adContainer.hide()
                // Notify that banner ad failed to load
                onBannerAdFailedToLoad?.invoke()
            }, onLoadAgain = {
                // Hide container if no ad is loaded
                if (AdsManagerX.isBannerAdLoaded(adConfig)) return@loadBannerAd
                adContainer.hide()
            })
    }

    /**
     * Displays a native ad in the configured container
     */
    private fun showNativeAd(adConfigManager: AdConfigManager) {
        // Show the native ad in the specified container
        AdsManagerX.showNativeAd(adConfigManager, adContainer)
    }

    /**
     * Displays a banner ad in the configured container
     */
    private fun showBannerAd(adConfigManager: AdConfigManager) {
        // Show the banner ad in the specified container
        AdsManagerX.showBannerAd(adConfigManager, adContainer)
    }

    /**
     * Determines whether ads should refresh based on configuration
     */
    private fun isRefreshingAd(): Boolean {
        // Determine if ads should refresh based on the latest configuration
        val adConfigExperiment = getFreshExpConfig()
        // Use fresh config or fall back to original
        val finalAdConfig = adConfigExperiment ?: config.expHandler.adConfig
        // Prefers the fresh remote value, so a remote change to isAdLoadAgain takes effect at the
        // next impression or timer start.
        return finalAdConfig.isAdLoadAgain
    }

    /**
     * Pauses the ad refresh timer
     */
    fun pauseRefreshTimer() {
        Log.i(TAG, "pauseRefreshTimer: ")
        // Pause the ad refresh timer and mark the screen as paused
        expCountDownTimer?.cancel()
        // Nulling the field lets resumeRefreshTimer detect that no countdown is running.
        expCountDownTimer = null
        // The paused flag is keyed by screenId, and startRefreshTimer refuses to start while it is
        // set.
        ExpRepo.setScreenPaused(config.screenId, true)
    }

    /**
     * Resumes the ad refresh timer
     */
    fun resumeRefreshTimer() {
        Log.i(TAG, "resumeRefreshTimer: ")
        // Resume the ad refresh timer for the current screen
        try {
            val isPaused = ExpRepo.isScreenPaused(config.screenId)
            // Acts only if the screen was marked paused, so a resume without an earlier pause does
            // nothing.
            if (isPaused) {
                ExpRepo.setScreenPaused(config.screenId, false)
                // restart countdown timer only if running timer is null
                if (expCountDownTimer == null) {
                    // startRefreshTimer reads the remaining time left in ExpRepo, so the countdown
                    // continues from where the pause stopped rather than restarting.
                    startRefreshTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the ad refresh timer
     */
    private fun setupRefreshTimer() {
        // Set up the ad refresh timer based on the native ad configuration
        val nativeAdConfig = config.nativeRefreshAd.adConfig
        val nativeFreshConfig =
            nativeAdConfig.fetchAdConfigFromRemote(config.nativeRefreshAd.name)
        nativeFreshConfig?.let {
            val delayInMillis = nativeFreshConfig.beforeAdLoadingTimeInMs
            // Overwrites any remaining time with the full configured delay, so each impression
            // restarts the countdown; if the remote fetch returns null, no timer starts.
            ExpRepo.setRefreshTime(config.screenId, delayInMillis)
            startRefreshTimer()
        }
    }

    /**
     * Starts the ad refresh timer
     */
    private fun startRefreshTimer() {
        // Start the ad refresh timer
        expCountDownTimer?.cancel()
        val isScreenPaused = ExpRepo.isScreenPaused(config.screenId)
        // Both checks run at every start: a paused screen or a config that no longer refreshes
        // leaves the timer null.
        if (!isScreenPaused && isRefreshingAd()) {
            expCountDownTimer = null

            val expRefreshTime = ExpRepo.getRefreshTime(config.screenId)
            // The stored remaining time is the timer's duration, with one tick per second.
            expCountDownTimer = object : CountDownTimer(expRefreshTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val updateRefreshTime = ExpRepo.getRefreshTime(config.screenId)
                    Log.i(TAG, "onTick: $updateRefreshTime")
                    // Subtracts 1000 ms from the stored value on every tick instead of using
                    // millisUntilFinished; for example, 30000 stored and 10 ticks before a pause
                    // leave 20000 for the next start.
                    val updatedTime = updateRefreshTime - 1000
                    ExpRepo.setRefreshTime(config.screenId, updatedTime)
                }

                override fun onFinish() {
                    Log.i(TAG, "onFinish: ")
                    // Always reloads the refreshing native config, whichever format is on screen,
                    // and a failure here runs onNativeAdFailedToLoad if it was set.
                    loadNative(config.nativeRefreshAd)
                }
            }
            expCountDownTimer?.start()
        }
    }
}
