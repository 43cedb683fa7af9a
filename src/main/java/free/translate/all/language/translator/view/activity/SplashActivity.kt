/*
 * Shows a splash screen, then decides where the app goes next. onCreate shows the GDPR screen if
 * it has not been shown yet. If auto ads are removed, it schedules a 2-second wait; otherwise it
 * loads an interstitial and also schedules an 8-second wait. Both the load callbacks and the wait
 * call navigateNext. That method picks onboarding, main with subscription, the stored
 * interstitial, or main directly. isPaused and waitJob tie this to the lifecycle: pausing cancels
 * the wait and blocks navigation, and resuming starts a new wait.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.showGDPRScreen
import free.translate.all.language.translator.ads.AdManager
import free.translate.all.language.translator.viewModels.SplashViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.intentFor
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    private var isAdAllowed = false
    private val viewModel: SplashViewModel by viewModel()

    private var splashDelayMs = 8000L
    private var waitJob: Job? = null
    private var isPaused = false
    private var shouldSkipAd = false

    private fun navigateNext() {
        // While paused, calls from the ad callbacks are dropped, and navigation then depends on
        // the wait that onResume restarts.
        if (isPaused) return
        // A first start goes through the onboarding, which opens the next screen itself.
        if (!viewModel.isOnboardingScreenShown()) {
            startActivity(intentFor<OnboardingActivity>())
            finish()
            return
        }

        // shouldSkipAd is set only in onCreate, and only when auto ads are removed.
        if (!shouldSkipAd) {
            // isAdAllowed comes from the LiveData observed in onCreate and stays false until that
            // emits.
            if (!viewModel.isAutoAdsRemoved() && isAdAllowed) {
                viewModel.setShowSubscriptionAtOneTime(true)
                startActivities(arrayOf(intentFor<MainActivity>(),
                        intentFor<SubscriptionActivity>()))
                finish()
            } else {
                // If an interstitial is stored, it is shown, and MainActivity is opened later by
                // its dismiss or fail-to-show callback. Otherwise MainActivity opens here with
                // flags that clear the current task.
                val showInterstitialAd = AdManager.interstitial?.also {
                    it.show(this)                    //showing ad
                    }
                if (showInterstitialAd == null) {
                    intentFor<MainActivity>().apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(this)
                    }
                }
            }
        } else {
            intentFor<MainActivity>().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
            }
        }
    }

    private fun waitForAWhile(duration: Long) {
        // Runs in lifecycleScope, so it ends with the activity. isPaused is checked again after
        // the delay.
        waitJob = lifecycleScope.launch {
            delay(duration)
            if (!isPaused) {
                navigateNext()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclammer)
        Timber.tag("Disclaimer_onCreate").i("Disclaimer activity onCreate method")
        // The consent result is stored through the view model: whether the screen was shown, and
        // whether ads may be requested.
        if (!viewModel.isGDPRShown()) showGDPRScreen { shown, canRequestAds ->
            viewModel.setGDPRShown(shown)
            viewModel.setCanRequestAds(canRequestAds)
        }

        if (viewModel.isAutoAdsRemoved()) {
            shouldSkipAd = true
            waitForAWhile(2000L)
        } else {
            // The load result arrives asynchronously, while the wait below runs in parallel.
            InterstitialAd.load(
                    this,
                    getString(R.string.splash_interstitial1),
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback(){

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("intAdLoadError",adError.toString())
                            navigateNext()
                        }

                        override fun onAdLoaded(intAd: InterstitialAd) {
                            intAd.setFullScreenContentCallback(object : FullScreenContentCallback() {

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                            // Clearing the stored ad stops navigateNext from
                                            // showing it again.
                                            AdManager.interstitial = null
                                            AdManager.isSplashClosed = true
                                            Timber.tag("Splash_Interstial_Close").i("Splash interstitial ad closed")

                                            //calling mainActivity
                                            intentFor<MainActivity>().apply {
                                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                startActivity(this)
                                            }
                                        }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    AdManager.interstitial = null
                                    intentFor<MainActivity>().apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        startActivity(this)
                                    }
                                }
                            })

                                    //Saving the loaded interstitial ad in Ads Manager
                            AdManager.interstitial = intAd

                            // Called right after storing the ad, so navigateNext can show it at
                            // once unless the subscription route is taken.
                            navigateNext()
                            }
            })

            if (!shouldSkipAd) {
                viewModel.Show_Subscription_At_Start().observe(this) {
                    isAdAllowed = it
                }
            }

            waitForAWhile(splashDelayMs)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelled on pause. Resuming restarts the full wait, not the time left.
        waitJob?.cancel()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Restarts only after onPause cancelled a wait. On the first resume after onCreate the job
        // is still active, so nothing restarts. The length of the new wait follows shouldSkipAd:
        // 2000 ms or 8000 ms.
        if (waitJob?.isCancelled == true) {
            waitForAWhile(if (shouldSkipAd) 2000L else splashDelayMs)
        }
    }
}
