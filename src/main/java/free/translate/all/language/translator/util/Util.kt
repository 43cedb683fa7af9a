/*
 * Small helpers the fragments and the log tree call by this name; the work is AppUtils'.
 */
package free.translate.all.language.translator.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.analytics.FirebaseAnalytics

object Util {
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = AppUtils.hideKeyboard(activity)

    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        // Does nothing when either argument is null.
        if (activity == null || view == null) return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = AppUtils.isNetworkAvailable(context)

    @JvmStatic
    fun chkIfLollipop(): Boolean = AppUtils.isLollipopOrLater()

    @JvmStatic
    fun sendFirebaseEvent(firebaseAnalytics: FirebaseAnalytics, tag: String?, message: String) {
        // A null tag is logged as the event "log"; the text goes in the bundle under the key
        // "message".
        firebaseAnalytics.logEvent(tag ?: "log", Bundle().apply { putString("message", message) })
    }
}
