/*
 * Shows one experiment-driven ad in a container by choosing between a banner and a native ad, and
 * can refresh the native ad on a countdown. initializeAds reads the remote experiment config and
 * reuses any ad that is already loaded. If none is loaded, it loads a first-choice format whose
 * failure hook falls back to the other format. A native impression records in ExpRepo whether this
 * screen refreshes, then starts a timer whose remaining time ExpRepo keeps per screen, so pause
 * and resume carry it over. All state lives in this singleton, so initializeAds or a pause or
 * resume call must set config before any other step.
 */
package com.hm.admanagerx.experiments

import android.os.CountDownTimer
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.hm.admanagerx.AdConfig
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX

@Suppress("CheckResult")
object NativeBannerFullExp {
    /**
     * Only one timer exists for the whole object and is shared by every screen that uses it, and
     * starting or pausing cancels the previous one.
     */
    private var expCountDownTimer: CountDownTimer? = null
    private const val TAG = "AdLogs"
    /**
     * loadBannerFirst sets only the banner hook and loadNativeFirst sets only the native hook;
     * both stay set until cleanUp nulls them.
     */
    private var onBannerAdFailedToLoad: (() -> Unit)? = null
    private var onNativeAdFailedToLoad: (() -> Unit)? = null
    /**
     * Runs when the refresh countdown finishes and always loads the refresh native config,
     * whichever format was tried first.
     */
    private var loadRefreshNativeAd: (() -> Unit)? = null
    /**
     * Set by initializeAds and by the pause and resume calls; reading it before any of them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: ExperimentManager

    fun initializeAds(
        experimentManager: ExperimentManager,
        lifecycleOwner: LifecycleOwner,
        adContainer: FrameLayout
    ) {
        Log.i(TAG, "initializeAds: ")
        config = experimentManager
        val adConfigExperiment = getFreshExpConfig()
        // A null remote config is treated the same as an ad switched off.
        if (adConfigExperiment != null && adConfigExperiment.isAdShow) {
            // loadExistingAds returns null only when no loaded ad matched, so the elvis falls
            // through to a fresh load, while a true result skips loading.
            loadExistingAds(adContainer) ?: loadNewAds(adConfigExperiment, adContainer, lifecycleOwner)
        } else {
            Log.i(TAG, "initializeAds: Ad is off from RC")
        }
    }

    private fun getFreshExpConfig(): AdConfig? {
        val experimentsConfig = config.expHandler.adConfig
        val adConfigExperiment =
            experimentsConfig.fetchAdConfigFromRemote(config.expHandler.name)
        return adConfigExperiment
    }

    private fun loadExistingAds(adContainer: FrameLayout): Boolean? {
        // Checks in a fixed priority: refresh banner, non-refresh banner, refresh native,
        // non-refresh native. The first loaded one is shown and the rest are not checked.
        return when {
            AdsManagerX.isBannerAdLoaded(config.bannerRefreshAd) -> {
                showBannerAd(config.bannerRefreshAd, adContainer)
                true
            }

            AdsManagerX.isBannerAdLoaded(config.bannerNoRefreshAd) -> {
                showBannerAd(config.bannerNoRefreshAd, adContainer)
                true
            }

            AdsManagerX.isNativeAdLoaded(config.nativeRefreshAd) -> {
                showNativeAd(config.nativeRefreshAd, adContainer)
                true
            }

            AdsManagerX.isNativeAdLoaded(config.nativeNoRefreshAd) -> {
                showNativeAd(config.nativeNoRefreshAd, adContainer)
                true
            }

            else -> null
        }
    }

    private fun loadNewAds(
        adConfigExperiment: AdConfig,
        adContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner
    ) {
        // isAdLoadAgain picks the variant for both formats, so true gives nativeRefreshAd and
        // bannerRefreshAd.
        val adConfigNative =
            if (adConfigExperiment.isAdLoadAgain) config.nativeRefreshAd else config.nativeNoRefreshAd
        val adConfigBanner =
            if (adConfigExperiment.isAdLoadAgain) config.bannerRefreshAd else config.bannerNoRefreshAd
        loadRefreshNativeAd = {
            loadNative(config.nativeRefreshAd, adContainer, lifecycleOwner)
        }
        // Ad type 1 tries the banner first and falls back to native
        if (adConfigExperiment.adType == 1) {
            loadBannerFirst(adConfigBanner, adConfigNative, lifecycleOwner, adContainer)
        } else {
            // Any adType other than 1, including 0, tries native first with the banner as
            // fallback.
            loadNativeFirst(adConfigNative, adConfigBanner, lifecycleOwner, adContainer)
        }
    }

    private fun loadBannerFirst(
        adConfigBanner: AdConfigManager,
        adConfigNative: AdConfigManager,
        lifecycleOwner: LifecycleOwner,
        adContainer: FrameLayout
    ) {
        // The hook is set before the request, so a failure reported during loadBannerAd already
        // finds it.
        onBannerAdFailedToLoad = {
            loadNative(adConfigNative, adContainer, lifecycleOwner)
        }
        loadBannerAd(adConfigBanner, lifecycleOwner, adContainer)
    }

    private fun loadNativeFirst(
        adConfigNative: AdConfigManager,
        adConfigBanner: AdConfigManager,
        lifecycleOwner: LifecycleOwner,
        adContainer: FrameLayout
    ) {
        onNativeAdFailedToLoad = {
            loadBannerAd(adConfigBanner, lifecycleOwner, adContainer)
        }
        loadNative(adConfigNative, adContainer, lifecycleOwner)
    }

    private fun loadNative(
        adConfigManager: AdConfigManager,
        adContainer: FrameLayout,
        lifecycleOwner: LifecycleOwner
    ) {
        // The container is shown before the request, and the failure and denial paths hide it only
        // when no native ad for this config is loaded; a failure hides it before the fallback runs.
        adContainer.show()
        AdsManagerX.loadNativeAd(
            lifecycleOwner, adConfigManager, adContainer,
            onAdLoaded = {
                Log.i(TAG, "loadNative: onAdLoaded")
            },
            onAdFailed = {
                Log.i(TAG, "loadNative: onAdFailed")
                if (!AdsManagerX.isNativeAdLoaded(adConfigManager)) {
                    adContainer.hide()
                }
                onNativeAdFailedToLoad?.invoke()
            },
            onAdImpression = {
                Log.i(TAG, "loadNative: onAdImpression")
                ExpRepo.setNativeRefreshAd(config.screenId, isRefreshingAd())
                if (ExpRepo.isNativeRefreshAd(config.screenId)) {
                    // Starts only when ExpRepo marks the screen as refreshing, a flag just stored
                    // from the fresh remote config through isRefreshingAd.
                    setupRefreshTimer()
                }
            },
            onAdRequestDenied = {
                Log.i(TAG, "loadNative: onAdRequestDenied")
                if (!AdsManagerX.isNativeAdLoaded(adConfigManager)) {
                    adContainer.hide()
                }
            }
        )
    }

    private fun loadBannerAd(
        adConfig: AdConfigManager,
        lifecycleOwner: LifecycleOwner,
        adContainer: FrameLayout
    ) {
        adContainer.show()
        // A loaded banner stores the screen as non-refreshing, so only a later native impression
        // can turn refresh back on.
        AdsManagerX.loadBannerAd(lifecycleOwner, adConfig, adContainer,
            onAdLoaded = {
                ExpRepo.setNativeRefreshAd(config.screenId, false)
            },
            onAdFailed = {
                if (!AdsManagerX.isBannerAdLoaded(adConfig)) {
                    adContainer.hide()
                }
                onBannerAdFailedToLoad?.invoke()
            },
            onAdRequestDenied = {
                if (!AdsManagerX.isBannerAdLoaded(adConfig)) {
                    adContainer.hide()
                }
            }
        )
    }

    private fun showNativeAd(adConfigManager: AdConfigManager, adContainer: FrameLayout) {
        AdsManagerX.showNativeAd(adConfigManager, adContainer)
    }

    private fun showBannerAd(adConfigManager: AdConfigManager, adContainer: FrameLayout) {
        AdsManagerX.showBannerAd(adConfigManager, adContainer)
    }

    private fun isRefreshingAd(): Boolean {
        // Re-reads the remote config on every call and falls back to the handler's own adConfig
        // when that read is null.
        val adConfigExperiment = getFreshExpConfig() ?: config.expHandler.adConfig
        return adConfigExperiment.isAdLoadAgain
    }

    fun pauseRefreshTimer(experimentManager: ExperimentManager) {
        config = experimentManager
        Log.i(TAG, "pauseRefreshTimer: ")
        expCountDownTimer?.cancel()
        expCountDownTimer = null
        // startRefreshTimer refuses to start while this per-screen flag is set.
        ExpRepo.setScreenPaused(config.screenId, true)
    }

    fun resumeRefreshTimer(experimentManager: ExperimentManager) {
        config = experimentManager
        Log.i(TAG, "resumeRefreshTimer: ")
        try {
            // Only a paused screen restarts its timer, so resuming an unpaused screen does
            // nothing. Exceptions are printed and swallowed.
            if (ExpRepo.isScreenPaused(config.screenId)) {
                ExpRepo.setScreenPaused(config.screenId, false)
                if (expCountDownTimer == null) {
                    startRefreshTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupRefreshTimer() {
        val adConfig = config.nativeRefreshAd.adConfig
        val adConfigNativeRefresh = adConfig.fetchAdConfigFromRemote(config.nativeRefreshAd.name)
        // If the refresh native's remote config is null, no time is stored and no timer starts.
        adConfigNativeRefresh?.let {
            val beforeAdLoadingTimeInMs = it.beforeAdLoadingTimeInMs
            // Stores the full interval, for example 30000 ms, as the remaining time that onTick
            // counts down.
            ExpRepo.setRefreshTime(config.screenId, beforeAdLoadingTimeInMs)
            startRefreshTimer()
        }
    }

    private fun startRefreshTimer() {
        expCountDownTimer?.cancel()
        if (ExpRepo.isScreenPaused(config.screenId) || !isRefreshingAd()) {
            return
        }
        expCountDownTimer = null
        // Starts from the remaining time stored in ExpRepo rather than the full interval, so a
        // resume continues from where the pause stopped.
        val refreshTime = ExpRepo.getRefreshTime(config.screenId)
        expCountDownTimer = object : CountDownTimer(refreshTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val currentTime = ExpRepo.getRefreshTime(config.screenId)
                Log.i(TAG, "onTick: $currentTime")
                // Each tick subtracts 1000, so 30000 becomes 20000 after ten ticks. Pausing then
                // resuming at that point starts a 20000 ms timer.
                ExpRepo.setRefreshTime(config.screenId, currentTime - 1000)
            }

            override fun onFinish() {
                Log.i(TAG, "onFinish: ")
                // The next impression of this native stores a new interval and starts another
                // countdown, which keeps the cycle going.
                loadRefreshNativeAd?.invoke()
            }
        }
        expCountDownTimer?.start()
    }

    fun cleanUp() {
        // Uses the current config to cancel the timer and mark the screen paused before ExpRepo is
        // cleared.
        pauseRefreshTimer(config)
        onBannerAdFailedToLoad = null
        onNativeAdFailedToLoad = null
        loadRefreshNativeAd = null
        ExpRepo.clearAll()
    }
}
