/*
 * Checks three tabs of MainActivity against rows the test supplies itself: saved chats, history
 * and favourites, at pager positions 2, 3 and 4. History and favourites are inserted through the
 * Room DAOs from Koin on the IO dispatcher before the activity is built. Saved chats are created
 * through the activity's view model after it opens. Each test selects a tab, waits for that
 * fragment's historyAdapter to reach the expected count, then taps, long-presses or deletes rows.
 * Deletion goes through the contextual mode held in MainActivity.actionMode, or through the
 * options menu's del item and the confirm button of CustomDialog.
 */
package free.translate.all.language.translator.view.Fragments

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.FavoriteTblDao
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.Data.room.TranslationTblDao
import free.translate.all.language.translator.FreshAppRule
import free.translate.all.language.translator.waitUntil
import free.translate.all.language.translator.R
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.util.CustomDialog
import free.translate.all.language.translator.view.activity.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The list tabs (saved chats, history, favourites) on data of the test's own, from MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ListTabsTest {

    /**
     * The empty-state and exact-count assertions rely on each test starting with empty tables, so
     * rows must not carry over between tests.
     */
    @get:Rule
    val app = FreshAppRule()

    /**
     * Runs the main looper's pending tasks, so posted UI updates land before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the DAO calls on Dispatchers.IO and blocks until they finish. By default, Room rejects
     * database access on the main thread.
     */
    private fun io(block: () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Builds a history row fixed to English→Spanish. The explicit ids rise in insertion order, so
     * newest-first means 3, 2, 1 whether the list sorts by id or by insert.
     */
    private fun translation(id: Int, input: String, output: String, fav: Boolean = false) =
        TranslationTable().apply {
            this.id = id
            inputLanguage = "English"
            outputLanguage = "Spanish"
            inputStr = input
            outputStr = output
            isfav = fav
            sourceLanCode = "en"
            destLanCode = "es"
        }

    /**
     * Same fields as translation, with isfav always true, for rows put straight into the
     * favourites table.
     */
    private fun favourite(id: Int, input: String, output: String) = FavoriteTable().apply {
        this.id = id
        inputLanguage = "English"
        outputLanguage = "Spanish"
        inputStr = input
        outputStr = output
        isfav = true
        sourceLanCode = "en"
        destLanCode = "es"
    }

    /**
     * Inserts the rows in argument order inside one blocking call, before any activity reads the
     * table.
     */
    private fun seedHistory(vararg items: TranslationTable) {
        val dao = GlobalContext.get().get<TranslationTblDao>()
        io { items.forEach { dao.insert(it) } }
    }

    private fun seedFavourites(vararg items: FavoriteTable) {
        val dao = GlobalContext.get().get<FavoriteTblDao>()
        io { items.forEach { dao.insert(it) } }
    }

    /**
     * The first idle lets the activity finish setting up before the tab changes, and the second
     * lets the chosen fragment load its list.
     */
    private fun openTab(position: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.selectTab(position)
        idle()
        return activity
    }

    /**
     * The pager order is taken as fixed. Casting the wrong page fails with a cast error.
     */
    private fun MainActivity.history() = getFragments()!![3] as HistoryFragment
    private fun MainActivity.favourites() = getFragments()!![4] as FavouriteFragment
    private fun MainActivity.savedChats() = getFragments()!![2] as SavedChatFragment

    /**
     * Measuring and laying out at 1080×1920 makes the view holders exist. A position not laid out
     * within that height has no holder, and !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun deleteSelected() {
        // Non-null only after a long press has started selection mode. The first menu item of that
        // mode is the delete action the tests press.
        val mode = MainActivity.actionMode!!
        mode.menu.performIdentifierAction(mode.menu.getItem(0).itemId, 0)
        idle()
    }

    private fun confirmDeleteAll(activity: MainActivity) {
        // Selects the toolbar's del item, then confirms through the dialog held in the static
        // CustomDialog.dialog field. This works only if that field holds the dialog just opened.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.del))
        CustomDialog.dialog!!.findViewById<View>(R.id.btnDelete).performClick()
        idle()
    }

    // History

    @Test
    fun historyListsTranslationsNewestFirst() {
        seedHistory(translation(1, "one", "uno"), translation(2, "two", "dos"), translation(3, "three", "tres"))
        val activity = openTab(3)
        val history = activity.history()
        waitUntil { history.historyAdapter?.itemCount == 3 }
        // Seeded in the order one, two, three, and listed newest first.
        assertEquals(listOf("three", "two", "one"), history.historyAdapter!!.getAllItems().map { it.inputStr })
        assertEquals(View.GONE, history.binding.noRecordContainer.visibility)
        val row = history.binding.rc.row(0)
        assertEquals("three", row.findViewById<TextView>(R.id.inputlangTV).text.toString())
        assertEquals("tres", row.findViewById<TextView>(R.id.outputlangTV).text.toString())
        // With rows present the del item is visible, while save stays hidden on this tab.
        assertTrue(shadowOf(activity).optionsMenu.findItem(R.id.del).isVisible)
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.save).isVisible)
    }

    @Test
    fun historyEmptyShowsEmptyState() {
        val activity = openTab(3)
        val history = activity.history()
        waitUntil { history.binding.noRecordContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, history.binding.noRecordContainer.visibility)
        assertEquals(0, history.historyAdapter!!.itemCount)
        // With nothing to delete, the del item is hidden.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.del).isVisible)
    }

    private fun MainActivity.home() = getFragments()!![0] as HomeFragment

    @Test
    fun historyTapOpensTheTranslationOnHome() {
        seedHistory(translation(1, "one", "uno"), translation(2, "two", "dos"))
        val activity = openTab(3)
        val history = activity.history()
        waitUntil { history.historyAdapter?.itemCount == 2 }
        // In newest-first order, row 1 of the two rows is "one", so Home must show "one" and
        // "uno".
        history.binding.rc.row(1).performClick()
        val home = activity.home()
        waitUntil { home.binding.result.text.isNotEmpty() }
        // The tap also moves the pager back to Home, at position 0.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.mainViewPager).currentItem)
        assertEquals("one", home.binding.etLanguage.text.toString())
        assertEquals("uno", home.binding.result.text.toString())
        assertEquals(View.VISIBLE, home.binding.cvTranslationResult.visibility)
    }

    @Test
    fun historyLongPressSelectsAndDeletesTheSelected() {
        seedHistory(translation(1, "one", "uno"), translation(2, "two", "dos"), translation(3, "three", "tres"))
        val activity = openTab(3)
        val history = activity.history()
        waitUntil { history.historyAdapter?.itemCount == 3 }
        history.binding.rc.row(0).performLongClick()
        idle()
        // The long press on row 0 ("three") begins selection. The plain tap on row 1 ("two") then
        // adds to it instead of opening the row, so two rows are selected and deleting them leaves
        // "one".
        history.binding.rc.row(1).performClick()
        assertEquals(2, history.historyAdapter!!.selCount)
        deleteSelected()
        waitUntil { history.historyAdapter?.itemCount == 1 }
        assertEquals(listOf("one"), history.historyAdapter!!.getAllItems().map { it.inputStr })
    }

    @Test
    fun historyClearAllAfterConfirmation() {
        seedHistory(translation(1, "one", "uno"), translation(2, "two", "dos"))
        val activity = openTab(3)
        val history = activity.history()
        waitUntil { history.historyAdapter?.itemCount == 2 }
        confirmDeleteAll(activity)
        waitUntil { history.historyAdapter?.itemCount == 0 }
        assertEquals(0, history.historyAdapter!!.itemCount)
        assertEquals(View.VISIBLE, history.binding.noRecordContainer.visibility)
        // Reads the table itself to confirm the delete reached the database and not just the
        // adapter.
        val left = GlobalContext.get().get<TranslationTblDao>().let { dao -> runBlocking(Dispatchers.IO) { dao.allTranslations } }
        assertTrue(left.isEmpty())
    }

    @Test
    fun historyStarMarksAFavourite() {
        seedHistory(translation(1, "one", "uno"))
        val activity = openTab(3)
        val history = activity.history()
        waitUntil { history.historyAdapter?.itemCount == 1 }
        history.binding.rc.row(0).findViewById<View>(R.id.fav).performClick()
        val favDao = GlobalContext.get().get<FavoriteTblDao>()
        // The favourite is written asynchronously, so the favourites table is polled before
        // switching tabs.
        waitUntil { runBlocking(Dispatchers.IO) { favDao.getAllFavItems(true) }.isNotEmpty() }
        activity.selectTab(4)
        val favourites = activity.favourites()
        waitUntil { favourites.historyAdapter?.itemCount == 1 }
        assertEquals(listOf("one"), favourites.historyAdapter!!.getAllItems().map { it.inputStr })
    }

    // Favourites

    @Test
    fun favouritesEmptyState() {
        val empty = openTab(4).favourites()
        waitUntil { empty.binding.noRecordContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.binding.noRecordContainer.visibility)
    }

    @Test
    fun favouritesListsTheStoredFavourites() {
        seedFavourites(favourite(1, "one", "uno"), favourite(2, "two", "dos"))
        val favourites = openTab(4).favourites()
        waitUntil { favourites.historyAdapter?.itemCount == 2 }
        // Compared as a set because this test does not fix the favourites' order.
        assertEquals(setOf("one", "two"), favourites.historyAdapter!!.getAllItems().map { it.inputStr }.toSet())
        assertEquals(View.GONE, favourites.binding.noRecordContainer.visibility)
    }

    @Test
    fun favouritesTapOpensTheTranslationOnHome() {
        seedFavourites(favourite(1, "one", "uno"), favourite(2, "two", "dos"))
        val activity = openTab(4)
        val favourites = activity.favourites()
        waitUntil { favourites.historyAdapter?.itemCount == 2 }
        // The item is captured by position before the tap, so the assertions hold whichever order
        // the list uses.
        val tapped = favourites.historyAdapter!!.getAllItems()[0]
        favourites.binding.rc.row(0).performClick()
        val home = activity.home()
        waitUntil { home.binding.result.text.isNotEmpty() }
        assertEquals(tapped.inputStr, home.binding.etLanguage.text.toString())
        assertEquals(tapped.outputStr, home.binding.result.text.toString())
    }

    @Test
    fun favouritesRemovingReturnsThemToHistoryUnfavoured() {
        seedFavourites(favourite(1, "one", "uno"), favourite(2, "two", "dos"))
        val activity = openTab(4)
        val favourites = activity.favourites()
        waitUntil { favourites.historyAdapter?.itemCount == 2 }
        val removed = favourites.historyAdapter!!.getAllItems()[0].inputStr
        favourites.binding.rc.row(0).performLongClick()
        idle()
        deleteSelected()
        waitUntil { favourites.historyAdapter?.itemCount == 1 }
        assertFalse(favourites.historyAdapter!!.getAllItems().any { it.inputStr == removed })
        val history = GlobalContext.get().get<TranslationTblDao>().let { dao -> runBlocking(Dispatchers.IO) { dao.allTranslations } }
        // single() fails unless exactly one history row has the removed input, and that row must
        // come back with isfav false.
        val back = history.single { it.inputStr == removed }
        assertFalse(back.isfav)
    }

    @Test
    fun favouritesClearAllAfterConfirmation() {
        seedFavourites(favourite(1, "one", "uno"), favourite(2, "two", "dos"))
        val activity = openTab(4)
        val favourites = activity.favourites()
        waitUntil { favourites.historyAdapter?.itemCount == 2 }
        confirmDeleteAll(activity)
        waitUntil { favourites.historyAdapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, favourites.binding.noRecordContainer.visibility)
    }

    // Saved chats

    private fun saveConversation(activity: MainActivity, name: String, vararg texts: String) {
        texts.forEach { text ->
            activity.viewModel.addMessageInConversation(ChatMessage().apply {
                // Each message gets a chat id made from the conversation name plus its text, so
                // ids differ within and across conversations.
                setChatId(name + text)
                message = text
                inputStr = text
                outputStr = text
            })
        }
        var saved = false
        // Saving reports through a callback, and the flag is polled until it turns true.
        activity.viewModel.saveMessages(name) { saved = it }
        waitUntil { saved }
        // Clearing the list leaves the next saveConversation call with no messages in it.
        activity.viewModel.chatMessagesList.value = null
    }

    /**
     * The tab opens before the chats exist, so updateFragmentData is called to reload the
     * fragment. Trip holds two messages and Shop holds one.
     */
    private fun openSavedChats(): MainActivity {
        val activity = openTab(2)
        saveConversation(activity, "Trip", "hello", "where is the station")
        saveConversation(activity, "Shop", "how much")
        activity.savedChats().updateFragmentData()
        return activity
    }

    @Test
    fun savedChatsGroupedByConversation() {
        val activity = openSavedChats()
        val saved = activity.savedChats()
        waitUntil { saved.historyAdapter?.itemCount == 2 }
        // Three saved messages appear as two rows, one per conversation name.
        val names = (0 until 2).map { saved.binding.rc.row(it).findViewById<TextView>(R.id.inputlangTV).text.toString() }
        assertEquals(setOf("Trip", "Shop"), names.toSet())
    }

    @Test
    fun savedChatsEmptyState() {
        val saved = openTab(2).savedChats()
        waitUntil { saved.binding.noRecordContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, saved.binding.noRecordContainer.visibility)
    }

    @Test
    fun savedChatTapLoadsItIntoTheConversationTab() {
        val activity = openSavedChats()
        val saved = activity.savedChats()
        waitUntil { saved.historyAdapter?.itemCount == 2 }
        val rows = (0 until 2).map { saved.binding.rc.row(it) }
        rows.first { it.findViewById<TextView>(R.id.inputlangTV).text.toString() == "Trip" }.performClick()
        val pager = activity.findViewById<ViewPager2>(R.id.mainViewPager)
        // Opening "Trip" moves the pager to the Conversation tab and loads its two messages into
        // getChatMessagesList_2.
        waitUntil { pager.currentItem == 1 && activity.viewModel.getChatMessagesList_2()?.size == 2 }
        assertEquals(1, pager.currentItem)
        assertEquals(setOf("hello", "where is the station"), activity.viewModel.getChatMessagesList_2()!!.map { it.message }.toSet())
    }

    @Test
    fun savedChatsDeleteSelectedAndClearAll() {
        val activity = openSavedChats()
        val saved = activity.savedChats()
        waitUntil { saved.historyAdapter?.itemCount == 2 }
        saved.binding.rc.row(0).performLongClick()
        idle()
        // Removes the conversation at row 0, whichever of the two it is, leaving one row for the
        // clear-all step.
        deleteSelected()
        waitUntil { saved.historyAdapter?.itemCount == 1 }
        assertEquals(1, saved.historyAdapter!!.itemCount)
        confirmDeleteAll(activity)
        waitUntil { saved.binding.noRecordContainer.visibility == View.VISIBLE }
        assertEquals(0, saved.historyAdapter!!.itemCount)
        assertEquals(View.VISIBLE, saved.binding.noRecordContainer.visibility)
    }
}
