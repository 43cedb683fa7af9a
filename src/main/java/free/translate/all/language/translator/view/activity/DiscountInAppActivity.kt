/*
 * Shows a discount offer for one yearly subscription, priced per month, and starts its purchase.
 * onCreate builds a BillingProcessor with billingHandler. When billing is ready,
 * onBillingInitialized fetches the SKU details once through loadSkuDetails, and updatePrice writes
 * the monthly figure into the price label. Both the upgrade button and the package panel call
 * startPurchase. onActivityResult hands purchase results back to the processor, which then calls
 * onProductPurchased or onBillingError. A purchase of the yearly SKU records ads-removed and
 * purchase flags in FreeTrialViewModel before the screen closes.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.anjlab.android.iab.v3.BillingProcessor

import free.translate.all.language.translator.viewModels.FreeTrialViewModel

import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails

import free.translate.all.language.translator.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DiscountInAppActivity : AppCompatActivity() {

    /**
     * Yearly price and its currency code. These defaults stay until SKU details arrive, and after
     * updatePrice divides it, price holds the per-month value.
     */
    private var price = 3950.0
    private var currency = "PKR"
    private var billingProcessor: BillingProcessor? = null

    /**
     * Cached listing of the yearly subscription. Once it is set, loadSkuDetails returns it without
     * asking the billing processor again.
     */
    private var skuDetails: SkuDetails? = null

    val freeTrialViewModel by viewModel<FreeTrialViewModel>()

    // Life cycle functions
    // ===========================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setContentView(R.layout.activity_discount_inapp)
            }

        initBillingProcessor()

        // "Upgrade now" button click
        val btnUpgradeNow = findViewById<Button>(R.id.btnUpgradeNow)
        btnUpgradeNow?.setOnClickListener {
            Timber.tag("FreeTrial_upgrade_click")
                .i("Free trial upgrade button clicked")
            startPurchase()
        }

        findViewById<ConstraintLayout>(R.id.pkgsubs).setOnClickListener {
            startPurchase()
        }
        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            Timber.tag("Discount_close_screen").i("Discount close screen clicked")
            finish()
        }

            findViewById<View>(R.id.thankstext).setOnClickListener {
                finish()
            }
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The processor returns true when the result belongs to a purchase flow it started, and
        // only other results go to the default handling.
        if (!billingProcessor!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        Timber.tag("Discount_close_screen").i("Discount close screen from backpress click")
        super.onBackPressed()

    }



    // billing processor stuff
    // ===========================================
    fun initBillingProcessor() {
        val licenceKey = resources.getString(R.string.in_app_purchases_key)
        billingProcessor = BillingProcessor(applicationContext, licenceKey, billingHandler)
    }

    /**
     * Property initializers run during construction, so this handler already exists when onCreate
     * passes it to the BillingProcessor.
     */
    private val billingHandler = object : BillingProcessor.IBillingHandler {
        override fun onBillingInitialized() {
            // Load the yearly SKU and show its price per month

            try {
                // Listing details can only be queried once billing is initialized, which is why
                // the price is filled in here rather than in onCreate.
                skuDetails = loadSkuDetails()
                updatePrice(skuDetails)
            }catch (e :Exception){
                e.printStackTrace()
            }


        }

        override fun onProductPurchased(productId: String, details: TransactionDetails?) {
            // Handle purchased product
            if (details != null && productId == "limited1year") {
                Timber.tag("Discount_subscribed").i("One year plann subscribed from Discount Activity")
                freeTrialViewModel.setAutoAdsRemoved(true)
                freeTrialViewModel.setAutoDetectionPurchased()
                finish()
            }
            finish()
        }

        override fun onPurchaseHistoryRestored() {
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
            Timber.tag("Discount_subscribed_err").i("Subscribe cancelled in Discount Activity with error code $errorCode")

        }
    }

    fun loadSkuDetails(): SkuDetails? {
        if (skuDetails == null) {
            skuDetails = billingProcessor?.getSubscriptionListingDetails("limited1year")
        }
        return skuDetails
    }

    fun getSkuDetails(): SkuDetails? = skuDetails

    fun updatePrice(skuDetails: SkuDetails?) {
        if (skuDetails != null) {
            price = skuDetails.priceValue
            currency = skuDetails.currency
            val description: String = skuDetails.description
        }
// Turns the yearly price into a monthly amount: a yearly price of 60.0 becomes 5.0, which is shown
// as 5.00.
price /=12.0

        findViewById<TextView>(R.id.pkr).text =
            currency + " : " + formatPrice(price)
    }

    fun setSkuDetails(details: SkuDetails?) {
        this.skuDetails = details
    }


    fun startPurchase() {
        billingProcessor?.apply {
            subscribe(this@DiscountInAppActivity, "limited1year")
        }
    }

    fun formatPrice(price: Double): String {
        val formatSymbol = DecimalFormatSymbols.getInstance(Locale.getDefault())
        // The pattern does not require a digit before the point, so 0.5 formats as .50, and the
        // default locale's symbols decide the separator.
        val format = DecimalFormat("#.00", formatSymbol)
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        // CEILING rounds any remainder up, so 329.1667 becomes 329.17 and 4.001 becomes 4.01.
        format.roundingMode = RoundingMode.CEILING
        return format.format(price)
    }
}
