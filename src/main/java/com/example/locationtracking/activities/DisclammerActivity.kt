/*
 * Shows a policy screen whose HTML text opens its links in a Chrome Custom Tab, and holds the user
 * there until an agreement checkbox is ticked. onCreate renders the policy string through
 * setPolicyHtml, which swaps every URLSpan for a ClickableSpan built by makeSpanClickable.
 * Clicking such a span binds the Custom Tabs service and launches the link. The checkbox listener
 * keeps the agree button's clickability and colour in step with the box. The button's handler
 * writes the accepted flag to preferences, starts the next activity and finishes this one. The
 * Custom Tabs fields are shared between the service connection callbacks and the click handler.
 */
package com.example.locationtracking.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import free.translate.all.language.translator.AppPrefs as PreferenceHelper
import free.translate.all.language.translator.view.activity.FreeTrailActivity
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.R

class DisclammerActivity : AppCompatActivity() {

    /**
     * Rebuilt on every link click; it is lateinit, so reading it before the first click throws.
     */
    lateinit var customTabsIntent: CustomTabsIntent
    /**
     * Set when the Custom Tabs service connects and cleared when it disconnects.
     */
    var customTabsClient: CustomTabsClient? = null
    /**
     * Session opened from the connected client; it stays null until the first connection completes
     * and is not cleared on disconnect.
     */
    var tabsCallback: CustomTabsSession? = null
    /**
     * Replaced with a new connection object on each link click.
     */
    lateinit var mCustomTabsServiceConnection: CustomTabsServiceConnection

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and with the same flags, so
     * the link opens in a Custom Tab instead of the default handler. start, end and flags are read
     * first because they can no longer be read once the span is removed.
     */
    protected fun makeSpanClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val packageName = chromePackage
                // A new connection is made for each click; when it connects it stores the client,
                // warms it up and opens a session that later clicks pass to the builder.
                mCustomTabsServiceConnection = object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                        this@DisclammerActivity.customTabsClient = customTabsClient
                        this@DisclammerActivity.customTabsClient!!.warmup(0L)
                        tabsCallback = this@DisclammerActivity.customTabsClient!!.newSession(null)
                    }

                    override fun onServiceDisconnected(componentName: ComponentName) {
                        customTabsClient = null
                    }
                }
                // Binding completes asynchronously, so the session stored by the callback may not
                // exist yet for this click; the builder below reads tabsCallback as it is at this
                // moment.
                CustomTabsClient.bindCustomTabsService(this@DisclammerActivity, packageName, mCustomTabsServiceConnection)
                try {
                    // The builder accepts a null session, in which case the tab opens without one.
                    customTabsIntent = CustomTabsIntent.Builder(tabsCallback)
                            .setToolbarColor(ContextCompat.getColor(this@DisclammerActivity, R.color.colorPrimary))
                            .setShowTitle(true)
                            .build()
                    // span.url is parsed as given; any exception from building or launching is
                    // printed, and the click has no other effect.
                    customTabsIntent.launchUrl(this@DisclammerActivity, Uri.parse(span.url))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // Reusing the original flags keeps the same behaviour when text is inserted at the span's
        // edges.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Parses html into styled text, converts each link into a Custom Tab link and sets the result
     * on text. On any exception the error is printed and the TextView keeps its previous content.
     */
    protected fun setPolicyHtml(text: TextView, html: String) {
        try {
            val sequence: Spanned
            // The flags overload exists from API 24; FROM_HTML_MODE_LEGACY matches the
            // one-argument form used on older versions.
            if (Build.VERSION.SDK_INT >= 24) {
                sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) as Spanned
            } else {
                sequence = Html.fromHtml(html) as Spanned
            }
            // Copied into a SpannableStringBuilder so that spans can be added and removed.
            val strBuilder = SpannableStringBuilder(sequence)
            // The spans are collected into an array first, so removing them inside the loop does
            // not disturb the iteration.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                makeSpanClickable(strBuilder, span)
            }
            text.text = strBuilder
            // Without LinkMovementMethod the TextView does not pass touches on to the
            // ClickableSpans.
            text.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts FreeTrailActivity from the application context; in this file the caller finishes the
     * screen right after.
     */
    fun startFreeTrail() {
        startActivity(
            Intent(
                applicationContext, FreeTrailActivity::class.java
            )
        )

    }

    // Back press is ignored on this screen
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_disclammer)

        try {
            // The button starts with the disabled colour but stays clickable; because the click
            // handler checks the box again, an unchecked tap only shows a toast.
            findViewById<Button>(R.id.agreement).setBackgroundColor(
                resources.getColor(
                    R.color.common_google_signin_btn_text_dark_disabled
                )
            )
            findViewById<Button>(R.id.agreement).isClickable = true
            val policy = resources.getString(R.string.agree_policy_link)
            // Checked: the button becomes white and clickable. Unchecked: it gets the disabled
            // colour and is not clickable.
            findViewById<CheckBox>(R.id.agreementChecked).setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    findViewById<Button>(R.id.agreement).isClickable = true
                    findViewById<Button>(R.id.agreement).setBackgroundColor(
                        resources.getColor(
                            R.color.white
                        )
                    )
                } else {
                    findViewById<Button>(R.id.agreement).isClickable = false
                    findViewById<Button>(R.id.agreement).setBackgroundColor(
                        resources.getColor(
                            R.color.common_google_signin_btn_text_dark_disabled
                        )
                    )
                }
            }
            setPolicyHtml(findViewById(R.id.policyText), policy)
            // setOnClickListener makes the view clickable again, so the handler tests the checkbox
            // itself instead of relying on the clickable flag.
            findViewById<Button>(R.id.agreement).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (findViewById<CheckBox>(R.id.agreementChecked).isChecked) {

                        // Written before navigating, so the acceptance is saved even though this
                        // activity finishes right after.
                        PreferenceHelper.getInstance(applicationContext).putBoolean("isPolicyAccepted", true)
                        // isInAppInfoShown also sets its own preference flag on the first call.
                        if (isInAppInfoShown()) {
                            startFreeTrail()
                            finish()
                        } else {
                            startActivity(
                                Intent(
                                    applicationContext,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        }

                    } else {
                        Toast.makeText(
                            this@DisclammerActivity,
                            "Please Agree the terms to continue",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Marks the in-app info as shown; reports true in either case
    fun isInAppInfoShown() : Boolean {
        val accepted = PreferenceHelper.getInstance(applicationContext).getBoolean("isInAppInfoShownSp")
        if (!accepted) {
            PreferenceHelper.getInstance(applicationContext).putBoolean("isInAppInfoShownSp", true)
            return true

        } else {
            return true
        }
    }

    companion object {
        /**
         * Package name passed to bindCustomTabsService on every link click; getChromePackage
         * exposes it.
         */
        private var chromePackage = "com.android.chrome"
        private val requestCode = 786
        private val emptyValue = ""
        fun getChromePackage(): String {
            return chromePackage
        }
    }


}
