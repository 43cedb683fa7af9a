/*
 * Robolectric tests that run each ad path of the app to its no-ad outcome. The splash moves on to
 * MainActivity. The home native banner container hides and stays empty. The rewarded ad fails both
 * to load and to show. A return from background shows no app-open ad. The chat experiment hides
 * its container once the banner fallback ends, and the library's analysis screen lists both
 * requests. Work posted to the main looper runs only when a test idles it. Koin's global context
 * is stopped after each test.
 */
package free.translate.all.language.translator

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.example.nativebannerexpirement.NativeBannerModel
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.experiments.ExperimentManager
import com.hm.admanagerx.experiments.NativeBannerExp
import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.ad_strategy.RewardedAdManager
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.util.AppOpenManager
import free.translate.all.language.translator.util.NativeBannerRemote
import free.translate.all.language.translator.util.isRewardedAdShowing
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Each kind of ad runs to its no-ad result: the ad stand-ins never fill a request. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun tearDown() {
        // The Koin context is process-wide and outlives a test; stopping it lets the next test's
        // application start a fresh one.
        stopKoin()
    }

    /**
     * Runs the main-looper tasks that are due now; tasks delayed past the current clock stay
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reports Wi-Fi capabilities on the active network, so connectivity checks in the code under
     * test see a connection.
     */
    private fun online(context: Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun splashInterstitialFailsAndMainScreenOpens() {
        // Marks onboarding as already shown, so MainActivity is the screen expected after the
        // splash.
        GlobalContext.get().get<DataRepository>().setOnboardingScreenShown(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Only the posted load failure runs here, not the splash's fallback wait.
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun homeNativeBannerContainerIsHiddenWhenNoAdFills() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        online(activity)
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        // The "none" sentinel stays only if the result callback never runs. null would not tell a
        // call with null from no call.
        var result: Any? = "none"
        NativeBannerModel().requestLoadNativeBanner(
            NativeBannerRemote(), frame, isShimmer = true, result = { result = it }, request = {})
        idle()
        assertEquals(View.GONE, frame.visibility)
        assertEquals(0, frame.childCount)
        assertEquals("none", result)
    }

    @Test
    fun rewardedAdFailsToLoadAndToShow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = RewardedAdManager(activity)
        var loadError: String? = null
        // onAdLoaded calls error(), so a filled ad would fail the test.
        manager.loadRewardedAd("rewarded_ad", onAdLoaded = { error("no ad fills") }, onAdFailedToLoad = { loadError = it })
        idle()
        assertNotNull(loadError)
        var showError: String? = null
        manager.showRewardedAd(activity, onAdFailedToShow = { showError = it }, onUserEarnedReward = { error("no reward") })
        // The show attempt needs no idling: with nothing loaded, the failure arrives with this
        // exact message.
        assertEquals("Ad is not loaded yet", showError)
        assertFalse(isRewardedAdShowing)
    }

    @Test
    fun appOpenOnReturnShowsNoAd() {
        val app = RuntimeEnvironment.getApplication() as ApplicationClass
        // The platform creates the manifest's providers at process start; Robolectric leaves it to
        // the test. This one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Priority 2: an app-open ad, falling back to an interstitial.
        AppOpenManager(app, RemoteAdDetails(show = true, priority = 2))
        // Idling lets the startup work of the manager and the activity settle before the app goes
        // to the background.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        idle()
        // The app goes to the background and comes back.
        controller.pause().stop()
        // Advances the looper clock by one second while the activity is stopped, running tasks
        // delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        controller.start().resume()
        idle()
        // No ad may be showing, and no activity (such as an interstitial) may have been started on
        // return.
        assertFalse(AppOpenManager.isShowingAd)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun chatExperimentContainerIsHiddenAndAnalysisScreenListsBothRequests() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        // allAdsAnalysis is shared across the process, so the test counts from its current size
        // rather than from zero.
        val before = AdsManagerX.allAdsAnalysis.size
        // The chat screen's native/banner experiment: native first, then the banner fallback.
        NativeBannerExp(activity, frame, ExperimentManager(
            AdConfigManager.CHAT_NATIVE_REFRESH_AD, AdConfigManager.CHAT_BANNER_REFRESH_AD,
            AdConfigManager.CHAT_BANNER_NO_REFRESH_AD, AdConfigManager.CHAT_NATIVE_NO_REFRESH_AD,
            AdConfigManager.HANDLE_CHAT_NATIVE_BANNER_EXP, "chat")).initializeAds()
        // Once the native request has failed, the banner fallback's container shows while it loads.
        while (AdsManagerX.allAdsAnalysis.size == before) shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(View.VISIBLE, frame.visibility)
        idle()
        // After the banner fallback also fails, the container is hidden.
        assertEquals(View.GONE, frame.visibility)
        // Opens the ad library's analysis screen, whose list is expected to show every recorded
        // entry.
        val screen = Robolectric.buildActivity(com.hm.admanagerx.adsanalysis.MainActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(com.hm.admanagerx.R.id.recyclerview)
        // Two new entries, one for the native request and one for the banner fallback.
        assertEquals(before + 2, AdsManagerX.allAdsAnalysis.size)
        assertEquals(AdsManagerX.allAdsAnalysis.size, list.adapter?.itemCount)
    }
}
