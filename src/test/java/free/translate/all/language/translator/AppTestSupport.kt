package free.translate.all.language.translator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import free.translate.all.language.translator.Data.TinyDB
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each test starts the app from fresh settings (the key-value store is a process-wide singleton)
 * and leaves no Koin behind for the next one.
 */
class FreshAppRule : ExternalResource() {
    override fun before() {
        TinyDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        stopKoin()
    }
}

/**
 * Runs the main looper, its clock moved on by [clockStep] each round, until [condition] holds or
 * 30 s have passed: the repository's IO work finishes and its main-thread callbacks run.
 */
fun waitUntil(clockStep: Duration = Duration.ZERO, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Creates, starts and resumes the activity that [intent] names, as the system would open it. */
@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
