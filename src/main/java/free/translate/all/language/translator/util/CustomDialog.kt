/*
 * Builds and controls one shared Dialog for an Activity that is held only through a weak
 * reference. getInstance records the activity and returns the single shared CustomDialog, and
 * setContentView then builds a new untitled dialog with a transparent background. showDialog and
 * dismissDialog act on that same dialog. The activity, the dialog and the instance all live in the
 * companion, so every caller shares them, and setContentView returns null unless getInstance has
 * first supplied a live, non-finishing activity.
 */
package free.translate.all.language.translator.util

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import java.lang.ref.WeakReference

class CustomDialog private constructor() {

    /**
     * Each successful call replaces the shared dialog with a new one, and it returns null when the
     * activity is gone or finishing. Example: on a 1080-pixel-wide display with the default 0.85,
     * the width is 918 pixels.
     */
    fun setContentView(view: View?, isCancelable: Boolean, widthPercent: Float = 0.85f): CustomDialog? {
        val activity = contextRef?.get()
        if (activity != null && !activity.isFinishing) {
            dialog = Dialog(activity)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(view!!)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.setCancelable(isCancelable)
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            // This replaces the MATCH_PARENT width set earlier, and toInt truncates any fraction
            // of a pixel.
            dialog?.window?.setLayout((displayWidth * widthPercent).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // It returns the shared singleton so the caller can chain straight into showDialog.
            return dialogUtility
        }
        return null
    }

    /**
     * It shows the dialog only when it is not already showing, and it returns null if
     * setContentView never built one.
     */
    fun showDialog(): Dialog? {
        val currentDialog = dialog
        if (currentDialog != null && !currentDialog.isShowing) currentDialog.show()
        return dialog
    }

    fun dismissDialog() {
        val activity = contextRef?.get()
        val currentDialog = dialog
        // Dismissal only runs when the dialog exists, its activity is still alive and not
        // finishing, and the dialog is showing.
        if (currentDialog == null || activity == null || activity.isFinishing || !currentDialog.isShowing) return
        try {
            currentDialog.dismiss()
        } catch (e: Exception) {
        }
    }

    companion object {
        private var contextRef: WeakReference<Activity>? = null

        var dialog: Dialog? = null
            private set

        private var dialogUtility: CustomDialog? = null

        fun getInstance(con: Activity?): CustomDialog {
            // Every call overwrites the weak reference, so the most recent activity is the one
            // that later setContentView and dismissDialog calls use.
            contextRef = WeakReference<Activity>(con)
            return dialogUtility ?: CustomDialog().also { dialogUtility = it }
        }
    }
}
