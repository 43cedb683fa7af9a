package free.translate.all.language.translator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import free.translate.all.language.translator.Data.TranslationServerRule
import free.translate.all.language.translator.Data.room.FavoriteTblDao
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.OnboardingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app on a phone of 360 by 740 dp, from the launcher's start through the first run into each
 * tab, each step a touch at the middle of a control: a control that is 0 px, off the screen or
 * under another view fails the walk.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    @get:Rule
    val server = TranslationServerRule()

    @get:Rule
    val fresh = FreshAppRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun name(view: View) = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)

    /** Asserts that [view] shows with a size, inside its window, with all of its text. */
    private fun assertPlaced(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val root = view.rootView
        assertTrue("${name(view)} is not shown or is 0 px", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("${name(view)} is off the screen", at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        assertTrue("${name(view)} cuts its text", view !is TextView || view.lineCount <= view.maxLines)
    }

    /**
     * A finger on the middle of [view], drawn up by [upBy] px before it lifts (0 for a tap); the
     * touch must reach [view] itself, with no dialog over its window. The screen is drawn after
     * it, as the display would, so that what moves on drawing (a drawer) moves.
     */
    private fun touch(view: View, upBy: Int = 0) {
        assertPlaced(view)
        assertTrue("${name(view)} is under a dialog",
            ShadowDialog.getShownDialogs().none { it.isShowing && it.window!!.decorView !== view.rootView })
        val at = IntArray(2).also(view::getLocationInWindow)
        val root = view.rootView
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = root.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L,
            action, at[0] + view.width / 2f, at[1] + view.height / 2f - upBy * step / 10f, 0))
        var reached = false
        view.setOnTouchListener { _, _ -> reached = true; false }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
        view.setOnTouchListener(null)
        assertTrue("a touch on ${name(view)} goes to another view", reached)
        idle()
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        idle()
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun Activity.withText(text: String): TextView =
        views(window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == text && it.isShown }
            ?: throw AssertionError("no '$text' on ${javaClass.simpleName}")

    /** Lets the screen's timers run until it starts a [T], and opens that one. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        repeat(15) {
            idle()
            generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == T::class.java.name }?.let { return launch(it) as T }
        }
        throw AssertionError("${from.javaClass.simpleName} opened no ${T::class.java.simpleName}")
    }

    @Test
    fun everyStepFromTheStartIsReachedByTouch() {
        val onboarding = next<OnboardingActivity>(launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        val pages = onboarding.findViewById<ViewPager2>(R.id.view_pager_tutorial)
        repeat(3) {
            val page = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pages.currentItem)!!
            touch(page.itemView.findViewById(R.id.btnContinue))
        }
        val paywallRequest = shadowOf(onboarding).nextStartedActivityForResult
        val paywall = launch(paywallRequest.intent)
        touch(paywall.withText("Close"))
        shadowOf(onboarding).receiveResult(paywallRequest.intent, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        idle()
        touch(onboarding.withText("English"))
        touch(onboarding.findViewById(R.id.btnDone))

        val main = next<MainActivity>(onboarding)
        idle(3)
        main.findViewById<EditText>(R.id.etLanguage).setText("good morning")
        listOf(R.id.tvLanguageFrom, R.id.switchLanImg, R.id.tvLanguageTo, R.id.ibMic, R.id.ibCamera, R.id.ibSpeaker)
            .forEach { assertPlaced(main.findViewById(it)) }
        touch(main.findViewById(R.id.btnTranslate))
        waitUntil(Duration.ofMillis(100)) { main.findViewById<TextView>(R.id.result).text.isNotBlank() }
        // The first translation of the day asks for a rating; the user closes it.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel))
        listOf(R.id.speakerIv2, R.id.copy, R.id.fullscreen).forEach { assertPlaced(main.findViewById(it)) }

        // The language picked from the list comes back ticked at its top.
        for (visit in 1..2) {
            touch(main.findViewById(R.id.tvLanguageTo))
            val request = shadowOf(main).nextStartedActivity
            val picker = launch(request)
            val spanish = picker.withText("Spanish")
            if (visit == 2) assertPlaced((spanish.parent.parent as View).findViewById(R.id.ivSelection))
            touch(spanish)
            shadowOf(main).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }

        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        for (tab in 0 until tabs.tabCount) {
            touch(tabs.getTabAt(tab)!!.view)
            assertEquals(tab, main.findViewById<ViewPager2>(R.id.mainViewPager).currentItem)
            assertPlaced(tabs.getTabAt(tab)!!.customView!!.findViewById(R.id.tvTab))
        }

        // Conversation: each speaker's row starts speech input; the chat ends above the language sheet.
        touch(tabs.getTabAt(1)!!.view)
        val conversation = main.getFragments()!![1].requireView()
        for (speaker in listOf(R.id.rlSource, R.id.rlDestination)) {
            touch(conversation.findViewById(speaker))
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(main).nextStartedActivityForResult.intent.action)
        }
        val chat = IntArray(2).also(conversation.findViewById<View>(R.id.container)::getLocationInWindow)
        val sheet = IntArray(2).also(conversation.findViewById<View>(R.id.bottomsheet)::getLocationInWindow)
        assertTrue("the chat lies under the language sheet", chat[1] + conversation.findViewById<View>(R.id.container).height <= sheet[1])
        // Drawn up, the sheet lists the languages; the other speaker's side takes the one picked.
        touch(conversation.findViewById(R.id.topLayout), upBy = 400)
        touch(conversation.findViewById(R.id.rlDestination))
        touch(main.withText("Albanian"))
        assertEquals("Albanian", conversation.findViewById<TextView>(R.id.tvDestLanguage).text.toString())

        // History holds the translation; its star makes it a favourite.
        touch(tabs.getTabAt(3)!!.view)
        val history = main.getFragments()!![3].requireView().findViewById<RecyclerView>(R.id.rc)
        waitUntil(Duration.ofMillis(100)) { history.childCount > 0 }
        touch(history.getChildAt(0).findViewById(R.id.fav))
        val favouritesTable = GlobalContext.get().get<FavoriteTblDao>()
        waitUntil { runBlocking(Dispatchers.IO) { favouritesTable.getAllFavItems(true) }.isNotEmpty() }
        touch(tabs.getTabAt(4)!!.view)
        val favourites = main.getFragments()!![4].requireView().findViewById<RecyclerView>(R.id.rc)
        waitUntil(Duration.ofMillis(100)) { favourites.childCount > 0 }
        assertPlaced(favourites.getChildAt(0))

        // The drawer from the toolbar's button, and one of its items.
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        touch(views(toolbar).filterIsInstance<ImageButton>().first())
        touch(main.withText(main.getString(R.string.share_app)))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
    }
}
