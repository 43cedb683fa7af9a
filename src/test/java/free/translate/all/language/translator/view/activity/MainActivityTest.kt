/*
 * Exercises MainActivity's shell under Robolectric. This covers the path from SplashActivity, the
 * five tabs with their pager and folding titles, and the back button's choice among clearing a
 * result, returning to Home, and showing a rating or exit dialog. It also covers the drawer's
 * items and clipboard switch. Most tests build the activity with startMain and idle the main
 * looper. Started activities are not launched but read back from the shadow's recorded intents.
 * Dialog checks use the static CustomDialog.dialog field and compare it with the value held before
 * the action, so a new dialog can be told from an earlier one.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.FreshAppRule
import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.CustomDialog
import free.translate.all.language.translator.view.Fragments.ConversationFrag
import free.translate.all.language.translator.view.Fragments.FavouriteFragment
import free.translate.all.language.translator.view.Fragments.HistoryFragment
import free.translate.all.language.translator.view.Fragments.HomeFragment
import free.translate.all.language.translator.view.Fragments.SavedChatFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = FreshAppRule()

    /**
     * Runs pending main-looper tasks, so posted UI work finishes before assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Runs the drawer menu item's action as a tap would, then idles so any started intent is
     * recorded.
     */
    private fun drawerItem(activity: MainActivity, id: Int) {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }

    @Test
    fun launcherReachesMainActivityWithFiveTabs() {
        // Onboarding is marked as shown before the splash is built, so the splash's routing starts
        // from that state.
        GlobalContext.get().get<DataRepository>().setOnboardingScreenShown(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the looper's clock by nine seconds, so the splash's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9))
        // Not subscribed with ads allowed, the splash opens MainActivity with SubscriptionActivity on top.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        val next = started.first { it.component?.className == MainActivity::class.java.name }
        assertTrue(started.any { it.component?.className == SubscriptionActivity::class.java.name })

        // MainActivity is built from the exact intent the splash sent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(5, tabs.tabCount)
        // Titles are read from each tab's custom view, not the tab's own text.
        val titles = (0 until 5).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTab).text.toString() }
        assertEquals(listOf("Home", "Conversation", "Saved chats", "History", "Favourites"), titles)
        val fragments = main.getFragments()!!
        assertTrue(fragments[0] is HomeFragment)
        assertTrue(fragments[1] is ConversationFrag)
        assertTrue(fragments[2] is SavedChatFragment)
        assertTrue(fragments[3] is HistoryFragment)
        assertTrue(fragments[4] is FavouriteFragment)
        assertNotNull(fragments[0].view)
    }

    @Test
    fun tabSwitchingMovesThePager() {
        val main = startMain()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        idle()
        assertEquals(3, main.findViewById<ViewPager2>(R.id.mainViewPager).currentItem)
        assertEquals(3, main.currentFragNumber)

        // A tab's title folds away while another tab is selected and comes back with its tab.
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // Each call reads the current layout height, so it reflects the most recent selection.
        fun titleHeight(index: Int) = tabs.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.tvTab).layoutParams.height
        assertEquals(0, titleHeight(0))
        tabs.getTabAt(0)!!.select()
        idle()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, titleHeight(0))
        assertEquals(0, titleHeight(3))
    }

    /** Home with nothing typed and no result on screen, and no exit interstitial loaded. */
    private fun homeAtRest(main: MainActivity): HomeFragment {
        val home = main.getFragments()!![0] as HomeFragment
        // Hiding the result card and clearing the input put Home into the state in which back
        // opens a dialog instead of clearing a result.
        home.binding.cvTranslationResult.visibility = View.GONE
        home.binding.etLanguage.text.clear()
        return home
    }

    @Test
    fun backOnHomeBeforeRatingShowsRatingDialog() {
        val main = startMain()
        homeAtRest(main)
        // Keeps the earlier dialog, so the identity check below proves that back opened a new one.
        val before = CustomDialog.dialog
        main.onBackPressed()
        idle()
        val dialog = CustomDialog.dialog!!
        assertTrue(dialog !== before && dialog.isShowing)
        // Before any rating, the dialog shows the rating bar together with an exit button.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ratingBar).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnExit).visibility)
    }

    @Test
    fun backOnHomeAfterRatingShowsExitQuestion() {
        val main = startMain()
        homeAtRest(main)
        // Marks the rating as submitted, so back shows only the exit question without the rating
        // bar.
        main.viewModel.setUserSubmitRating()
        val before = CustomDialog.dialog
        main.onBackPressed()
        idle()
        val dialog = CustomDialog.dialog!!
        assertTrue(dialog !== before && dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ratingBar).visibility)
        assertEquals(main.getString(R.string.do_you_want_to_exit),
            dialog.findViewById<TextView>(R.id.tvEDDescription).text.toString())
    }

    @Test
    fun backWithAResultOnHomeClearsItAndOffersTheDailyRating() {
        val main = startMain()
        val home = homeAtRest(main)
        // A visible result card makes back clear it. The dialog that follows offers rating but has
        // no exit button.
        home.binding.cvTranslationResult.visibility = View.VISIBLE
        main.onBackPressed()
        idle()
        assertEquals(View.GONE, home.binding.cvTranslationResult.visibility)
        val banner = CustomDialog.dialog!!
        assertTrue(banner.isShowing)
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.ratingBar).visibility)
        assertEquals(View.GONE, banner.findViewById<View>(R.id.btnExit).visibility)
    }

    @Test
    fun backOnAnotherTabReturnsHome() {
        val main = startMain()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle()
        main.onBackPressed()
        idle()
        // From any other tab, back returns the pager to Home instead of opening a dialog.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.mainViewPager).currentItem)
    }

    @Test
    fun drawerShareSendsTheAppLink() {
        val main = startMain()
        drawerItem(main, R.id.nav_share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must end with the app's own package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(main.packageName))
    }

    @Test
    fun drawerPrivacyOpensThePolicyPage() {
        val main = startMain()
        drawerItem(main, R.id.nav_privacy_policy)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The policy page opens through a VIEW intent whose data string must match exactly.
        assertEquals("https://privacy.example/policy.html", intent.dataString)
    }

    @Test
    fun drawerEmailSendsFeedback() {
        val main = startMain()
        drawerItem(main, R.id.nav_email)
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the first recipient of the feedback email is checked.
        assertEquals("support@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun drawerUpgradeOpensSubscription() {
        val main = startMain()
        drawerItem(main, R.id.nav_pro_version)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun drawerClipboardSwitchStoresTheSetting() {
        val main = startMain()
        val switch = main.findViewById<NavigationView>(R.id.nav_view).menu
            .findItem(R.id.nav_clipboard_translate).actionView!!.findViewById<SwitchCompat>(R.id.switchCompat)
        val before = main.viewModel.autoClipboardTranslation
        // There is no idle between setting the switch and reading the flag, so the switch's
        // listener must update the view model synchronously. Setting it back restores the earlier
        // setting for later tests.
        switch.isChecked = !before
        assertEquals(!before, main.viewModel.autoClipboardTranslation)
        switch.isChecked = before
        assertFalse(main.viewModel.autoClipboardTranslation != before)
    }
}
