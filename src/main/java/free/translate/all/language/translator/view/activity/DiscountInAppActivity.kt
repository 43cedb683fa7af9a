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

import c.b.a.a.a.c_2

import com.example.routesmap.viewModels.FreeTrialViewModel

import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails

import free.translate.all.language.translator.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import p.a.a_2

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DiscountInAppActivity : AppCompatActivity() {

    private var price = 3950.0
    private var currency = "PKR"
    private var billingProcessor: c_2? = null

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
            a_2.a("FreeTrial_upgrade_click")
                .c("Free trial upgrade button clicked")
            startPurchase()
        }

        findViewById<ConstraintLayout>(R.id.pkgsubs).setOnClickListener {
            startPurchase()
        }
        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            a_2.a("Discount_close_screen").c("Discount close screen clicked")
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
        if (!billingProcessor!!.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        a_2.a("Discount_close_screen").c("Discount close screen from backpress click")
        super.onBackPressed()

    }



    // billing processor stuff
    // ===========================================
    fun initBillingProcessor() {
        val licenceKey = resources.getString(R.string.in_app_purchases_key)
        billingProcessor = c_2(applicationContext, licenceKey, billingHandler)
    }

    private val billingHandler = object : c_2.c_3 {
        override fun b() {
            // Load the yearly SKU and show its price per month

            try {
                skuDetails = loadSkuDetails()
                updatePrice(skuDetails)
            }catch (e :Exception){
                e.printStackTrace()
            }


        }

        override fun a(productId: String, details: TransactionDetails?) {
            // Handle purchased product
            if (details != null && productId == "limited1year") {
                a_2.a("Discount_subscribed").c("One year plann subscribed from Discount Activity")
                freeTrialViewModel.setSubscribed(true)
                freeTrialViewModel.save()
                finish()
            }
            finish()
        }

        override fun a() {
        }

        override fun a(errorCode: Int, error: Throwable?) {
            a_2.a("Discount_subscribed_err").c("Subscribe cancelled in Discount Activity with error code $errorCode")

        }
    }

    fun loadSkuDetails(): SkuDetails? {
        if (skuDetails == null) {
            skuDetails = billingProcessor?.b("limited1year")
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
price /=12.0

        findViewById<TextView>(R.id.pkr).text =
            currency + " : " + formatPrice(price)
    }

    fun setSkuDetails(details: SkuDetails?) {
        this.skuDetails = details
    }


    fun startPurchase() {
        billingProcessor?.apply {
            a(this@DiscountInAppActivity, "limited1year")
        }
    }

    fun formatPrice(price: Double): String {
        val formatSymbol = DecimalFormatSymbols.getInstance(Locale.getDefault())
        val format = DecimalFormat("#.00", formatSymbol)
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 2
        format.roundingMode = RoundingMode.CEILING
        return format.format(price)
    }
}
