/*
 * Drives the Conversation tab of MainActivity, where two speakers take turns. Each turn taps a
 * speaker's row, answers the speech recognizer intent that is started with a fixed phrase, and
 * waits until the view model's chat list grows. Saved language choices are written to TinyDB
 * before the activity is built. Language picking, bubble playback, clearing and saving are then
 * checked through the bottom sheet, the message list, dialogs, the repository and TinyDB. The
 * repository is looked up in Koin's global context, which the rules set up afresh for each test.
 */
package free.translate.all.language.translator.view.Fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.Data.TinyDB
import free.translate.all.language.translator.Data.TranslationServerRule
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.FreshAppRule
import free.translate.all.language.translator.R
import free.translate.all.language.translator.waitUntil
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration
import java.util.Locale

/**
 * The Conversation tab from the app's main screen: two speakers, translated by the translation
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @get:Rule
    val server = TranslationServerRule()

    @get:Rule
    val app = FreshAppRule()

    /**
     * The getter looks the repository up in Koin on every access, so it always follows the current
     * test's context.
     */
    private val repository get() = GlobalContext.get().get<DataRepository>()

    /** Waits with the main looper's clock moving on, as the screens' delayed steps need. */
    private fun waitUntil(condition: () -> Boolean) = waitUntil(Duration.ofMillis(100), condition)

    /**
     * first() throws if no country in the repository's list has the code, which fails the test.
     */
    private fun idOf(code: String) = repository.getCountriesList().first { it.code == code }.id

    /** Opens the Conversation tab; with [source] and [dest] the speakers' languages are the saved choice. */
    private fun openConversation(source: String? = null, dest: String? = null): Pair<MainActivity, ConversationFrag> {
        val tinyDB = TinyDB.getInstance(RuntimeEnvironment.getApplication())
        // The choices are stored before the activity is built, so the tab finds them when it
        // opens.
        if (source != null) tinyDB.putInt("last_selected_conv_slang", idOf(source))
        if (dest != null) tinyDB.putInt("last_selected_conv_dlang", idOf(dest))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { true }
        // The Conversation tab is at index 1 both in the tab bar and in getFragments(). If the
        // order differed, the cast would throw.
        activity.selectTab(1)
        val conversation = activity.getFragments()!![1] as ConversationFrag
        waitUntil { conversation.isResumed }
        return activity to conversation
    }

    /**
     * A null chat list is read as empty, so the size checks can start before the list exists.
     */
    private fun messages(conversation: ConversationFrag): List<ChatMessage> =
        conversation.mainActivityViewModel.getChatMessagesList_2() ?: emptyList()

    /** One speaker's turn: tap that speaker's row, then the recognizer answers with [said]. */
    private fun speak(activity: MainActivity, row: View, said: String) {
        row.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(said))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    private fun twoTurns(): Pair<MainActivity, ConversationFrag> {
        val (activity, conversation) = openConversation("en", "es")
        // The source row speaks English, which is translated into Spanish, and the destination row
        // speaks Spanish, which is translated into English. Waiting after each turn keeps the two
        // messages in order.
        speak(activity, conversation.binding.bottomsheet.rlSource, "Hello world")
        waitUntil { messages(conversation).size == 1 }
        speak(activity, conversation.binding.bottomsheet.rlDestination, "Buenos días")
        waitUntil { messages(conversation).size == 2 }
        return activity to conversation
    }

    /**
     * Measuring and laying out at 1080 by 20000 pixels makes the RecyclerView bind its rows.
     * Without a layout, childCount is 0 and position lookups return null.
     */
    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return this
    }

    @Test
    fun eachSpeakerIsTranslatedIntoTheOthersLanguageAndNotKeptInHistory() {
        val (_, conversation) = twoTurns()

        // Only the first two messages are destructured, in the order spoken: mine is the first
        // turn and theirs is the second.
        val (mine, theirs) = messages(conversation)
        assertTrue(mine.isMe)
        assertEquals(listOf("English", "Spanish"), listOf(mine.inputLanguage, mine.outputLanguage))
        assertEquals(listOf("Spanish", "English"), listOf(theirs.inputLanguage, theirs.outputLanguage))
        assertEquals("Hello world", mine.inputStr)
        assertEquals("Hola Mundo", mine.outputStr)
        assertFalse(theirs.isMe)
        assertEquals("Buenos días", theirs.inputStr)
        // Only the start of the English translation is fixed here.
        assertTrue(theirs.outputStr.startsWith("Good"))
        assertEquals(2, conversation.binding.rvMessages.adapter!!.itemCount)

        var history: ArrayList<TranslationTable>? = null
        // The history callback may arrive later, so the query is sent again on every pass until
        // history is filled.
        waitUntil { repository.getAllTranslationList { history = it }; history != null }
        assertFalse(history!!.any { it.inputStr == "Hello world" || it.inputStr == "Buenos días" })
    }

    @Test
    fun languagesPickedInTheBottomSheetAreKept() {
        val (_, conversation) = openConversation()
        val sheet = conversation.binding.bottomsheet
        // To pick a language, the sheet is expanded, the side's row is tapped to open the language
        // list, and the list is laid out. The first bound row whose name matches is tapped, and
        // the looper is idled so the choice is applied.
        fun pick(side: View, name: String) {
            conversation.sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            waitUntil { conversation.sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED }
            side.performClick()
            val list = sheet.rvLanguages.laidOut()
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvName)?.text == name }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick(sheet.rlSource, "English")
        pick(sheet.rlDestination, "Catalan")

        assertEquals("English", sheet.tvSourceLanguage.text.toString())
        assertEquals("Catalan", sheet.tvDestLanguage.text.toString())
        val tinyDB = TinyDB.getInstance(RuntimeEnvironment.getApplication())
        // The picks are stored as country ids under the same keys that openConversation writes.
        assertEquals(idOf("en"), tinyDB.getInt("last_selected_conv_slang"))
        assertEquals(idOf("ca"), tinyDB.getInt("last_selected_conv_dlang"))
    }

    @Test
    fun speakersRowsCanBeTappedWhetherTheSheetIsExpandedOrCollapsed() {
        val (activity, conversation) = openConversation("en", "es")
        val sheet = conversation.binding.bottomsheet
        // The check runs in both sheet states. The wait also needs layout to finish, because
        // otherwise a row's height could still be 0 from before the change.
        for (state in listOf(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED)) {
            conversation.sheetBehavior!!.state = state
            waitUntil { conversation.sheetBehavior!!.state == state && !sheet.topLayout.isLayoutRequested }
            assertTrue(sheet.rlSource.isShown && sheet.rlSource.height > 0)
            assertTrue(sheet.rlDestination.isShown && sheet.rlDestination.height > 0)
        }
        speak(activity, sheet.rlSource, "Hello world")
        waitUntil { messages(conversation).size == 1 }
        assertEquals("Hola Mundo", messages(conversation)[0].outputStr)
    }

    @Test
    fun aBubbleIsReadAloud() {
        // Spanish is registered as available so the speech engine can take the Spanish output of
        // the first bubble.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        val (_, conversation) = twoTurns()
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine's part
        val list = conversation.binding.rvMessages.laidOut()
        // Bubble 0 is the English speaker's message, whose output is "Hola Mundo".
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.speak).performClick()

        assertEquals("Hola Mundo", shadowOf(tts).lastSpokenText)
    }

    @Test
    fun clearChatEmptiesTheConversation() {
        val (_, conversation) = twoTurns()
        conversation.binding.btnClearAllChat.performClick()
        // Clear chat asks for confirmation in an AppCompat AlertDialog, and the positive button
        // confirms it.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(messages(conversation).isEmpty())
    }

    @Test
    fun conversationIsSavedUnderANameAndShownInSavedChats() {
        val (activity, _) = twoTurns()
        // Unlike clear chat, saving uses the platform AlertDialog, and the cast has to match.
        activity.onSaveConversationClicked()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit1).setText("Trip")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Index 2 of getFragments() is taken as the saved chats fragment, which should be resumed
        // after the save.
        val saved = activity.getFragments()!![2] as SavedChatFragment
        var names: List<String> = emptyList()
        // Every saved chat row must carry the name that was typed.
        waitUntil { repository.getAllChat { list -> names = list.orEmpty().map { it.conversationName } }; names.isNotEmpty() }
        assertTrue(names.all { it == "Trip" })
        waitUntil { saved.isResumed }
        assertTrue(saved.isResumed)
    }

    @Test
    fun aConversationWithoutANameIsNotSaved() {
        val (activity, _) = twoTurns()
        activity.onSaveConversationClicked()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val name = dialog.findViewById<EditText>(R.id.edit1)
        name.setText("")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // An empty name leaves the save undone and puts the enter-name message on the field as its
        // error.
        assertEquals(activity.getString(R.string.enter_name), name.error?.toString())
    }
}
