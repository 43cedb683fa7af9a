package free.translate.all.language.translator.util

import android.app.Activity

/**
 * Hides the soft keyboard of the activity's focused view, for example when the main tabs change.
 */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity) = AppUtils.hideKeyboard(activity)
}
