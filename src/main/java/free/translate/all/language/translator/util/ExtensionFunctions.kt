/*
 * Shared extension functions and helpers for the app's screens. They cover network checks, toasts
 * and dialogs, HTML text with clickable links, consent and interstitial-ad flows, ad-revenue and
 * event reporting to AppsFlyer, click debouncing, first-run preferences, string parsing and
 * lifecycle-aware callbacks. Most are stateless wrappers around platform calls. Only isFirstTime
 * and the first-run preference hold state between calls, and each click-throttling listener keeps
 * its own last-click time.
 */
package free.translate.all.language.translator.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.hm.admanagerx.isOnline
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.DialogLanguageBinding
import free.translate.all.language.translator.model.AppLanguageslist
import free.translate.all.language.translator.model.LanguageModel
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.adapter.LanguagesAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. It
 * returns false with no active network or no capabilities. Unlike isInternetAvailable, it does not
 * check whether the network actually reaches the internet.
 */
fun Context.isConnectedToInternet(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val cmg = cm.activeNetwork ?: return false
    val invalidNetWorkCapabilities =
        cm.getNetworkCapabilities(cmg) ?: return false
    return when {
        invalidNetWorkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        invalidNetWorkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        invalidNetWorkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

/**
 * Runs funcIO on the IO dispatcher, then funcMain on the main thread, strictly in that order. Each
 * call creates a new scope that no lifecycle owns, so the work continues after a screen closes. If
 * funcIO throws, funcMain never runs.
 */
fun doAsyncTask(funcIO: () -> Unit, funcMain: () -> Unit) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
    coroutineScope.launch {
        funcIO()
        withContext(Dispatchers.Main) {
            funcMain()
        }
    }
}

fun Context.showToast(msg: String) {
    // Uses the application context, so the toast does not hold a reference to an activity.
    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a holding dialog first and the interstitial one second later. Any earlier shared dialog is
 * dismissed up front so only this one is visible.
 */
fun InterstitialAd.showInterstitial(activity: Activity) {
    CustomDialog.getInstance(activity)?.dismissDialog()
    val view = LayoutInflater.from(activity)
        .inflate(R.layout.dialog_before_interstitial, null, false)
    // The delayed task is queued before the dialog is shown, but it runs 1000 ms later on the main
    // looper. At that point it closes the dialog and then shows the ad.
    Handler(Looper.getMainLooper()).postDelayed({
        CustomDialog.getInstance(activity)?.dismissDialog()
        show(activity)
    }, 1000)

    CustomDialog.getInstance(activity)?.setContentView(view, false)?.showDialog()
}

fun TextView.underline() {
    // ORs in the underline flag so that flags already set on the paint are kept.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Parses the HTML and swaps every URL span for a click handler that opens the link in a browser.
 * It then installs LinkMovementMethod, without which the spans would not receive taps.
 */
fun TextView.setTextViewHTML(html: String) {
    val sequence: Spanned
    // FROM_HTML_MODE_LEGACY exists from API 24. Older devices fall back to the single-argument
    // overload.
    sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
    val strBuilder = SpannableStringBuilder(sequence)
    val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
    for (span in urls) {
        makeLinkClickable(context, strBuilder, span)
    }
    text = strBuilder
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Replaces one URLSpan with a ClickableSpan over the same start, end and flags. Tapping it sends
 * an ACTION_VIEW intent for the span's URL. A failure to start an activity is caught and only
 * printed.
 */
fun makeLinkClickable(context: Context, strBuilder: SpannableStringBuilder, span: URLSpan) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
                context.startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    // The original span is removed after the new one is set, so each link has exactly one click
    // handler.
    strBuilder.removeSpan(span)
}

/**
 * Requests a consent-information update and, on success, shows the privacy options form after a 2
 * s delay. The callback receives (formShown, canRequestAds). Offline or a failed update reports
 * (false, false). Because the delay runs in lifecycleScope, a destroyed activity cancels it, and
 * then the callback never fires.
 */
fun FragmentActivity.showGDPRScreen(onScreenShown: (Boolean, Boolean) -> Unit) {
    if (isOnline()) {
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()
        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(null)
            .setTagForUnderAgeOfConsent(false).build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(2000)
                    // The form's dismissal listener reads canRequestAds afterwards, so the
                    // reported value reflects any choice made in the form.
                    UserMessagingPlatform.showPrivacyOptionsForm(this@showGDPRScreen) { errorFormError ->
                        Log.i("abc", errorFormError?.message.toString())
                        val canRequestAds = consentInformation.canRequestAds()
                        Log.i("abc", "can request ad = $canRequestAds")
                        onScreenShown(errorFormError == null, canRequestAds)
                    }
                }
            },
            {
                Log.i("abc", it?.message.toString())
                onScreenShown(false, false)
            }
        )
    } else onScreenShown(false, false)
}

/**
 * Loads the shake animation and overrides its duration and interpolator. With the default of 6
 * cycles, the motion repeats six times within the given duration.
 */
fun View.shakeView(duration: Long, cycles: Float = 6f) {
    val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
    shake.duration = duration
    shake.interpolator = CycleInterpolator(cycles)
    this.startAnimation(shake)
}


/**
 * Waits for a layout pass in which the view has a positive width and height. Then it removes the
 * listener and runs the block, so the block runs exactly once. Passes where the view is still
 * zero-sized are ignored.
 */
inline fun View.afterMeasured(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}


/**
 * Reads the default display's metrics into a fresh DisplayMetrics and returns the pixel width.
 * getScreenHeight below does the same for height.
 */
fun Activity.getScreenWidth(): Int {
    val displaymetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displaymetrics)
    return displaymetrics.widthPixels
}

fun Activity.getScreenHeight(): Int {
    val displaymetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displaymetrics)
    return displaymetrics.heightPixels
}

/**
 * Builds a name from the current time in a 12-hour day-month-year pattern. The default index of -1
 * means no suffix; an index of 2 appends "_2".
 */
fun Activity.getFileName(index: Int = -1): String {
    val time = Date().time
    val dateString = DateFormat.format("dd_MM_yyyy_hh:mm:ss", time).toString()
    return if (index == -1) "CamTranslate_$dateString"
    else "CamTranslate_${dateString}_${index}"
}

/**
 * Shows a non-cancelable language picker. Picking a row applies that locale, calls the callback
 * and closes the dialog. The positive button is relabelled as cancel and only closes the dialog.
 */
fun Context.showLanguageDialog(callback: () -> Unit) {
    val dialog = Dialog(this, R.style.ThemeDialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    val binding = DialogLanguageBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    binding.tvPositive.text =
        getString(R.string.cancel)
    val languages = AppLanguageslist.list
    val language = LocaleHelper.getLanguage(this)
    // AppLanguageslist.list is a new list on each read, so only the entry matching the current
    // language is flagged.
    languages.find { item -> item.code == language }?.isSelected = true
    val adapter = LanguagesAdapter { item: LanguageModel ->
        LocaleHelper.setLocale(this, item.code)
        callback()
        dialog.dismiss()
    }
    binding.rvData.layoutManager = LinearLayoutManager(this)
    binding.rvData.adapter = adapter
    adapter.setData(languages)

    binding.tvPositive.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
    val window = dialog.window
    // The transparent background is set after show() so the dialog's own layout supplies the
    // visible frame.
    window?.setBackgroundDrawableResource(android.R.color.transparent)
}

/**
 * Builds a plain-text send intent with a fixed recipient and a subject taken from the app name. It
 * targets one specific package, so the chooser offers only that app. Any exception from starting
 * it is caught and printed.
 */
fun Context.sendFeedback() {

    try {
        val send = Intent(Intent.ACTION_SEND)
        send.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("support@mail.example")
        )
        send.putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback: " + applicationContext.resources.getString(
                        R.string.app_name
                )
        )
        send.type = "text/plain"
        send.setPackage("com.google.android.gm")
        startActivity(
                Intent.createChooser(
                        send,
                        "Send mail"
                )
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


@SuppressLint("HardwareIds")
fun Context.getUniqueDeviceId(): String {
    // Returns the platform ANDROID_ID, or an empty string when none is available.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * Attaches the same revenue logger to whichever supported ad type the receiver is: native,
 * interstitial, banner view or app-open. For any other receiver it does nothing.
 */
fun Any.setAdPaidEventListener(admobId: String, adType: String, placement: String) {
    if (this is NativeAd) {
        this.setOnPaidEventListener {
            logAppsFlyerAdRevenueEvent(admobId, adType, placement, it)
        }
    } else if (this is InterstitialAd) {
        this.setOnPaidEventListener {
            logAppsFlyerAdRevenueEvent(admobId, adType, placement, it)
        }
    } else if (this is AdView) {
        this.setOnPaidEventListener {
            logAppsFlyerAdRevenueEvent(admobId, adType, placement, it)
        }
    } else if (this is AppOpenAd) {
        this.setOnPaidEventListener {
            logAppsFlyerAdRevenueEvent(admobId, adType, placement, it)
        }
    }
}

/**
 * Reports one paid event to AppsFlyer ad revenue. The micro-unit value is converted to whole
 * currency units; for example, 1,500,000 micros becomes 1.5. The currency comes from the ad's
 * currency code, and the extras carry the device country, ad unit, type and placement.
 */
private fun logAppsFlyerAdRevenueEvent(
    admobId: String,
    adType: String,
    placement: String,
    adValue: AdValue
) {
    val extraParams = HashMap<String, String>()
    extraParams["country"] = Locale.getDefault().country
    extraParams["ad_unit"] = admobId
    extraParams["ad_type"] = adType
    extraParams["placement"] = placement
    val adRevenue = adValue.valueMicros.toDouble() / 1000000.0
    AppsFlyerAdRevenue.logAdRevenue(
        "googleadmob",
        MediationNetwork.googleadmob,
        Currency.getInstance(adValue.currencyCode),
        adRevenue,
        extraParams as Map<String, String>?
    )
}

/**
 * Sends an AppsFlyer event.
 *
 * @param eventName The name of the event to send.
 * @param eventDescription The description of the event to send.
 */
fun Context.sendAppsFlyerEvent(eventName: String, eventDescription: String) {
    try {
        val description = eventDescription.lowercase(Locale.ROOT).replace(" ", "_").replace("-", "_")
        val params = HashMap<String, Any>()
        params["af_description"] = description
        AppsFlyerLib.getInstance().logEvent(this, eventName.lowercase(Locale.ROOT).replace(" ", "_"), params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.debugAdToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
}

fun debugAdToast(context: Context, msg: String) = context.debugAdToast(msg)

/**
 * Requires both the INTERNET and VALIDATED capabilities, so a network that is connected but not
 * verified reports false.
 */
fun Context.isInternetAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

var isFirstTime = false


/**
 * Writes to the same file and key that getPrefFirsTimeAppRun reads. apply() saves asynchronously.
 */
fun savePrefFirsTimeAppRun(mContext: Context, value: Boolean) {
    val preferences: SharedPreferences =
        mContext.getSharedPreferences("isAppPrefEvent", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    editor.putBoolean("app_run", value)
    editor.apply()
}

/**
 * Defaults to true when the key was never written, so a fresh install reads as a first run until
 * false is saved.
 */
fun getPrefFirsTimeAppRun(mContext: Context): Boolean {
    val preferences: SharedPreferences =
        mContext.getSharedPreferences("isAppPrefEvent", Context.MODE_PRIVATE)
    return preferences.getBoolean("app_run", true)
}

/**
 * Each call keeps its own lastClickTime, captured in the listener. The first click always passes
 * because the time starts at 0. With the 1000 ms default, a click 500 ms after an accepted one is
 * dropped, and one at 1000 ms is accepted.
 */
fun View.setOnSingleClickListener(interval: Long = 1000L, onClick: (View) -> Unit) {
    var lastClickTime = 0L

    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onClick(view)
        }
    }
}

/**
 * Same throttle as setOnSingleClickListener with a 3000 ms default interval.
 */
fun View.setOnSingleClickListenerMaxDelay(interval: Long = 3000L, onClick: (View) -> Unit) {
    var lastClickTime = 0L

    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onClick(view)
        }
    }
}

/**
 * Returns the first run of digits as an Int, so "abc42def7" gives 42. It returns null when there
 * are no digits. A digit run beyond Int range makes toInt throw. Signs and decimal points are not
 * matched.
 */
fun extractFirstNumberFromString(input: String): Int? {
    val pattern = Pattern.compile("\\d+") // Regular expression pattern for matching digits
    val matcher = pattern.matcher(input)
    if (matcher.find()) {
        val numberString = matcher.group() // Get the first matched number as a string
        return numberString.toInt() // Convert the matched string to an integer
    }
    return null
}


/**
 * Reads only the leading year, month, week and day fields of an ISO-8601 style period. For
 * example, "P1Y2M3D" becomes "1 year 2 months 3 days". A value of exactly 1 stays singular, and
 * "P0D" gives "0 day". Input not starting with P returns an empty string. Trailing spaces from the
 * earlier fields are removed by the final trim.
 */
fun _parseDuration(duration: String): String {
    val regex = "^P((\\d+)Y)?((\\d+)M)?((\\d+)W)?((\\d+)D)?"
    val pattern = Pattern.compile(regex)
    val m = pattern.matcher(duration)
    var formattedDuration = ""
    if (m.find()) {
        val year = m.group(2)
        val month = m.group(4)
        val week = m.group(6)
        val day = m.group(8)
        if (year != null && year.isNotEmpty()) {
            formattedDuration =
                formattedDuration + year + " year" + (if (year.toInt() > 1) "s" else "") + " "
        }
        if (month != null && month.isNotEmpty()) {
            formattedDuration =
                formattedDuration + month + " month" + (if (month.toInt() > 1) "s" else "") + " "
        }
        if (week != null && week.isNotEmpty()) {
            formattedDuration =
                formattedDuration + week + " week" + (if (week.toInt() > 1) "s" else "") + " "
        }
        if (day != null && day.isNotEmpty()) {
            formattedDuration =
                formattedDuration + day + " day" + (if (day.toInt() > 1) "s" else "")
        }
    }
    return formattedDuration.trim()
}

/**
 * Formats today's date with the device's default time zone as day-month-year, using English locale
 * digits.
 */
fun getCurrentDate(): String {
    val c: Calendar = Calendar.getInstance()
    val dateformat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    return dateformat.format(c.time)
}

/**
 * Runs the block each time the owner reaches RESUMED and cancels it when the owner drops below
 * that state. The block can therefore start many times, and any setup inside it repeats.
 */
fun LifecycleOwner.launchWhenResumed(
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        block()
    }
}

/**
 * Disables the view and re-enables it after 1000 ms through the view's own message queue.
 */
fun View.preventDoubleClick() {
    try {
        isEnabled = false
        postDelayed({ isEnabled = true }, 1000)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun Context.toast(msg: String) {
}

@JvmName("toastWith") fun toast(context: Context, msg: String) = context.toast(msg)

/**
 * Calls back only when the fragment is attached, added and not detached. It then defers to
 * isActivityAlive, which adds its own checks.
 */
fun Fragment.isAlive(callback: (Activity) -> Unit) {
    if (activity != null && isAdded && !isDetached) {
        activity?.isActivityAlive {
            callback(it)
        }
    }
}

/**
 * Invokes the callback only for a MainActivity that is neither finishing nor destroyed. Any other
 * activity type is silently skipped.
 */
fun Activity.isActivityAlive(callback: (Activity) -> Unit) {
    try {
        if (!this.isFinishing && !this.isDestroyed && this is MainActivity) {
            callback(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Disables the menu item and re-enables it after the given delay, posted on the main looper.
 */
fun MenuItem.disableFor(duration: Long = 1000) {
    isEnabled = false
    Handler(Looper.getMainLooper()).postDelayed({
        isEnabled = true
    }, duration)
}
