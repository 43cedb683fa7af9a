/*
 * Starts the app from its manifest launcher intent under Robolectric and lets it move from screen
 * to screen on its own. For 30 rounds the main looper's clock is moved on and any newly started
 * activity is launched, so the last one launched is the screen that is kept. That screen's decor
 * view is then drawn into a bitmap in native graphics mode and saved as a PNG. Finally the text of
 * its visible views is printed in tree order.
 */
package free.translate.all.language.translator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import free.translate.all.language.translator.Data.TranslationServerRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The start example (README): launches the launcher activity of the manifest with the translation
 * server stand-in running, lets the app go where it goes, then writes target/screen.png and prints
 * the screen's text. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * JUnit applies the rule around the test, so the server is up before the app is launched.
     */
    @get:Rule
    val server = TranslationServerRule()

    @After
    fun tearDown() {
        // Koin keeps one global context across tests in the same JVM, so it has to be stopped here
        // before the next test's Application can start it again.
        stopKoin()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as ApplicationClass
        // The `!!` fails the test at once if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        // Each round moves the clock on by two seconds, in two one-second steps. That gives
        // delayed steps such as splash timers up to about a minute to fire, and each activity they
        // start is launched in the same round.
        repeat(30) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                intent = next
                activity = launch(next)
            }
        }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. A view that was never laid out has a
        // width of 0, which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so the target folder must already exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName} (target/screen.png)")
        printText(root)
    }

    /**
     * This is a depth-first walk. A view that is not VISIBLE skips its whole subtree, and buttons
     * print their labels because they are TextViews.
     */
    private fun printText(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }
}
