/*
 * Starts the app from the launch intent its manifest declares, builds that activity as the system
 * would, and then collects every activity it starts once the main looper's clock has moved 9 s on.
 * With fresh settings, the first start leads only to onboarding. After the repository records
 * onboarding as shown, a second start in the same test reaches the main screen. FreshAppRule runs
 * around each test, so no settings instance or Koin context carries over between tests.
 */
package free.translate.all.language.translator

import android.app.Activity
import android.os.Looper
import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.OnboardingActivity
import free.translate.all.language.translator.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app starts from the launcher of its manifest, shows the splash screen and goes on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Before each test, clears TinyDB's static instance field by reflection. After each test,
     * stops Koin.
     */
    @get:Rule
    val app = FreshAppRule()

    @Suppress("UNCHECKED_CAST")
    private fun launch(): Activity {
        // The cast fails the test if the running application is not ApplicationClass.
        val app = RuntimeEnvironment.getApplication() as ApplicationClass
        // The !! fails the test when the manifest declares no launcher activity for this package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Checks that the launcher is the splash screen before it is built, so later failures are
        // not caused by a different entry point.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
    }

    private fun started(activity: Activity): List<String?> {
        // The 9 s are virtual looper time, so the splash screen's delayed work runs without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        // nextStartedActivity returns null once its queue is empty, and that ends the sequence.
        // The result lists every start in order, duplicates included.
        return generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
    }

    @Test
    fun launcherShowsSplashScreen() {
        // The view is looked up right after setup(), so it must be part of the splash layout as
        // created.
        assertNotNull(launch().findViewById(R.id.logo_only))
    }

    @Test
    fun firstStartGoesToOnboardingAndSecondToMainScreen() {
        // Comparing as a set accepts onboarding started more than once but rejects any other
        // screen.
        assertEquals(setOf(OnboardingActivity::class.java.name), started(launch()).toSet())

        // Koin from the first launch is still running, so this writes through the same repository
        // the second launch reads.
        GlobalContext.get().get<DataRepository>().setOnboardingScreenShown(true)
        // This only checks membership, so other activities may start alongside the main screen.
        assertTrue(MainActivity::class.java.name in started(launch()))
    }
}
