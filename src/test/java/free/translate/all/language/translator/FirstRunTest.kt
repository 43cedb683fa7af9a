/*
 * Walks the first run. It goes through three onboarding pages, then the paywall, which is closed
 * without buying, then the language picker, and from there to the main screen or to TempActivity.
 * The remaining tests use TempActivity as a host for start-up helpers: consent, in-app update,
 * notification permission and the exit sheet. They drive the main looper by hand and stop Koin
 * after each test.
 */
package free.translate.all.language.translator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper.InAppUpdateManager.Companion.inAppUpdate
import free.translate.all.language.translator.util.LocaleHelper
import free.translate.all.language.translator.util.NotificationPermissionManager
import free.translate.all.language.translator.util.isLanguageChanged
import free.translate.all.language.translator.util.showGDPRScreen
import free.translate.all.language.translator.view.Fragments.ExitBottomSheet
import free.translate.all.language.translator.view.Fragments.LanguageAtStartFragment
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.activity.OnboardingActivity
import free.translate.all.language.translator.view.activity.TempActivity
import free.translate.all.language.translator.view.activity.paywall.PaywallUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * Each test's application starts Koin, so it is stopped here before the next test.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Runs only the tasks already due on the main looper. The clock does not advance.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Taps each page's own continue button, as a user would, until the last page's button. The
    // billing connection of the app's start has stored the user as unpaid, so the paywall opens;
    // it is closed unbought, with the result its close button gives.
    private fun finishOnboarding(): OnboardingActivity {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.splashViewModel.setLanguagesScreenShown(false) // fresh data: the app keeps its store in a singleton
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager_tutorial)
        // Three presses of the continue button, one per page. The third press leaves the pages.
        repeat(3) {
            // One second of looper time lets the pager finish moving, so the current page has a
            // view holder.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
            val rv = pager.getChildAt(0) as RecyclerView
            // The !! fails the test if the current page has not been laid out.
            val holder = rv.findViewHolderForAdapterPosition(pager.currentItem)!!
            holder.itemView.findViewById<Button>(R.id.btnContinue).performClick()
        }
        idle()
        val paywall = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaywallUi::class.java.name, paywall.intent.component?.className)
        // The extra "isSubscribed" set to false is what the paywall's close button returns.
        shadowOf(activity).receiveResult(paywall.intent, Activity.RESULT_OK, Intent().putExtra("isSubscribed", false))
        idle()
        return activity
    }

    /**
     * The cast doubles as a check: it throws if the container holds some other fragment or none.
     */
    private fun languageFragment(activity: OnboardingActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LanguageAtStartFragment

    private fun pick(fragment: LanguageAtStartFragment, name: String) {
        val rv = fragment.binding.rvLanguages
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<RadioButton>(R.id.rbLanguage) }
            .first { it.text == name }.performClick()
        fragment.binding.btnDone.performClick()
        idle()
    }

    @Test fun onboardingLastPageOpensThePaywallThenTheLanguagePicker() {
        val activity = finishOnboarding()
        // The paywall's result has already been handled, so the flag is set by the time the picker
        // shows.
        assertTrue(activity.splashViewModel.isOnboardingScreenShown())
        languageFragment(activity)
    }

    @Test fun languageChosenAtStartIsAppliedAndMainOpens() {
        val activity = finishOnboarding()
        pick(languageFragment(activity), "Español")
        // The chosen language is stored as its code, so "Español" is read back as "es".
        assertEquals("es", LocaleHelper.getLanguage(activity))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun languageChangedFromMainRestartsThroughTempActivity() {
        val activity = finishOnboarding()
        val fragment = languageFragment(activity)
        // This flag makes the picker take the path for a language change made from the main
        // screen.
        fragment.mainViewModel.isComingFromMain = true
        pick(fragment, "Français")
        // isLanguageChanged is a process-wide value. It is read here right after the pick.
        assertTrue(isLanguageChanged)
        assertEquals(TempActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun consentAllowsAdsWithNoForm() {
        val activity = Robolectric.buildActivity(TempActivity::class.java).setup().get()
        var canRequestAds = false
        // The callback's second argument says whether ads may be requested.
        activity.showGDPRScreen { _, can -> canRequestAds = can }
        // Three seconds of looper time for the consent check to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(canRequestAds)
    }

    // There is no Play Store to ask: Play's library fails the query. The stored mode is the
    // default, an optional update, so the code's failure path moves on (moveNext).
    @Test fun inAppUpdateWithoutPlayStoreTakesTheFailurePath() {
        val activity = Robolectric.buildActivity(TempActivity::class.java).setup().get()
        var moved = false
        var closed = false
        // The first lambda records moving on and the second records closing. The test expects only
        // the first to run.
        activity.inAppUpdate { callback({ moved = true }, { closed = true }) }
        // Up to 50 rounds of 50 ms real sleep, stopping as soon as moved is set.
        repeat(50) { if (!moved) { idle(); Thread.sleep(50) } }
        assertTrue("moved=$moved closed=$closed", moved && !closed)
    }

    @Test fun notificationPermissionGrantedRunsTheGrantedCallback() {
        val activity = Robolectric.buildActivity(TempActivity::class.java).setup().get()
        // The permission is granted before the check, so no request is made.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var granted = false
        NotificationPermissionManager(activity, null, { granted = true }, {}, {}).checkAndRequestPermission()
        // Asserted without idling, so the granted callback must run during
        // checkAndRequestPermission itself.
        assertTrue(granted)
    }

    @Test fun exitSheetTapToExitFinishesTheScreen() {
        val activity = Robolectric.buildActivity(TempActivity::class.java).setup().get()
        val sheet = ExitBottomSheet.createInstance()
        sheet.show(activity.supportFragmentManager, "exit")
        idle()
        // The tap only takes effect after the sheet has been shown and idled, since its binding
        // exists only then.
        sheet.binding.tapToExitBtn.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
