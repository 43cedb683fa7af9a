/*
 * Shows a two-plan subscription screen (monthly and yearly), fills each plan's labels from billing
 * details and starts the Google Play Billing purchase flow for the chosen plan. onCreateView
 * creates the binding and registers two kinds of observer. The first watches each plan's
 * subscription-detail LiveData, merges its offers on the IO dispatcher and writes that plan's text
 * on the main thread. The second collects acknowledged purchases, saves the premium flag through
 * the splash view model's repository and closes the screen. The field `selected` is shared by the
 * plan cards and the subscribe button and decides which SKU is bought. Both view models are
 * activity-scoped, so the flags they hold outlive this fragment; onDestroyView and onDestroy reset
 * them.
 */
package free.translate.all.language.translator.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.fast.billingclient.utils.BillingConstant
import com.fast.billingclientkoin.billing.enums.BillingState
import com.fast.billingclientkoin.billing.model.InAppCompleteRequiredDetail
import com.fast.billingclientkoin.utils.printLine
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ActivityFreeTrailBinding
import free.translate.all.language.translator.databinding.SubDetailsDialogBinding
import free.translate.all.language.translator.util.LocaleHelper
import free.translate.all.language.translator.util.OncePerDayBPAds
import free.translate.all.language.translator.util.OncePerDayInAppManager
import free.translate.all.language.translator.util.isComingFromAd
import free.translate.all.language.translator.util.setComingFromAd
import free.translate.all.language.translator.util.setOnSingleClickListener
import free.translate.all.language.translator.util.setSubscriptionScreenShow
import free.translate.all.language.translator.util.underline
import free.translate.all.language.translator.viewModels.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import com.fast.billingclientkoin.billing.BillingProcessorViewModel

/**
 * Paywall fragment whose view state lives in `binding`, with billing data and purchase events
 * coming from the activity-scoped view models.
 */
class SubscriptionFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     * Every callback below writes through it.
     */
    lateinit var binding: ActivityFreeTrailBinding
    /**
     * Holds the last monthly detail given to setMonthlyRecord, after its amount fields have been
     * rewritten there.
     */
    private var monthDetail: InAppCompleteRequiredDetail? = null
    private var yearlyDetail: InAppCompleteRequiredDetail? = null

    /**
     * Activity-scoped, so this instance is shared with the host activity and any other fragment of
     * that activity.
     */
    val splashViewModel: SplashViewModel by activityViewModel()
    val billingViewModel: BillingProcessorViewModel by activityViewModel()

    /**
     * 1 means monthly and 2 means yearly. It starts at 2, so yearly is chosen until a card is
     * tapped, and any value other than 1 buys the yearly SKU.
     */
    var selected = 2

    /**
     * Lazy because getString needs an attached context; it is first read in observeBillingDetails
     * while the fragment is attached.
     */
    val monthlySku: String by lazy {
        getString(BillingConstant.basicSubscription)
    }

    val yearlySku: String by lazy {
        getString(BillingConstant.yearSubscription)
    }

    /**
     * Built from the application context in onViewCreated and null until then, hence the safe
     * calls.
     */
    private var oncePerDayManager: OncePerDayInAppManager? = null
    private var oncePerDayBPAds: OncePerDayBPAds? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, so nothing is attached here; the fragment manager adds the
        // returned root. Both observers are registered after this assignment because their
        // callbacks write into the binding.
        binding = ActivityFreeTrailBinding.bind(inflater.inflate(R.layout.activity_free_trail, null, false))
        observeBillingDetails()
        observeNewPurchase()
        return binding.root
    }


    private fun observeNewPurchase() {
        // Held in a variable so the collector can cancel its own coroutine once a purchase has
        // been handled.
        var job: Job? = null
        // Runs on IO; collectLatest cancels the block for an older emission when a newer one
        // arrives.
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            billingViewModel.isNewPurchaseAcknowledged().collectLatest { events ->
                printLine("PurchaseAcknowledged: ${billingViewModel.isUserPremium()}")
                // A null event or already-handled content yields a null state, which falls through
                // to the else branch and does nothing.
                when (events?.getContentIfNotHandled()?.state) {


                    BillingState.ProductPurchased -> {
                        // Stores the current premium flag before the screen closes, so ad removal
                        // reflects the new purchase.
                        splashViewModel.dataRepositry.setAutoAdsRemoved(billingViewModel.isUserPremium())
                        printLine("PurchaseAcknowledged: ${billingViewModel.isUserPremium()}")
                        // Back navigation touches the activity, so it is moved to the main thread.
                        withContext(Dispatchers.Main) {
                            activity?.onBackPressed()
                            // Cancelling the outer job stops further emissions from being handled
                            // after the first purchase. The cancellation takes effect at the
                            // collector's next suspension point.
                            job?.cancel()
                            job = null

                        }

                    }


                    else -> Unit
                }
            }
        }
    }


    private fun observeBillingDetails() {
                printLine("SubscriptionActivity:: monthlySku:$monthlySku $yearlySku:$yearlySku")
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        // Null emissions are ignored.
        billingViewModel.getDetailSubscriptionBySkuLive(monthlySku).observe(viewLifecycleOwner) {
            printLine("SubscriptionActivity:: $it")
            if (it != null) {
                // The offer lookup and merge run on IO, and only the finished detail is handed to
                // the main thread.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val subscriptionOfferList = billingViewModel.getSubscriptionOffers(monthlySku)
                    val inAppCompleteRequiredDetail =
                        billingViewModel.extractAndMergeSubscriptionDetail(
                            it,
                            subscriptionOfferList
                        )

                        printLine("SubscriptionActivity:: $inAppCompleteRequiredDetail")

                    withContext(Dispatchers.Main) {
                        // Passes the fragment's binding; setMonthlyRecord writes only the monthly
                        // views.
                        setMonthlyRecord(binding, inAppCompleteRequiredDetail)
                    }

                }
            }
        }

        // Same path as the monthly observer but for the yearly SKU. Each observer writes only its
        // own plan's views, so the two results may arrive in either order.
        billingViewModel.getDetailSubscriptionBySkuLive(yearlySku).observe(viewLifecycleOwner) {
            if (it != null) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val subscriptionOfferList = billingViewModel.getSubscriptionOffers(yearlySku)

                    val inAppCompleteRequiredDetail =
                        billingViewModel.extractAndMergeSubscriptionDetail(
                            it,
                            subscriptionOfferList
                        )

                    withContext(Dispatchers.Main) {
                        setYearlyRecord(binding, inAppCompleteRequiredDetail)
                    }

                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Applies the locale helper to the attaching context before any strings are read.
        LocaleHelper.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Free_trial_onCreate").i("Free trial onCreate")
        billingViewModel.startBillingConnection()
        // With no context, none of the entry tracking below runs.
        context?.let {
            oncePerDayManager = OncePerDayInAppManager(it.applicationContext)
            oncePerDayBPAds = OncePerDayBPAds(it.applicationContext)
            // Entry from splash marks the premium screen as showing and clears the splash flag, so
            // a later opening is not counted as a splash entry. It then records the once-per-day
            // view for in-app prompts.
            if (splashViewModel.isComingFromSplash) {
                splashViewModel.isPremiumShowing = true
                splashViewModel.isComingFromSplash = false
                oncePerDayManager?.premiumScreenViewedOnce()
            } else {
                // Otherwise a view is counted only when the screen was reached from an ad. The
                // flag is cleared so one arrival is counted once.
                if (isComingFromAd) {
                    setComingFromAd(false)
                    oncePerDayBPAds?.premiumScreenViewedOnce()
                }
            }
        }
        // Set whether or not a context was available; onDestroyView and onDestroy set it back to
        // false.
        setSubscriptionScreenShow(true)
        // An exception thrown anywhere in the listener setup skips the rest of the wiring and is
        // only printed.
        try {
            setClickListenr()

            binding.tvPrivacyPolicy.underline()
            // Opens the page with ACTION_VIEW; the catch covers devices with no activity able to
            // handle the intent.
            binding.tvPrivacyPolicy.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.apps-legal.example/privacy-policy-apps.html")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            binding.tvTermofUse.underline()
            binding.tvTermofUse.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.apps-legal.example/privacy-policy-apps.html")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }


            // The card only records the choice and restyles itself; the subscribe button reads
            // `selected` later.
            binding.monthlySelectedView.setOnClickListener {
                selected = 1
                setMonthlyView()
            }

            binding.yearlySelectedView.setOnClickListener {
                selected = 2
                setYearlyView()
            }

            // Builds a new details dialog on every tap, styled with PremDetailDialog.
            val okListener: View.OnClickListener = View.OnClickListener {

                context?.let {
                    val builder = AlertDialog.Builder(it, R.style.PremDetailDialog)
                    val inflater: LayoutInflater = layoutInflater
                    // This local binding shadows the fragment's field, so inside this listener
                    // `binding` refers to the dialog layout.
                    val binding = SubDetailsDialogBinding.inflate(inflater)
                    builder.setView(binding.root)
                    val dialog = builder.create()
                    dialog.show()

                    // The OK button is the dialog's explicit close action.
                    binding.okTextID.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.setOnCancelListener {
                        dialog.dismiss()
                    }
                    dialog.setOnDismissListener {
                        dialog.dismiss()
                    }
                }


            }
            binding.tvDetail.underline()
            binding.tvDetail.setOnClickListener(okListener)


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Highlights the monthly card and dims the yearly one; setYearlyView is its mirror. Colours
     * need a context, so nothing changes while detached.
     */
    private fun setMonthlyView() {
        context?.let {
            binding.monthlySelectedView.setBackgroundResource(R.drawable.bg_selected)
            binding.monthlySelectedUnselectedIV.setImageResource(R.drawable.selected_icon)
            binding.tvMonthlyPlan
                .setTextColor(ContextCompat.getColor(it, R.color.white))

            binding.tvMonthlyPlanPrice
                .setTextColor(ContextCompat.getColor(it, R.color.white))
            binding.yearlySelectedView.setBackgroundResource(R.drawable.bg_unselected)
            binding.yearlySelectedUnselectedIV.setImageResource(R.drawable.unselected_icon)
            binding.tvYearlyPlan
                .setTextColor(ContextCompat.getColor(it, R.color.black))

            binding.tvYearlyPlanPrice
                .setTextColor(ContextCompat.getColor(it, R.color.gray_color))
        }

    }

    /**
     * Highlights the yearly card and dims the monthly one, using the same resources as
     * setMonthlyView with the roles swapped.
     */
    private fun setYearlyView() {
        context?.let {

            binding.yearlySelectedView.setBackgroundResource(R.drawable.bg_selected)
            binding.yearlySelectedUnselectedIV.setImageResource(R.drawable.selected_icon)
            binding.tvYearlyPlan
                .setTextColor(ContextCompat.getColor(it, R.color.white))

            binding.tvYearlyPlanPrice
                .setTextColor(ContextCompat.getColor(it, R.color.white))
            binding.monthlySelectedView.setBackgroundResource(R.drawable.bg_unselected)
            binding.monthlySelectedUnselectedIV.setImageResource(R.drawable.unselected_icon)
            binding.tvMonthlyPlan
                .setTextColor(ContextCompat.getColor(it, R.color.black))

            binding.tvMonthlyPlanPrice
                .setTextColor(ContextCompat.getColor(it, R.color.gray_color))
        }

    }


    override fun onStart() {
        super.onStart()
    }


    /**
     * Replaces a URLSpan with a ClickableSpan that covers the same range and flags and opens the
     * span's URL with ACTION_VIEW.
     */
    protected fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // The positions are read before removeSpan because, once the span is removed, getSpanStart
        // and getSpanEnd return -1.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(span.url)
                    )
                    // After detach the context is null and the tap does nothing.
                    context?.startActivity(browserIntent)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }


    /**
     * Wires the purchase button and the exit button, whose bindings are nullable and so use safe
     * calls.
     */
    fun setClickListenr() {
        binding.btnSubscribe?.setOnSingleClickListener {
            Timber.tag("FreeTrial_upgrade_click").i("Free trial upgrade button clicked")

            // For example, `selected` = 2 resolves yearSubscription, the same string as yearlySku;
            // only 1 resolves basicSubscription.
            val subId= if (selected == 1)
                getString(BillingConstant.basicSubscription)
            else
                getString(BillingConstant.yearSubscription)
            startSubscriptionPurchase(subId)
        }
        binding.btnExit?.setOnClickListener {
            // Clears the premium-showing flag before leaving so the shared view model does not
            // report the screen as open.
            splashViewModel.isPremiumShowing = false
            // Both branches close through back handling; the first calls TextRecognitionActivity's
            // own onBackPressed.
            if (activity is TextRecognitionActivity){
                (activity as? TextRecognitionActivity)?.onBackPressed()
            }else{
                activity?.onBackPressed()
            }

        }
    }


    /**
     * Names the two plan kinds this screen offers.
     */
    enum class PackageType {
        MONTH_SUBSCRIPTION, YEARLY_SUBSCRIPTION
    }


    /**
     * Builds the flow parameters off the main thread through the view model. A null result means
     * the product cannot be bought, and that is only logged.
     */
    private fun startSubscriptionPurchase(sku: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            printLine("Billing client startSubscriptionPurchase sku $sku")


            val billingFlowParams: BillingFlowParams? =
                billingViewModel.launchPurchaseSubscription(sku)

            printLine("Billing client billingFlowParams $billingFlowParams")

            if (billingFlowParams != null) {

                // The client comes from the view model and must report isReady, meaning it is
                // connected, before a flow is launched.
                val billingClient = billingViewModel.getBillingClient


                if (billingClient?.isReady == true) {
                    printLine("Billing client connected")
                    // A detached fragment has no activity, which makes billingResult null and
                    // takes the failure-log branch.
                    val billingResult = activity?.let {
                        billingClient.launchBillingFlow(it, billingFlowParams)
                    }
                    if (billingResult != null) {
                        printLine("Billing Result not null")
                        // OK only means the purchase sheet opened. The purchase itself is reported
                        // through isNewPurchaseAcknowledged in observeNewPurchase.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // You can handle success here
                            printLine("Billing flow launched successfully")
                        } else {
                            // Handle failure
                            printLine("Failed to launch billing flow: ${billingResult.debugMessage}")
                        }
                    } else {
                        printLine("Failed to create billing flow params or product not purchasable.")
                    }
                } else {
                    // BillingClient is missing or not connected
                    printLine("Billing client is not ready.")
                }
            } else {
                printLine("Failed to create billing flow params or product not purchasable.")
            }
        }
    }


    override fun onDestroy() {
        // Saves the premium flag again, so it is recorded even when the user leaves without
        // buying.
        splashViewModel.dataRepositry.setAutoAdsRemoved(billingViewModel.isUserPremium())
        setSubscriptionScreenShow(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is cleared together with the view, and onDestroy resets the screen-shown flag
        // once more.
        splashViewModel.isPremiumShowing = false
        setSubscriptionScreenShow(false)
    }


    /**
     * Mutates the given detail in place. When an offer is available, amount becomes offerAmount
     * and formatedAmount becomes offerFormatedAmount; otherwise the actual amount values are used.
     * The free-trial flag never changes the price chosen.
     */
    internal fun setMonthlyRecord(
        binding: ActivityFreeTrailBinding,
        inAppCompleteRequiredDetail: InAppCompleteRequiredDetail
    ) {
        monthDetail = inAppCompleteRequiredDetail
        inAppCompleteRequiredDetail.formatedAmount = when {
            !inAppCompleteRequiredDetail.isOfferAvailable &&
                    !inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.actualAmount
                inAppCompleteRequiredDetail.formatedActualAmount
            }
            !inAppCompleteRequiredDetail.isOfferAvailable &&
                    inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.actualAmount
                inAppCompleteRequiredDetail.formatedActualAmount
            }
            inAppCompleteRequiredDetail.isOfferAvailable &&
                    !inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.offerAmount
                inAppCompleteRequiredDetail.offerFormatedAmount
            }
            inAppCompleteRequiredDetail.isOfferAvailable &&
                    inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.offerAmount
                inAppCompleteRequiredDetail.offerFormatedAmount
            }
            else -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.actualAmount
                inAppCompleteRequiredDetail.formatedActualAmount
            }
        }


        // With a trial and readableDuration 7, the label is the monthly string, then " - ", then
        // "7", then the day_trial string. Without a trial it is the monthly string alone.
        val pricePlan = if (inAppCompleteRequiredDetail.isFreeTrailAvailable) {
            "${getString(R.string.monthly)} - ${inAppCompleteRequiredDetail.readableDuration}${getString(R.string.day_trial)}"
        } else
            getString(R.string.monthly)
       printLine("SubscriptionScreen onViewBindingCreated: setMonthlyRecord Price:" + pricePlan + " and offerAmount:" + inAppCompleteRequiredDetail.offerFormatedAmount)
        // Uses the raw amount chosen above, not the formatted one. For example, currency USD and
        // amount 4.99 give "Then USD 4.99/" followed by the monthly string.
        val finalPrice =
            "${"Then"} ${inAppCompleteRequiredDetail.currency} ${inAppCompleteRequiredDetail.amount}/${getString(R.string.monthly)}"
        printLine("SubscriptionScreen onViewBindingCreated: setMonthlyRecord finalAmount:$finalPrice")
        binding.tvMonthlyPlan.text = pricePlan
        // The price line is made visible only once a detail has arrived.
        binding.tvMonthlyPlanPrice.apply {
            visibility = View.VISIBLE
            text = finalPrice
        }
    }

    /**
     * Applies the same price rules as setMonthlyRecord to the yearly plan and stores the result in
     * yearlyDetail.
     */
    internal fun setYearlyRecord(
        binding: ActivityFreeTrailBinding,
        inAppCompleteRequiredDetail: InAppCompleteRequiredDetail
    ) {

        yearlyDetail = inAppCompleteRequiredDetail

        inAppCompleteRequiredDetail.formatedAmount = when {
            !inAppCompleteRequiredDetail.isOfferAvailable && !inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.actualAmount
                inAppCompleteRequiredDetail.formatedActualAmount
            }
            !inAppCompleteRequiredDetail.isOfferAvailable && inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.actualAmount
                inAppCompleteRequiredDetail.formatedActualAmount
            }
            inAppCompleteRequiredDetail.isOfferAvailable && !inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.offerAmount
                inAppCompleteRequiredDetail.offerFormatedAmount
            }
            inAppCompleteRequiredDetail.isOfferAvailable && inAppCompleteRequiredDetail.isFreeTrailAvailable -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.offerAmount
                inAppCompleteRequiredDetail.offerFormatedAmount
            }
            else -> {
                inAppCompleteRequiredDetail.amount = inAppCompleteRequiredDetail.actualAmount
                inAppCompleteRequiredDetail.formatedActualAmount
            }
        }

        // Without a trial the yearly label uses yearly_best_value instead of the plain yearly
        // string.
        val pricePlan = if (inAppCompleteRequiredDetail.isFreeTrailAvailable) {
            "${getString(R.string.yearly)} - ${inAppCompleteRequiredDetail.readableDuration}${getString(R.string.day_trial)}"
        } else
            getString(R.string.yearly_best_value)

        printLine("SubscriptionScreen onViewBindingCreated: setYearlyRecord Price:" + pricePlan + " and offerAmount:" + inAppCompleteRequiredDetail.offerFormatedAmount)


        // Built the same way as the monthly line, but ends with the yearly string and a trailing
        // space.
        val finalPrice =
            "${"Then"} ${inAppCompleteRequiredDetail.currency} ${inAppCompleteRequiredDetail.amount}/${getString(R.string.yearly)} "
        printLine("SubscriptionScreen onViewBindingCreated: setYearlyRecord finalAmount:$finalPrice")

        binding.tvYearlyPlan.text = pricePlan

        binding.tvYearlyPlanPrice.apply {
            visibility = View.VISIBLE
            text = finalPrice
        }

    }
}
