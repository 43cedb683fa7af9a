/*
 * Drives CameraTranslationActivity along three paths: capturing with the camera permission but no
 * camera device, the limit on captures, and an image picked from the gallery. The gallery path
 * hands the image to TextRecognitionActivity and gets the translated text back as the camera
 * screen's own result. Activity results are passed between screens by hand with receiveResult, in
 * the order the app starts them. TranslationServerRule serves the translations, and Koin is
 * stopped after each test.
 */
package free.translate.all.language.translator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import free.translate.all.language.translator.view.activity.CameraTranslationActivity
import free.translate.all.language.translator.view.activity.SubscriptionActivity
import free.translate.all.language.translator.view.activity.TextRecognitionActivity
import free.translate.all.language.translator.Data.TranslationServerRule
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Under Robolectric there is no camera device: CAMERA stays ungranted, so CameraX is never started
// and the preview has no frame to capture.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {

    /**
     * Starts the translation server before each test and points ApiUrls.googleApiUrl at it.
     * Restores the URL afterwards.
     */
    @get:Rule val server = TranslationServerRule()

    /**
     * Stops Koin so the next test's application can start it again.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Runs only the tasks that are already due on the main looper. The clock does not advance.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // With the permission, the activity starts CameraX; binding its use cases finds no camera on
    // this host, the code's own catch takes it, and a capture has no preview frame to recognise.
    @Test fun captureWithCameraPermissionRunsAsFarAsTheDeviceAllows() {
        // With CAMERA granted, the activity goes on to set up CameraX instead of stopping at the
        // permission.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraTranslationActivity::class.java).setup().get()
        // Ten rounds of 500 ms of looper time plus 50 ms of real sleep, so background binding work
        // can finish and post back.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(50) }
        // A null camera shows that binding the use cases failed.
        assertEquals(null, activity.camera)
        activity.findViewById<View>(R.id.btnTakeImage).performClick()
        // No activity is started for a result, so the capture sent nothing on to recognition.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test fun captureLimitOpensTheSubscriptionScreen() {
        val activity = Robolectric.buildActivity(CameraTranslationActivity::class.java).setup().get()
        val capture = activity.findViewById<View>(R.id.btnTakeImage)
        // Five captures stay within the limit. Only the first activity started is checked here,
        // and it must not be the subscription screen.
        repeat(5) { capture.performClick() }
        assertTrue(shadowOf(activity).nextStartedActivity?.component?.className != SubscriptionActivity::class.java.name)
        capture.performClick()
        // The sixth capture is the one that opens the subscription screen.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun imagePickedFromTheGalleryComesBackAsRecognisedText() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "text_image.png")
        // Copies the test image from the classpath into the cache, so it can be handed over as a
        // file Uri.
        javaClass.getResourceAsStream("/text_image.png")!!.use { input -> image.outputStream().use { input.copyTo(it) } }

        val camera = Robolectric.buildActivity(CameraTranslationActivity::class.java).setup().get()
        camera.findViewById<View>(R.id.btnOpenFileExplorer).performClick()
        // The chooser wraps the actual pick intent in EXTRA_INTENT, and that pick intent is what
        // the assertion checks.
        val chooser = shadowOf(camera).nextStartedActivityForResult
        val pick = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Delivering the result against the chooser's intent makes it look as if the user chose
        // the file.
        shadowOf(camera).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        val recognitionRequest = shadowOf(camera).nextStartedActivityForResult
        assertEquals(TextRecognitionActivity::class.java.name, recognitionRequest.intent.component?.className)
        val recognition = Robolectric.buildActivity(TextRecognitionActivity::class.java, recognitionRequest.intent).setup().get()
        // Up to 300 rounds of 100 ms, about 30 s of real time, for text recognition and the first
        // translation to arrive.
        for (i in 0 until 300) {
            idle()
            if (recognition.recognizedText.isNotEmpty() && recognition.translatedCount > 0) break
            Thread.sleep(100)
        }
        // Passing the recognized text as the message shows what was actually read when the check
        // fails.
        assertTrue(recognition.recognizedText, recognition.recognizedText.contains("Good morning"))

        recognition.findViewById<View>(R.id.btnTranslate).performClick()
        val result = shadowOf(recognition).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(recognition).resultCode)
        // Handing the recognition result back makes the camera screen set its own result and
        // finish. Both are checked below.
        shadowOf(camera).receiveResult(recognitionRequest.intent, Activity.RESULT_OK, result)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The translated text comes back under the extra key "102".
        assertTrue(shadowOf(camera).resultIntent.getStringExtra("102")!!.contains("my friend"))
        assertTrue(camera.isFinishing)
    }
}
