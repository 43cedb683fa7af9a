/*
 * Shows a subscription offer screen with a header, a background image and a policy text whose
 * links can be tapped, and starts a billing processor. When billing reports it is ready, the price
 * line is filled from the listing details of the "limited1year" subscription. Tapping subscribe
 * starts that purchase, and a reported purchase is recorded through the view model before the
 * screen closes. The processor is created in onCreate and released in onDestroy.
 */
package free.translate.all.language.translator.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.subscription.purchase.viewmodel.PurchaseViewModel

import com.anjlab.android.iab.v3.BillingProcessor

import free.translate.all.language.translator.R
import free.translate.all.language.translator.ads.AdManager

import android.content.Intent

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.util.Locale

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Nullable because it is built inside the try in onCreate; if that fails, every later safe
     * call on it does nothing.
     */
    private var billingProcessor: BillingProcessor? = null
    private val viewModel: PurchaseViewModel by viewModel()

    /**
     * Falls back to the default back handling when getAd() returns null, or when show itself
     * returns null.
     */
    override fun onBackPressed() {
        // Show the pending ad if there is one, otherwise leave normally
        AdManager.getAd()?.show(this) ?: super.onBackPressed()
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same start, end and flags, so a tap opens the
     * span's URL through an ACTION_VIEW intent from this activity.
     */
    fun makeUrlSpanClickable(strBuilder: SpannableStringBuilder, p: URLSpan) {
        val start: Int = strBuilder.getSpanStart(p)
        val end: Int = strBuilder.getSpanEnd(p)
        val flags: Int = strBuilder.getSpanFlags(p)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // A failure to start a viewer, such as no app handling the URI, is printed and
                // swallowed, so a tap cannot crash the screen.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(p.url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The range was read while p was still attached, and the captured p keeps its url after
        // removal.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(p)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.navigationBarColor = Color.parseColor("#3940f6")
        window?.statusBarColor = Color.parseColor("#61ffffff")
        setContentView(R.layout.activity_free_trail)
        Timber.tag("Free_trial_onCreate").i("Free trial onCreate")
        // Any exception skips the rest of setup: if billing setup throws, the click listeners and
        // policy text are never set.
        try {

            val header = findViewById<TextView>(R.id.tvHeader)
            header.text =
                "Full Access".uppercase(Locale.ROOT) + "\n" + "All language Translate"

            val imageView = findViewById<ImageView>(R.id.ivBackground)
            com.bumptech.glide.Glide.with(imageView.context).load(R.drawable.bg_subscription)
                .apply(com.bumptech.glide.request.RequestOptions().override(600, 1000))
                .into(imageView)

            billingProcessor = BillingProcessor.newBillingProcessor(this, null, billingListener)
            // Initialization later calls onBillingInitialized, which is the only place the price
            // is requested.
            billingProcessor?.initialize()

            setupClickListeners()

            val str = getString(R.string.term_of_use_and_privacy_policy)
            val textView = findViewById<TextView>(R.id.tvPrivacyPolicy)
            setHtmlWithLinks(textView, str)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setupClickListeners() {

        findViewById<AppCompatButton>(R.id.btnSubscribe)?.setOnClickListener {
            onSubscribeClicked(it)
        }

        findViewById<ImageView>(R.id.btnExit)?.setOnClickListener {
            onExitClicked(it)
        }

    }

    fun setHtmlWithLinks(textView: TextView, string: String) {

        val text: Spanned
        // API 24 and up take the flag overload; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
        } else {
            text = Html.fromHtml(string)
        }

        with(text) {
            val strBuilder = SpannableStringBuilder(text)
            // The spans are copied into an array first, so replacing them inside the loop does not
            // change what is iterated.
            val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
            urls.forEach {
                makeUrlSpanClickable(
                    strBuilder, it
                )
            }
            textView.text = strBuilder
            // Without LinkMovementMethod, taps on the ClickableSpans would not be delivered.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun startSubscribeAnimation() {
        val ultraScale = AnimationUtils.loadAnimation(this, R.anim.zoomin_out)
        findViewById<AppCompatButton>(R.id.btnSubscribe).startAnimation(ultraScale)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the animation replays each time the screen becomes visible
        // again.
        startSubscribeAnimation()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubscribeClicked(view: View) {
        Timber.tag("FreeTrial_upgrade_click").i("Free trial upgrade button clicked")
        billingProcessor?.subscribe(this, "limited1year")
    }

    @Suppress("UNUSED_PARAMETER")
    fun onExitClicked(view: View) {
        onBackPressed()
    }

    fun loadPriceText() {
        billingProcessor?.getSubscriptionListingDetailsAsync("limited1year", object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsError(error: String?) {}

            override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
                if (skuDetails == null) return
                // Each entry overwrites the same view, so the last one wins; currency "USD" with
                // priceValue 9.99 shows "USD9.99".
                skuDetails.forEach {
                    findViewById<TextView>(R.id.tvPrice)?.text =
                        "After 3 days Free Trial, Yearly subscription for ${it.currency}${it.priceValue} after trial ends " +
                                "Cancel Subscription Anytime atleast 24hours before renewal"
                }
            }

        })
    }

    override fun onDestroy() {

        billingProcessor?.release()

        super.onDestroy()
    }

    /**
     * Property initializers run at construction, so this exists before onCreate passes it to the
     * processor.
     */
    private val billingListener = object : BillingProcessor.IBillingHandler {
        override fun onPurchaseHistoryRestored() {

        }

        override fun onBillingInitialized() {
            loadPriceText()
        }

        override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {

            // The productId is not checked: any purchase reported here sets the flag, saves it and
            // closes the screen.
            viewModel.setPurchased(true)
            viewModel.savePurchase()
            finish()

        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {

        }

    }
}
