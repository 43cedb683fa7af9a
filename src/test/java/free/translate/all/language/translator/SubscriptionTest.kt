/*
 * Drives the app's subscription screens, which are SubscriptionFragment, SubscriptionActivity,
 * FreeTrailActivity, DiscountInAppActivity and the PaywallUi screen, over the billing module wired
 * through Koin. Each test builds its screen with Robolectric and then pumps the main looper
 * through waitUntil while Room and coroutine threads post back. It asserts on what the screen
 * shows, on the billing view model's events and premium flag, on log lines, toasts and dialogs,
 * and on whether the screen finishes. Two tests grant premium by hand: one passes a Purchase to
 * the billing wrapper's purchase listener, the other writes the module's premium flag. tearDown
 * stops Koin and removes the logging tree, so every test starts from a fresh context.
 */
package free.translate.all.language.translator

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.fast.billingclientkoin.billing.BillingClientWrapper
import com.fast.billingclientkoin.billing.BillingProcessorViewModel
import com.fast.billingclientkoin.billing.enums.BillingErrors
import com.fast.billingclientkoin.billing.enums.BillingState
import com.fast.billingclientkoin.utils.SharedPreferencesWrapper
import com.selnodex.ui.SelnodexPaywallView
import free.translate.all.language.translator.view.activity.DiscountInAppActivity
import free.translate.all.language.translator.view.activity.FreeTrailActivity
import free.translate.all.language.translator.view.activity.SubscriptionActivity
import free.translate.all.language.translator.view.activity.SubscriptionFragment
import free.translate.all.language.translator.view.activity.paywall.PaywallUi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

/**
 * The subscription screens over the billing stand-ins: each shows its offer, a purchase attempt
 * ends unpaid, closing goes back where the screen's code goes, and premium stays locked unless a
 * test hands the app a purchase.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * These are messages captured by the tree below, which is planted only by the discount test
     * that reads them.
     */
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged.add(message)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Timber throws when asked to uproot a tree that was never planted, so the check keeps the
        // tests that never plant it from failing here.
        if (Timber.forest().contains(tree)) Timber.uproot(tree)
    }

    /** Runs the main looper until [done] holds, letting the Room and coroutine threads work. */
    private fun waitUntil(done: () -> Boolean) {
        // The limit is 10 seconds of wall-clock time. A timeout does not fail on its own: the
        // helper idles once more and returns, and the caller's next assertion fails. waitUntil {
        // false } is therefore a fixed 10-second settle.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // idle() runs only tasks that are due now. The sleep between passes gives background
            // threads time to post their results to the looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens SubscriptionFragment the way HomeFragment does, over a host screen. */
    private fun openSubscriptionFragment(): Pair<AppCompatActivity, SubscriptionFragment> {
        // The host is a bare AppCompatActivity, and the fragment replaces its content view.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SubscriptionFragment()
        host.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
        waitUntil { fragment.isResumed }
        return host to fragment
    }

    @Test
    fun subscriptionFragmentShowsPlansAndAPurchaseEndsUnpaid() {
        val (host, fragment) = openSubscriptionFragment()
        val billing: BillingProcessorViewModel = fragment.billingViewModel
        // The monthly label comes from resources and is shown before billing connects.
        assertEquals(host.getString(R.string.monthly), fragment.binding.tvMonthlyPlan.text.toString())
        assertFalse(billing.isUserPremium())

        // The store's prices reach the plans once billing is connected.
        billing.startBillingConnection()
        // Each plan's price arrives on its own, so the wait is for both.
        waitUntil {
            // Waiting on only one price would leave the other still GONE, and its assertion would
            // race.
            fragment.binding.tvYearlyPlanPrice.visibility == View.VISIBLE &&
                fragment.binding.tvMonthlyPlanPrice.visibility == View.VISIBLE
        }
        assertEquals("Then USD 4.99/Monthly", fragment.binding.tvMonthlyPlanPrice.text.toString())
        // The expected yearly text ends with a space and the monthly text does not. The assertions
        // compare exact strings, so that space must be kept.
        assertEquals("Then USD 29.99/Yearly ", fragment.binding.tvYearlyPlanPrice.text.toString())

        // In this setup the purchase flow ends in a billing error, which the view model publishes
        // as an event holding a state and an error type.
        fragment.binding.btnSubscribe.performClick()
        waitUntil { billing.isNewPurchaseAcknowledged().value != null }
        val event = billing.isNewPurchaseAcknowledged().value!!.peekContent()
        assertEquals(BillingState.BillingError, event.state)
        assertEquals(BillingErrors.USER_CANCEL, event.errorType)
        assertEquals("User Canceled for Subscription.", event.errorType!!.error)
        assertFalse(billing.isUserPremium())
        // A cancelled purchase leaves the fragment in place and the user not premium.
        assertTrue(fragment.isAdded)

        // Closing goes back to the screen that opened it.
        fragment.binding.btnExit.performClick()
        // Leaving the host not finishing shows that exit only removed the fragment.
        waitUntil { !fragment.isAdded }
        assertFalse(fragment.isAdded)
        assertFalse(host.isFinishing)
    }

    @Test
    fun subscriptionFragmentShowsTheSubscriptionDetails() {
        val (_, fragment) = openSubscriptionFragment()
        fragment.binding.tvDetail.performClick()
        // No condition is awaited, so the click's dialog gets the full settle time before the
        // latest dialog is taken.
        waitUntil { false }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's OK view dismisses it.
        dialog.findViewById<View>(R.id.okTextID).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun subscriptionFragmentClosesAsPremiumWhenATestHandsItAPurchase() {
        val (_, fragment) = openSubscriptionFragment()
        val billing = fragment.billingViewModel
        billing.startBillingConnection()
        waitUntil { fragment.binding.tvYearlyPlanPrice.visibility == View.VISIBLE }
        assertFalse(billing.isUserPremium())

        // Test-only: the store reports a bought yearly subscription.
        val purchase = Purchase(
            """{"productId":"yearly_subscription","purchaseState":0,"acknowledged":false,"purchaseToken":"test-token"}""",
            ""
        )
        // The purchase is fed to the billing wrapper's listener with an OK result. The fragment
        // should then close and premium should turn on, and the wait is for both.
        getKoin().get<BillingClientWrapper>().onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase)
        )
        waitUntil { !fragment.isAdded && billing.isUserPremium() }
        assertTrue(billing.isUserPremium())
        assertFalse(fragment.isAdded)
    }

    @Test
    fun subscriptionActivityShowsOfferStaysUnpaidAndCloses() {
        // setup() takes the activity through create, start and resume before the settle.
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        waitUntil { false }
        val header = activity.findViewById<TextView>(R.id.tvHeader).text.toString()
        // The header is two lines joined by a newline, and it must match exactly.
        assertEquals("FULL ACCESS\nAll language Translate", header)

        activity.findViewById<View>(R.id.btnSubscribe).performClick()
        waitUntil { false }
        assertFalse(activity.isFinishing)
        // The premium flag that the billing module keeps in shared preferences stays false after
        // the subscribe attempt.
        assertFalse(SharedPreferencesWrapper(activity).getBoolean("is_premium"))

        activity.findViewById<View>(R.id.btnExit).performClick()
        // Exit finishes the activity right away, with no looper pass needed.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun freeTrailActivityShowsPlansStaysUnpaidAndCloses() {
        val activity = Robolectric.buildActivity(FreeTrailActivity::class.java).setup().get()
        waitUntil { false }
        assertEquals(activity.getString(R.string.yearly), activity.findViewById<TextView>(R.id.tvYearlyHeader).text.toString())

        // Tapping the monthly row switches the plan, and isMonthlyPlan reports the switch.
        activity.findViewById<View>(R.id.rlMonthy).performClick()
        assertTrue(activity.isMonthlyPlan())
        activity.findViewById<View>(R.id.btnUpgradeNow).performClick()
        waitUntil { false }
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.closeImg).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun discountActivityShowsItsPriceAndReportsTheCancelledPurchase() {
        Timber.plant(tree)
        val activity = Robolectric.buildActivity(DiscountInAppActivity::class.java).setup().get()
        waitUntil { false }
        // The discount price is expected as exactly this string, spaced colon included.
        assertEquals("USD : 2.50", activity.findViewById<TextView>(R.id.pkr).text.toString())

        activity.findViewById<View>(R.id.btnUpgradeNow).performClick()
        // The wait ends on the first log line with this prefix. The exact message, error code
        // included, is then checked against all lines captured so far.
        waitUntil { logged.any { it.startsWith("Subscribe cancelled") } }
        assertTrue(logged.contains("Subscribe cancelled in Discount Activity with error code 1"))
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.closeImg).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The lambda both searches for the paywall view and stores it, so after the wait view holds
     * the last one found. The Close button being present marks the paywall as ready.
     */
    private fun openPaywall(): Pair<PaywallUi, SelnodexPaywallView> {
        // Opened as OnboardingActivity opens it, with no extras.
        val activity = Robolectric.buildActivity(PaywallUi::class.java, Intent()).setup().get()
        var view: SelnodexPaywallView? = null
        waitUntil {
            view = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view as? SelnodexPaywallView }
            view?.let { findButton(it, "Close") } != null
        }
        return activity to view!!
    }

    /**
     * This returns the first Button in depth-first child order whose label starts with the prefix,
     * or null if none does.
     */
    private fun findButton(root: View, prefix: String): Button? {
        if (root is Button && root.text.startsWith(prefix)) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) findButton(root.getChildAt(i), prefix)?.let { return it }
        }
        return null
    }

    @Test
    fun paywallShowsProductsAPurchaseFailsWithTheAppsMessageAndCloseReturnsUnpaid() {
        val (activity, view) = openPaywall()
        assertNotNull(findButton(view, "Yearly"))

        findButton(view, "Yearly")!!.performClick()
        // The purchase attempt shows this toast text, and the paywall stays open.
        assertEquals("something went wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        findButton(view, "Close")!!.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        // getBooleanExtra is given a default of true, so the assertion passes only if the result
        // intent really carries isSubscribed set to false.
        assertEquals(AppCompatActivity.RESULT_OK, result.resultCode)
        assertFalse(result.resultIntent.getBooleanExtra("isSubscribed", true))
    }

    @Test
    fun paywallReturnsSubscribedWhenATestSetsPremium() {
        val (activity, view) = openPaywall()
        // Test-only: the billing module's premium flag is set as a purchase would set it.
        SharedPreferencesWrapper(activity).putBoolean("is_premium", true)
        findButton(view, "Close")!!.performClick()
        // Here the default is false, so the extra must be present and true.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("isSubscribed", false))
    }
}
