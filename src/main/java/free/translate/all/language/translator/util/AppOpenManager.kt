/*
 * Shows a full-screen ad each time the app process returns to the foreground, unless the user is
 * premium. The manager registers itself for activity callbacks, so it can track the activity
 * currently on screen, and on the process lifecycle, so it receives onStart when the app comes to
 * the foreground. loadAd fills pendingAd with an app-open ad or an interstitial, picking the
 * source from the remote priority setting. showAdIfAvailable shows whatever is pending on the
 * tracked activity, or starts a load when nothing is pending. No load starts at construction, so
 * the first foreground start only loads an ad and a later one shows it.
 */
package free.translate.all.language.translator.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import free.translate.all.language.translator.ApplicationClass
import free.translate.all.language.translator.R
import free.translate.all.language.translator.ads.InterstitialAdHelper
import free.translate.all.language.translator.helper.PremiumHelper
import free.translate.all.language.translator.model.RemoteAdDetails
import org.koin.core.component.KoinComponent

class AppOpenManager(
    private val myApplication: ApplicationClass,
    private val appOpenSetting: RemoteAdDetails
) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver,
    KoinComponent {

    private var currentActivity: Activity? = null
    /**
     * Holds a loaded AppOpenAd, an interstitial from InterstitialAdHelper, or null; the show logic
     * branches on its type.
     */
    private var pendingAd: Any? = null

    companion object {
        /**
         * Shared by every instance. It is set true when an app-open ad is shown and false when
         * that ad is dismissed; the interstitial path never changes it.
         */
        var isShowingAd = false

        fun isAppOpenShownAutoCopyUnlockCase() = isShowingAd
    }

    // Created before the observer is registered, since registering may call onStart right away
    private val premiumLazy: Lazy<PremiumHelper> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PremiumHelper>()
    }

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Priority 0 loads an app-open ad only, 1 an interstitial only, 2 an app-open ad with an
        // interstitial if that fails, and 3 goes through InterstitialAdHelper.loadWithFallback.
        // Any other value loads nothing.
        when (appOpenSetting.priority) {
            0 -> {
                // The int argument is the orientation passed to AppOpenAd.load; no failure
                // callback is overridden here, so a failed load leaves pendingAd unchanged.
                AppOpenAd.load(
                    myApplication,
                    myApplication.getString(R.string.app_open_ad),
                    AdRequest.Builder().build(),
                    1,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(appOpenAd: AppOpenAd) {
                            super.onAdLoaded(appOpenAd)
                            pendingAd = appOpenAd
                        }
                    }
                )
            }
            1 -> InterstitialAdHelper.loadAd(
                myApplication,
                myApplication.getString(R.string.app_open_interstitial),
                {
                    pendingAd = it
                },
                {
                    pendingAd = null
                }
            )
            2 -> AppOpenAd.load(
                myApplication,
                myApplication.getString(R.string.app_open_ad),
                AdRequest.Builder().build(),
                1,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(appOpenAd: AppOpenAd) {
                        super.onAdLoaded(appOpenAd)
                        pendingAd = appOpenAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        InterstitialAdHelper.loadAd(
                            myApplication,
                            myApplication.getString(R.string.app_open_interstitial),
                            {
                                pendingAd = it
                            },
                            {
                                pendingAd = null
                            }
                        )
                    }
                }
            )

            // Of the three callbacks, the first stores the loaded interstitial, the second loads
            // an app-open ad instead and the third clears pendingAd; InterstitialAdHelper decides
            // when each one runs.
            3 -> InterstitialAdHelper.loadWithFallback(
                myApplication,
                myApplication.getString(R.string.app_open_interstitial),
                {
                    pendingAd = it
                },
                {
                    AppOpenAd.load(
                        myApplication,
                        myApplication.getString(R.string.app_open_ad),
                        AdRequest.Builder().build(),
                        1,
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                                pendingAd = appOpenAd
                            }
                        }
                    )
                },
                {
                    pendingAd = null
                }
            )
        }
    }


    fun showAdIfAvailable() {
        // Copying the mutable property into a local allows smart casts in the when branches and
        // keeps a concurrent callback from swapping the ad mid-check.
        val currentAd = pendingAd
        when (currentAd) {
            is AppOpenAd -> {
                // An app-open ad already on screen blocks a second one from being shown over it.
                if (isShowingAd) {
                    return
                }
                currentAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The ad is cleared and a replacement loaded only after dismissal; a
                        // failed show leaves the same ad pending.
                        pendingAd = null
                        isShowingAd = false
                        loadAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                })
                // With no tracked activity, the ad is not shown and stays pending for the next
                // call.
                currentActivity?.let {
                    currentAd.show(it)
                }
            }
            is com.google.android.gms.ads.interstitial.InterstitialAd -> {
                if (currentAd != null) {
                    currentActivity?.let { currentAd.show(it) }
                } else {
                    loadAd()
                }
            }
            // When nothing is pending, this start only triggers a load, so an ad can be shown on a
            // later foreground start.
            null -> {
                loadAd()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Destroying any activity clears both the tracked activity and the pending ad, even if another
     * activity is still on screen.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
        pendingAd = null
    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }


    /**
     * The ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground,
     * not on each activity start. The check skips premium users and the ads library's own
     * AdActivity, so returning from an ad does not trigger another.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        getPremiumHelper().apply {
            if (isPremium().not()) {
                currentActivity?.let {
                    if (it.javaClass != AdActivity::class.java) {
                        showAdIfAvailable()
                    }
                }
            }
        }
    }

    /**
     * The first call resolves PremiumHelper through Koin; later calls return the same instance.
     */
    fun getPremiumHelper() = premiumLazy.value

}
