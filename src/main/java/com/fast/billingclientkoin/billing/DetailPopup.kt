/*
 * Shows a non-cancelable dialog that lists six billing detail strings as HTML inside a reusable
 * binding, and sizes dialog windows relative to the screen.
 */
package com.fast.billingclientkoin.billing

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.ViewGroup
import android.view.WindowManager
import com.fast.billingclientkoin.R
import com.fast.billingclientkoin.databinding.BillingDetailBinding
import com.fast.billingclientkoin.utils.TagHandlers
import com.fast.billingclientkoin.utils.printLine

fun Context.openBillingPopup(binding: BillingDetailBinding?): AlertDialog? {
    var billingDialog: AlertDialog? = null
    // A null binding produces no dialog and returns null. The root is first detached from any
    // earlier parent, because a view can belong to only one parent.
    binding?.let {
        (it.root.parent as? ViewGroup)?.removeView(it.root)
        val builder = AlertDialog.Builder(this)
        builder.setView(it.root)
        val formattedText = String.format(
            getString(R.string.detail_list_html),
            getString(R.string.detail_1),
            getString(R.string.detail_2),
            getString(R.string.detail_3),
            getString(R.string.detail_4),
            getString(R.string.detail_5),
            getString(R.string.detail_6)
        )
        printLine("Format Link is $formattedText")
        // API 24 and later use the flags overload of fromHtml. Older versions use the legacy
        // overload, with TagHandlers as the tag handler.
        it.lblDetail.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                formattedText,
                Html.FROM_HTML_MODE_LEGACY
            ) else Html.fromHtml(
                formattedText,
                null,
                TagHandlers()
            )
        billingDialog = builder.create()
        billingDialog.setCancelable(false)
        billingDialog.show()
        billingDialog.setWidthHeight(0.9, 0.0)
    }
    return billingDialog
}

fun AlertDialog.setWidthHeight(widthPercentage: Double = 1.0, heightPercentage: Double = 1.0) {
    val width = (context.resources.displayMetrics.widthPixels * widthPercentage).toInt()
    val height = (context.resources.displayMetrics.heightPixels * heightPercentage).toInt()
    // A height fraction of 0.0 means wrap content. For example, a 1080 px wide screen at 0.9 gives
    // a window 972 px wide whose height fits its content, as openBillingPopup requests.
    if(heightPercentage == 0.0){
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    } else {
        window?.setLayout(width, height)

    }
    window?.setBackgroundDrawableResource(android.R.color.transparent)


}
