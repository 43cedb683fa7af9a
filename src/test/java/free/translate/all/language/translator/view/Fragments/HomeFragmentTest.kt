/*
 * Drives the first tab of MainActivity under Robolectric and checks translation, language picking,
 * swapping, clipboard, voice, speech, full screen, and the long-text and rating dialogs. Each test
 * stores the last source and destination codes in the DataRepository and builds MainActivity
 * through openHome. It then works HomeFragment's binding views directly and polls with waitUntil
 * while the main looper's clock moves on. The asserted outputs rely on TranslationServerRule
 * answering en→es "Hello world" with "Hola Mundo" and having no en→de pair. The controller field
 * keeps the built activity so later steps can pause, stop and resume it.
 */
package free.translate.all.language.translator.view.Fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.Data.TranslationServerRule
import free.translate.all.language.translator.FreshAppRule
import free.translate.all.language.translator.R
import free.translate.all.language.translator.waitUntil
import free.translate.all.language.translator.util.CustomDialog
import free.translate.all.language.translator.view.activity.FullscreenActivity
import free.translate.all.language.translator.view.activity.LanguagesActivity
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/**
 * The Home tab from the app's main screen, translating through the translation server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Answers the translation requests the tests trigger, and every expected Spanish or English
     * result below depends on its replies.
     */
    @get:Rule
    val server = TranslationServerRule()

    @get:Rule
    val app = FreshAppRule()

    /**
     * This is a getter rather than a stored value, so each access looks up the DataRepository in
     * the Koin context started at that moment instead of keeping one instance.
     */
    private val repository get() = GlobalContext.get().get<DataRepository>()

    /** Waits with the main looper's clock moving on, as the screens' delayed steps need. */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(Duration.ofMillis(100), condition)

    /**
     * Only openHome sets this, and it stays null until then. Tests that call controller!! must
     * call openHome first.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * The codes are stored before the activity is built so HomeFragment reads them while it sets
     * up. The en→es defaults match the Spanish results asserted below. The helper returns only
     * once fragment 0 has reached resumed.
     */
    private fun openHome(source: String = "en", dest: String = "es"): Pair<MainActivity, HomeFragment> {
        repository.setLasSelectedSourceLanguageCode(source)
        repository.setLasSelectedDestLanguageCode(dest)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        // This casts page 0 of getFragments() to HomeFragment, so the test fails with a cast error
        // if the pager order changes.
        waitUntil { (activity.getFragments()!![0] as HomeFragment).isResumed }
        return activity to activity.getFragments()!![0] as HomeFragment
    }

    /**
     * Fills the input and presses Translate, the same path a user takes. It does not wait for the
     * reply.
     */
    private fun HomeFragment.translate(text: String) {
        binding.etLanguage.setText(text)
        binding.btnTranslate.performClick()
    }

    /**
     * Polls until the result view holds non-blank text, then trims it so assertions compare
     * against plain "Hola Mundo". A test that translates twice must clear the result first, or
     * this returns at once with the old text.
     */
    private fun HomeFragment.awaitResult(): String {
        waitUntil { binding.result.text.isNotBlank() }
        return binding.result.text.toString().trim()
    }

    /**
     * Collects, depth first, the text of every TextView under the window's decor view, including
     * the EditText, and recurses through each ViewGroup. Any other view adds nothing. This finds
     * messages that no binding field holds, such as "failed to translate".
     */
    private fun Activity.texts(view: View = window.decorView): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fetched from the Robolectric application on each access. Tests write it to set up paste
     * cases and read it to check copies.
     */
    private val clipboard get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun typedTextIsTranslatedShownAndKeptInHistory() {
        val (_, home) = openHome()
        home.translate("Hello world")

        assertEquals("Hola Mundo", home.awaitResult())
        assertEquals(View.VISIBLE, home.binding.cvTranslationResult.visibility)
        // Saving to history reports through a callback, so the query is issued again on every poll
        // until a row pairs "Hello world" with "Hola Mundo". The assertion then checks the last
        // answer.
        var saved = false
        waitUntil {
            repository.getAllTranslationList { list -> saved = list!!.any { it.inputStr == "Hello world" && it.outputStr == "Hola Mundo" } }
            saved
        }
        assertTrue(saved)
    }

    @Test
    fun emptyInputIsRefused() {
        val (_, home) = openHome()
        home.translate("")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        // The expected toast text is compared character for character, including its double space.
        // The empty result shows that no translation ran.
        assertEquals("Enter  language to translate", ShadowToast.getTextOfLatestToast())
        assertEquals("", home.binding.result.text.toString())
    }

    @Test
    fun aPairTheServerLacksShowsTheFailureMessage() {
        // The server rule has no en→de pair, so the request takes the failure path.
        val (activity, home) = openHome("en", "de")
        home.translate("Hello")
        // The failure text is found by scanning all window texts, because it is not a field of the
        // fragment's binding.
        waitUntil { activity.texts().contains("failed to translate") }

        assertTrue(activity.texts().contains("failed to translate"))
        assertEquals(View.GONE, home.binding.cvTranslationResult.visibility)
    }

    @Test
    fun languagePickedInLanguagesActivityComesBack() {
        val (activity, home) = openHome()
        // Tapping the destination label starts LanguagesActivity for a result. The shadow only
        // records that intent and does not launch anything.
        home.binding.tvLanguageTo.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LanguagesActivity::class.java.name, started.intent.component!!.className)

        // The picker is built by hand from the recorded intent, so it receives the same extras the
        // fragment sent.
        val picker = Robolectric.buildActivity(LanguagesActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rvLanguages)
        // RecyclerView creates child rows only after measure and layout. The 20000-pixel height
        // gives room for enough rows that "French" exists as a child. Without it, first() throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val french = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.tvName)?.text == "French" }
        french.performClick()
        assertTrue(picker.isFinishing)

        // Picking a row finishes the picker. Its result code and intent are then handed back to
        // MainActivity by hand, and the looper is idled so the fragment applies them.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("French", home.binding.tvLanguageTo.text.toString())
        // Both the label and the stored destination code must change, so a later launch also
        // starts with French.
        assertEquals("fr", repository.getLasSelectedDestLanguageCode())
    }

    @Test
    fun swapExchangesTheLanguages() {
        val (_, home) = openHome()
        home.binding.switchLanImg.performClick()
        // Idling runs any work the swap posted before the labels are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Spanish", home.binding.tvLanguageFrom.text.toString())
        assertEquals("English", home.binding.tvLanguageTo.text.toString())
    }

    @Test
    fun swapAlsoExchangesTheTextAndItsTranslation() {
        val (_, home) = openHome()
        home.translate("Hello world")
        home.awaitResult()
        home.binding.switchLanImg.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After the swap, the old result becomes the input and the old input becomes the result.
        // The input is trimmed for the same reason awaitResult trims.
        assertEquals("Hola Mundo", home.binding.etLanguage.text.toString().trim())
        assertEquals("Hello world", home.binding.result.text.toString())
    }

    @Test
    fun pasteFillsTheInputFromTheClipboard() {
        val (_, home) = openHome()
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "Good morning"))
        // With the auto-translate switch off, a return to the screen offers the paste button.
        controller!!.pause().resume()
        // Idling runs the work posted by the first resume before the second pause and resume, and
        // the second is the one whose paste button is awaited.
        shadowOf(Looper.getMainLooper()).idle()
        controller!!.pause().resume()
        waitUntil { home.binding.btnPasteClipBoradText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, home.binding.btnPasteClipBoradText.visibility)
        home.binding.btnPasteClipBoradText.performClick()

        assertEquals("Good morning", home.binding.etLanguage.text.toString())
    }

    @Test
    fun copyPutsTheTranslationOnTheClipboard() {
        val (_, home) = openHome()
        home.translate("Hello world")
        home.awaitResult()
        // The copy button puts the result on the system clipboard, which is read back through the
        // same service.
        home.binding.copy.performClick()

        assertEquals("Hola Mundo", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
    }

    @Test
    fun clipboardTextIsTranslatedOnResumeWhenTheSwitchIsOn() {
        val (activity, home) = openHome()
        // Sets the same view-model flag that the drawer switch in MainActivityTest stores.
        activity.viewModel.autoClipboardTranslation = true
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "Hello world"))
        // The app comes back with text copied. A return to the screen right after an ad request
        // skips the checks; the next one reads the clipboard.
        controller!!.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        controller!!.pause().resume()
        // Only the input is awaited here. The translation is then expected to arrive without
        // Translate being pressed.
        waitUntil { home.binding.etLanguage.text.isNotEmpty() }

        assertEquals("Hello world", home.binding.etLanguage.text.toString())
        assertEquals("Hola Mundo", home.awaitResult())
    }

    @Test
    fun speakerReadsTheTranslationAloud() {
        // Registers Spanish with Robolectric's speech shadow before the activity exists, so a
        // language check for the "es" result finds it available.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        val (_, home) = openHome()
        home.translate("Hello world")
        home.awaitResult()
        // Reads the engine that the fragment created while the screen opened and the translation
        // ran.
        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine's part
        home.binding.speakerIv2.performClick()

        assertEquals("Hola Mundo", shadowOf(tts).lastSpokenText.trim())

        // Leaving the app shuts the engine; back in the app, the speaker starts a new one.
        controller!!.pause().userLeaving().stop().start().resume()
        // After the return, the first press only creates a fresh engine. That engine is
        // initialised by hand, and the second press speaks.
        home.binding.speakerIv2.performClick()
        val restarted: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertNotSame(tts, restarted)
        shadowOf(restarted).onInitListener.onInit(TextToSpeech.SUCCESS)
        home.binding.speakerIv2.performClick()
        assertEquals("Hola Mundo", shadowOf(restarted).lastSpokenText.trim())
    }

    @Test
    fun voiceInputFillsTheInput() {
        val (activity, home) = openHome()
        home.binding.ibMic.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)

        // Plays the recognizer's role: an OK result carrying one candidate in EXTRA_RESULTS, which
        // the fragment writes into the input.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Good night"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Good night", home.binding.etLanguage.text.toString())
    }

    @Test
    fun autoDetectFindsTheSourceWhileThePurchaseGateStaysClosed() {
        // With "auto" as the source code, the label reads "Auto Detected" before any text is sent.
        val (_, home) = openHome("auto", "en")
        assertEquals("Auto Detected", home.binding.tvLanguageFrom.text.toString())
        home.translate("Hola mundo, buenos días a todos los amigos")

        // The source label changes only when detection answers, so the run block waits for that
        // change before reading the label.
        assertEquals("Spanish", run { waitUntil { home.binding.tvLanguageFrom.text != "Auto Detected" }; home.binding.tvLanguageFrom.text.toString() })
        assertTrue(home.awaitResult().startsWith("Hello"))
        // Detection and translation both ran while the repository still reports auto-detection as
        // not purchased.
        assertFalse(repository.isAutoDetectionPurchased())
    }

    @Test
    fun fullScreenShowsTheTranslation() {
        val (activity, home) = openHome()
        home.translate("Hello world")
        home.awaitResult()
        home.binding.fullscreen.performClick()
        // Full screen is started without a result request, so it is read from the plain
        // started-activity queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, started.component!!.className)

        val full = Robolectric.buildActivity(FullscreenActivity::class.java, started).setup().get()
        assertEquals("Hola Mundo", full.findViewById<TextView>(R.id.fullscreen_content).text.toString().trim())
        // The full-screen copy button must place the same trimmed text on the clipboard as the
        // Home copy button.
        full.findViewById<View>(R.id.copy).performClick()
        assertEquals("Hola Mundo", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
    }

    @Test
    fun longTextOpensTheDailyRewardDialogWhoseAdNeverFills() {
        val (_, home) = openHome()
        // A 1001-character input opens a dialog instead of translating, and the idle lets that
        // dialog show.
        home.translate("a".repeat(1001))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // Asks for the rewarded ad. Because no ad fills, the "sorry" toast appears and the result
        // stays empty.
        dialog.findViewById<View>(R.id.watch_ad_bg).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.sorry_no_ad_available) }
        assertEquals(home.getString(R.string.sorry_no_ad_available), ShadowToast.getTextOfLatestToast())
        assertEquals("", home.binding.result.text.toString())
    }

    @Test
    fun plansOpenedFromTheLongTextDialogCloseBackToHomeWithTheTextKept() {
        val (activity, home) = openHome()
        val text = "a".repeat(1001)
        home.translate(text)
        shadowOf(Looper.getMainLooper()).idle()
        val longTextDialog = ShadowDialog.getLatestDialog()
        // Go premium replaces the content of fragmentContainer with SubscriptionFragment, which
        // the idle lets the fragment manager commit.
        longTextDialog.findViewById<View>(R.id.go_premium_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val plans = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SubscriptionFragment

        plans.binding.btnExit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(plans.isAdded)
        // Closing the plans leaves the pager on Home, and the long input is still there
        // untranslated.
        assertEquals(0, activity.binding.mainContent.mainViewPager.currentItem)
        assertEquals(text, home.binding.etLanguage.text.toString())
        // If the latest dialog is still the same long-text instance, closing the plans opened no
        // new dialog.
        assertSame(longTextDialog, ShadowDialog.getLatestDialog()) // no rating or exit dialog
    }

    @Test
    fun ratingDialogFollowsATranslationOncePerDay() {
        val (_, home) = openHome()
        // The prompt comes with the translation that reaches the interstitial interval.
        repeat(home.transBtnAdInterval + 1) {
            // Clearing the result each round makes awaitResult wait for the new reply instead of
            // returning the previous "Hola Mundo".
            home.binding.result.text = ""
            home.translate("Hello world")
            home.awaitResult()
        }
        assertTrue(CustomDialog.dialog!!.isShowing)
        assertNotNull(CustomDialog.dialog!!.findViewById<View>(R.id.ratingBar))
        // The stored time of the last prompt must fall within the past minute, which proves it was
        // set during this test.
        assertTrue(System.currentTimeMillis() - home.mainActivityViewModel.lastRatingDialogShownTimeOnTranslate < 60_000)
    }
}
