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

import e.a.a.a.a.i_2

import free.translate.all.language.translator.R
import free.translate.all.language.translator.ads.AdManager

import n.a.a.b

import org.koin.androidx.viewmodel.ext.android.viewModel

import p.a.a

import java.util.Locale

class SubscriptionActivity : AppCompatActivity() {
    private var billingProcessor: i_2? = null
    private val viewModel: PurchaseViewModel by viewModel()

    override fun onBackPressed() {
        // Show the pending ad if there is one, otherwise leave normally
        AdManager.getAd()?.d(this) ?: super.onBackPressed()
    }

    fun makeUrlSpanClickable(strBuilder: SpannableStringBuilder, p: URLSpan) {
        val start: Int = strBuilder.getSpanStart(p)
        val end: Int = strBuilder.getSpanEnd(p)
        val flags: Int = strBuilder.getSpanFlags(p)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                try {
                    this@SubscriptionActivity.b(p.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(p)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.navigationBarColor = Color.parseColor("#3940f6")
        window?.statusBarColor = Color.parseColor("#61ffffff")
        setContentView(R.layout.activity_free_trail)
        a.d("Free_trial_onCreate").f("Free trial onCreate")
        try {

            val header = findViewById<TextView>(R.id.tvHeader)
            header.text =
                "Full Access".uppercase(Locale.ROOT) + "\n" + "All language Translate"

            val imageView = findViewById<ImageView>(R.id.ivBackground)
            e.b.a.b.t(imageView.context).r(R.drawable.bg_subscription)
                .a(e.b.a.s.f_2().m0(600, 1000))
                .L0(imageView)

            billingProcessor = i_2.g0(this, null, billingListener)
            billingProcessor?.Q()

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
        } else {
            text = Html.fromHtml(string)
        }

        with(text) {
            val strBuilder = SpannableStringBuilder(text)
            val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
            urls.forEach {
                makeUrlSpanClickable(
                    strBuilder, it
                )
            }
            textView.text = strBuilder
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun startSubscribeAnimation() {
        val ultraScale = AnimationUtils.loadAnimation(this, R.anim.zoomin_out)
        findViewById<AppCompatButton>(R.id.btnSubscribe).startAnimation(ultraScale)
    }

    override fun onStart() {
        super.onStart()
        startSubscribeAnimation()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubscribeClicked(view: View) {
        a.d("FreeTrial_upgrade_click").f("Free trial upgrade button clicked")
        billingProcessor?.u0(this, "limited1year")
    }

    @Suppress("UNUSED_PARAMETER")
    fun onExitClicked(view: View) {
        onBackPressed()
    }

    fun loadPriceText() {
        billingProcessor?.K("limited1year", object : i_2.q {
            override fun a(error: String?) {}

            override fun b(skuDetails: List<SkuDetails>?) {
                if (skuDetails == null) return
                skuDetails.forEach {
                    findViewById<TextView>(R.id.tvPrice)?.text =
                        "After 3 days Free Trial, Yearly subscription for ${it.s}${it.C} after trial ends " +
                                "Cancel Subscription Anytime atleast 24hours before renewal"
                }
            }

        })
    }

    override fun onDestroy() {

        billingProcessor?.j0()

        super.onDestroy()
    }

    private val billingListener = object : i_2.o_2 {
        override fun a() {

        }

        override fun b() {
            loadPriceText()
        }

        override fun c(productId: String, purchaseInfo: PurchaseInfo?) {

            viewModel.setPurchased(true)
            viewModel.savePurchase()
            finish()

        }

        override fun d(errorCode: Int, error: Throwable?) {

        }

    }
}
