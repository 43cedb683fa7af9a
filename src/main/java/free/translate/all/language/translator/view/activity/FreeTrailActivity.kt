/*
 * Lets the user choose between a monthly and a yearly subscription plan and buy the chosen one.
 * isMonthlyPlan holds the choice: the two plan panels set it and call highlightPlan, and the
 * upgrade button reads it to decide which SKU to subscribe to. The BillingProcessor created in
 * onCreate calls billingHandler. That handler loads both SKUs and writes their prices once billing
 * is ready, and on a completed purchase it marks ads removed and the purchase recorded in
 * FreeTrialViewModel. onCreate also turns the terms-of-service HTML string into text whose links
 * open in a browser.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.anjlab.android.iab.v3.BillingProcessor

import free.translate.all.language.translator.viewModels.FreeTrialViewModel

import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails

import free.translate.all.language.translator.R

import org.jetbrains.anko.browse
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class FreeTrailActivity : AppCompatActivity() {

    private var billingProcessor: BillingProcessor? = null
    private var monthlySku: SkuDetails? = null
    private var yearlySku: SkuDetails? = null
    /**
     * Starts false, so the yearly plan is the selected one when the screen opens, and
     * highlightPlan in onCreate draws that state.
     */
    private var isMonthlyPlan = false

    val freeTrialViewModel by viewModel<FreeTrialViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag("Free_trial_onCreate").i("Free trial onCreate")
        try {
        setContentView(R.layout.activity_free_trail)
        setupViews()
        // The handler object is already built by property initialization, so it can be passed here
        // even though it is declared later in the class.
        billingProcessor = BillingProcessor(
            applicationContext,
            resources.getString(R.string.in_app_purchases_key),
            billingHandler
        )

        val localizedTOSUrl = resources.getString(R.string.our_term_of_services_applies_to_all_purchases)
        setHtmlText(findViewById(R.id.tvBottomTermsOfServices), localizedTOSUrl)

        highlightPlan(isMonthlyPlan)
        }catch (e :Exception){
            e.printStackTrace()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (billingProcessor != null) {
            // Results that the processor claims for its own purchase flow are not passed on to the
            // default handling.
            if (!billingProcessor!!.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun loadMonthlySku() {
        monthlySku = billingProcessor?.getSubscriptionListingDetails("freetrail")
    }

    fun getMonthlySku(): SkuDetails? = monthlySku

    private fun loadYearlySku() {
        yearlySku = billingProcessor?.getSubscriptionListingDetails("limited1year")
    }

    fun getYearlySku(): SkuDetails? = yearlySku

    fun isMonthlyPlan(): Boolean = isMonthlyPlan

    fun setupViews() {
        // The SKU is chosen at click time, so whichever panel was tapped last decides between the
        // monthly and the yearly subscription.
        findViewById<Button>(R.id.btnUpgradeNow)?.setOnClickListener {
            Timber.tag("FreeTrial_upgrade_click").i("Free trial upgrade button clicked")
            if (isMonthlyPlan()) {
                billingProcessor?.subscribe(this@FreeTrailActivity, "freetrail")
            } else {
                billingProcessor?.subscribe(this@FreeTrailActivity, "limited1year")
            }
        }

        findViewById<RelativeLayout>(R.id.rlMonthy).setOnClickListener {
            setMonthlyPlan(true)
            highlightPlan(isMonthlyPlan())

        }

        findViewById<RelativeLayout>(R.id.rlYearly).setOnClickListener {
            setMonthlyPlan(false)
            highlightPlan(isMonthlyPlan())

        }

        findViewById<ImageView>(R.id.closeImg)?.setOnClickListener {
            finish()
        }
    }

    private val billingHandler = object : BillingProcessor.IBillingHandler {

        // Subscription details can only be read after initialization, so both prices are fetched
        // and shown from here. A failure while loading or drawing is only printed.
        override fun onBillingInitialized() {
            // Load both SKUs and show their prices
            try {
                loadMonthlySku()
                loadYearlySku()
                updateMonthlyPrice(getMonthlySku())
                updateYearlyPrice(getYearlySku())
            } catch(e : Exception) {
                e.printStackTrace()
            }
        }

        override fun onPurchaseHistoryRestored() {
        }

        // Any product with non-null transaction details counts as bought, whichever SKU it is.
        // Without details the screen stays open.
        override fun onProductPurchased(productId: String, details: TransactionDetails?) {
            // Handle purchased (subscribed) product
            if (details != null) {
                freeTrialViewModel.setAutoAdsRemoved(true)
                freeTrialViewModel.setAutoDetectionPurchased()
                finish()
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {

        }
    }

    /**
     * The text is built by plain concatenation of the currency code and the Double price. Currency
     * USD with 4.99 gives USD4.99/ followed by the per_month string, and a whole price such as 5.0
     * keeps its .0.
     */
    fun updateMonthlyPrice(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            try {
                findViewById<TextView>(R.id.tvMonthlyPrice).text =
                    skuDetails.currency + skuDetails.priceValue + "/" + getString(R.string.per_month)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateYearlyPrice(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            try {
                findViewById<TextView>(R.id.tvYearlyPrice).text =
                    skuDetails.currency + skuDetails.priceValue + "/" + getString(R.string.year)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setMonthlyPlan(monthlyPlan: Boolean) {
        isMonthlyPlan = monthlyPlan
    }

    /**
     * The selected panel gets the bg_yearly_free_trial drawable and a white header. The other
     * panel gets bg_monthly_free_trial and a dark grey header, whichever plan it stands for.
     */
    private fun highlightPlan(monthlyPlan: Boolean) {
        if (monthlyPlan) {
            findViewById<RelativeLayout>(R.id.rlMonthy).setBackgroundResource(R.drawable.bg_yearly_free_trial)
            findViewById<RelativeLayout>(R.id.rlYearly).setBackgroundResource(R.drawable.bg_monthly_free_trial)
            findViewById<TextView>(R.id.tvMonthlyHeader).setTextColor(
                ContextCompat.getColor(
                    this@FreeTrailActivity,
                    R.color.white
                )
            )
            findViewById<TextView>(R.id.tvYearlyHeader).setTextColor(
                ContextCompat.getColor(
                    this@FreeTrailActivity,
                    R.color.dark_grey
                )
            )
        } else {
            findViewById<RelativeLayout>(R.id.rlYearly).setBackgroundResource(R.drawable.bg_yearly_free_trial)
            findViewById<RelativeLayout>(R.id.rlMonthy).setBackgroundResource(R.drawable.bg_monthly_free_trial)
            findViewById<TextView>(R.id.tvMonthlyHeader).setTextColor(
                ContextCompat.getColor(
                    this@FreeTrailActivity,
                    R.color.dark_grey
                )
            )
            findViewById<TextView>(R.id.tvYearlyHeader).setTextColor(
                ContextCompat.getColor(
                    this@FreeTrailActivity,
                    R.color.white
                )
            )
        }
    }


    fun setHtmlText(text: TextView, html: String) {
        // Android N added the flags argument, and FROM_HTML_MODE_LEGACY keeps the older parsing
        // that the one-argument call uses below N.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        // Copying into a SpannableStringBuilder makes the spans editable, so each URLSpan can be
        // swapped for a clickable one.
        val stringBuilder = SpannableStringBuilder(spanned)
        val urls = stringBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(stringBuilder, span)
        }
        text.text = stringBuilder
        // Without LinkMovementMethod the TextView does not deliver taps to the clickable spans.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same start, end and flags. The new span
     * opens the URL through Anko's browse and prints any exception instead of crashing. The
     * URLSpan is removed so that only the new span handles the tap.
     */
    fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    this@FreeTrailActivity.browse(span.url)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    companion object

}
