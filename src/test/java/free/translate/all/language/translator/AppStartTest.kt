package free.translate.all.language.translator

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import free.translate.all.language.translator.view.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app starts from the launcher of its manifest and shows the splash screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launcherShowsSplashScreen() {
        val app = RuntimeEnvironment.getApplication() as ApplicationClass
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertNotNull(GlobalContext.getOrNull())

        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        assertNotNull(activity.findViewById(R.id.logo_only))
    }
}
