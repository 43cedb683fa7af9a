/*
 * Acts as another app handing selected text over with ACTION_PROCESS_TEXT. The tests check that
 * ProcessTextActivity is its only handler, shows the text and translates it. Changing either
 * language spinner translates again, and a pair the server lacks ends in a toast with the progress
 * bar hidden. The speak buttons, the button that opens the app and an intent without text are
 * covered too. Translations arrive from the server on another thread, so awaitOutput runs the
 * looper until the output view changes.
 */
package free.translate.all.language.translator

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import free.translate.all.language.translator.customViews.MySpinner
import free.translate.all.language.translator.view.activity.ProcessTextActivity
import free.translate.all.language.translator.view.activity.SplashActivity
import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.Data.TranslationServerRule
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProcessTextActivityTest {

    /**
     * The server is started before each test and googleApiUrl is pointed at it.
     */
    @get:Rule val server = TranslationServerRule()

    /**
     * Stops Koin so the next test's application can start it again.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Asks the repository where a language code sits in the spinners' list, so selections follow
     * the list instead of fixed indexes.
     */
    private fun position(code: String) =
        GlobalContext.get().get<DataRepository>().getLanguagePositionByCodeFromAPICountryList(code)

    // Another app hands over its selected text the way Android does: ACTION_PROCESS_TEXT, text/plain.
    private fun start(text: String?): ActivityController<ProcessTextActivity> {
        // setPackage restricts the intent to this app.
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .setPackage("free.translate.all.language.translator")
        // With null no extra is put at all. emptyTextStartsWithAnEmptyInput uses that case.
        if (text != null) intent.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        return Robolectric.buildActivity(ProcessTextActivity::class.java, intent).setup()
    }

    private fun ProcessTextActivity.output() = findViewById<TextView>(R.id.tvOutputText)

    // The reply comes from the translation server stand-in on another thread: wait for it.
    private fun awaitOutput(activity: ProcessTextActivity, notEqualTo: String = ""): String {
        // Up to 150 rounds of 100 ms, about 15 s of real time.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            val out = activity.output().text.toString()
            // notEqualTo lets a caller wait for a new result instead of the one already shown.
            if (out.isNotBlank() && out != notEqualTo) return out
            Thread.sleep(100)
        }
        // On timeout the current text is returned, possibly blank, and the caller's assertion
        // decides.
        return activity.output().text.toString()
    }

    @Test fun selectedTextIsShownAndTranslated() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // single() fails if no activity, or more than one, handles text/plain selections.
        val handler = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0).single().activityInfo.name
        assertEquals(ProcessTextActivity::class.java.name, handler)
        val activity = start("Hello world").get()
        assertEquals("Hello world", activity.findViewById<TextView>(R.id.tvInputText).text.toString())
        val output = awaitOutput(activity)
        // The result must be non-blank and differ from the input, or no translation took place.
        assertTrue(output, output.isNotBlank() && output.trim() != "Hello world")
    }

    @Test fun changingTheTargetSpinnerTranslatesAgain() {
        val activity = start("Hello world").get()
        val first = awaitOutput(activity)
        val spinner = activity.findViewById<MySpinner>(R.id.outputLanguageSpinner)
        // Catalan, so the second result can differ from the first.
        spinner.setSelection(position("ca"))
        val second = awaitOutput(activity, first)
        assertTrue(second.isNotBlank())
        assertNotEquals(first, second)
    }

    @Test fun changingTheSourceSpinnerTranslatesAgain() {
        val activity = start("Hello world").get()
        awaitOutput(activity)
        // The text is cleared so the wait below can only succeed on a new reply.
        activity.output().text = ""
        val spinner = activity.findViewById<MySpinner>(R.id.inputLanguageSpinner)
        spinner.setSelection(position("en"))
        assertTrue(awaitOutput(activity).isNotBlank())
    }

    @Test fun aPairTheServerLacksHidesTheProgressAndSaysSo() {
        val activity = start("Hello world").get()
        awaitOutput(activity)
        // German is a pair the server lacks, so this selection leads to the failure path.
        activity.findViewById<MySpinner>(R.id.outputLanguageSpinner).setSelection(position("de"))
        // Stops idling as soon as any toast appears, after at most 150 rounds.
        repeat(150) { if (ShadowToast.getTextOfLatestToast() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }

        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test fun speakButtonsSpeakSourceAndResult() {
        val activity = start("Hello world").get()
        val result = awaitOutput(activity)
        // The speech engine is a device service: report it ready, with English and Spanish voices.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The voices are only added after init, but before the buttons are pressed.
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        activity.findViewById<android.view.View>(R.id.btnSpeakInputText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The input button speaks the source text exactly as it was handed over.
        assertEquals("Hello world", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        activity.findViewById<android.view.View>(R.id.btnSpeakOutputText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(result, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }

    @Test fun newTranslationOpensTheAppAtItsSplash() {
        val activity = start("Hello world").get()
        // Tapping opens the app by its launcher screen.
        activity.findViewById<android.view.View>(R.id.btnNewTranslation).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
    }

    @Test fun emptyTextStartsWithAnEmptyInput() {
        val activity = start(null).get()
        shadowOf(Looper.getMainLooper()).idle()
        // Without EXTRA_PROCESS_TEXT the input shows as empty text.
        assertEquals("", activity.findViewById<TextView>(R.id.tvInputText).text.toString())
    }
}
