/*
 * Shows a full-screen app-open ad when the app comes back to the foreground, and loads a new one
 * after each dismissal. The class registers for per-activity lifecycle callbacks, which keep
 * currentActivity pointing at the latest activity. It also observes the process lifecycle, and the
 * process ON_START event triggers the show path. showAdIfAvailable shows the cached ad if there is
 * one; otherwise it starts a load, so a later foreground event can show it. The shared isShowingAd
 * flag and YandexInterstitialAdManager.isYandexInterstitialShowing stop this ad from stacking on
 * itself or on an interstitial. Ads are skipped when the view model reports ads removed, and while
 * SplashActivity is current.
 */
package free.translate.all.language.translator.util.yendexAds

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import free.translate.all.language.translator.ApplicationClass
import free.translate.all.language.translator.R
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.SplashActivity
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class YandexAppOpenManager(private val myApplication: ApplicationClass) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver, KoinComponent {
    /**
     * Cached ad from the last successful load. It stays null until onAdLoaded fires, and is
     * cleared on dismissal or when MainActivity is destroyed.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Most recent activity seen by the callbacks; show() needs it. It becomes null when that
     * activity is destroyed, until the next one is created, started or resumed.
     */
    private var currentActivity: Activity? = null
    /**
     * Koin's inject delegate resolves the view model lazily, on first access inside onStart's
     * coroutine.
     */
    val mainActivityViewModel: MainActivityViewModel by inject()

    companion object {
        // Process-wide flag, set in onAdShown and cleared in onAdDismissed. While it is true,
        // showAdIfAvailable does nothing.
        var isShowingAd = false
    }

    /**
     * Both registrations happen in the constructor, so creating one instance wires up both
     * lifecycle sources.
     */
    init {

        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * The process-level ON_START fires when the app's first activity becomes visible: on cold
     * start and on every return from the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        CoroutineScope(Dispatchers.Main).launch {
            // currentActivity and the flags are read only after this 500 ms wait, so they reflect
            // whatever the activity callbacks recorded by then.
            delay(500)
            if (!mainActivityViewModel.isAdsRemoved() && currentActivity != null) {
                if (!YandexInterstitialAdManager.isYandexInterstitialShowing) {
                    // Compares exact classes, so only SplashActivity itself is excluded, not
                    // subclasses.
                    if (currentActivity!!::class.java != SplashActivity::class.java) {
                        showAdIfAvailable()
                        Log.d("yandexappopenads", "onStart: onStart")
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new loader and listener. The ad reaches appOpenAd only through
     * onAdLoaded, never synchronously.
     */
    private fun fetchAd() {
        val adRequestConfiguration =
            AdRequestConfiguration.Builder(myApplication.getString(R.string.app_open_ad_yendex))
                .build()

        val appOpenAdLoader = AppOpenAdLoader(myApplication)

        appOpenAdLoader.setAdLoadListener(object : AppOpenAdLoadListener {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                Log.d("yandexappopenads", "Ad loaded successfully")

            }

            // A failed load only logs. appOpenAd stays null, so the next showAdIfAvailable call
            // starts another load.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                Log.d("yandexappopenads", "Ad failed to load: ${adRequestError.description}")

            }
        })

        appOpenAdLoader.loadAd(adRequestConfiguration)

    }

    /**
     * Example: on the first foreground event appOpenAd is null, so this call only runs fetchAd.
     * The ad loaded then is shown on the next ON_START.
     */
    private fun showAdIfAvailable() {
        if (appOpenAd != null) {
            if (!isShowingAd) {
                appOpenAd?.setAdEventListener(object : AppOpenAdEventListener {
                    override fun onAdShown() {

                        isShowingAd = true
                    }

                    // A show failure leaves the ad cached and isShowingAd false, so the same ad is
                    // offered again on the next call.
                    override fun onAdFailedToShow(adError: AdError) {
                    }

                    // The cache is cleared before fetchAd, so the dismissed ad is not shown again
                    // while its replacement loads.
                    override fun onAdDismissed() {
                        appOpenAd = null
                        isShowingAd = false
                        fetchAd()
                    }

                    override fun onAdClicked() {}

                    override fun onAdImpression(impressionData: ImpressionData?) {}
                })
                // The non-null assertion means this path relies on an activity being current when
                // it runs.
                appOpenAd?.show(currentActivity!!)
            }
        } else {

            fetchAd()
        }
    }

    /**
     * Only when MainActivity is created with no ad cached, showAdIfAvailable runs after 2000 ms,
     * unless ads are removed or an interstitial is showing by then.
     * If a load started earlier has finished by then, the ad shows; otherwise a load begins.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
        if (appOpenAd == null) {
            if (activity is MainActivity) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    if (!mainActivityViewModel.isAdsRemoved() &&
                        !YandexInterstitialAdManager.isYandexInterstitialShowing
                    ) {
                        showAdIfAvailable()
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    /**
     * Destroying MainActivity drops the cached ad, so the next MainActivity creation takes the
     * delayed path again. Destroying the current activity clears currentActivity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            appOpenAd = null
        }
        if (currentActivity === activity) {
            currentActivity = null
        }
    }


}
