/*
 * Builds and shows the app's alert, progress, text-entry and permission dialogs, and hides the
 * soft keyboard, all from one stateless object. Most overloads turn string resource ids into text
 * with getString and then pass it to a String-based overload, so the real dialog setup lives in a
 * few core builders. The create methods return a dialog that the caller must show, while
 * showDialog, showEditTextDialog and the permission popup show it themselves. Two callback
 * interfaces carry button taps from the custom popup back to the caller.
 */
package dalrodor.maps.livelocations.streetview.livcams.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.PermissionPopUpSmallBinding

object DialogFactory {

    /**
     * Returns the dialog without showing it. The neutral OK button has a null listener, so tapping
     * it only closes the dialog.
     */
    fun createSimpleOkErrorDialog(context: Context, title: String, message: String): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton("OK", null)
            .create()
    }

    /**
     * Both ids are resolved before delegating, so an unknown resource id throws here rather than
     * producing an empty dialog.
     */
    fun createSimpleOkErrorDialog(context: Context, @StringRes titleResource: Int, @StringRes messageResource: Int): Dialog {
        val title = context.getString(titleResource)
        val message = context.getString(messageResource)
        return createSimpleOkErrorDialog(context, title, message)
    }

    /**
     * Same as the titled overload but with a fixed "ERROR" title.
     */
    fun createSimpleOkErrorDialog(context: Context, message: String): Dialog {
        return AlertDialog.Builder(context)
            .setTitle("ERROR")
            .setMessage(message)
            .setNeutralButton("OK", null)
            .create()
    }

    fun createSimpleOkErrorDialog(context: Context, @StringRes messageResource: Int): Dialog {
        val message = context.getString(messageResource)
        return createSimpleOkErrorDialog(context, message)
    }

    /**
     * Because the dialog is not cancelable, back presses and outside taps are ignored, and the
     * caller must dismiss it when the work ends.
     */
    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        val dialog = ProgressDialog(context)
        dialog.setTitle("Processing...")
        dialog.setMessage(message)
        dialog.setCancelable(false)
        return dialog
    }

    fun createProgressDialog(context: Context, @StringRes messageResource: Int): ProgressDialog {
        val message = context.getString(messageResource)
        return createProgressDialog(context, message)
    }

    /**
     * Core builder for the message-and-buttons overloads, using the framework AlertDialog rather
     * than the AppCompat one used by the create methods. The negative button is added only when
     * both btn2 and listener2 are non-null, so a label without a listener gives a one-button
     * dialog.
     */
    fun showDialog(ctx: Context, msg: String, btn1: String, btn2: String?,
                   listener1: DialogInterface.OnClickListener, listener2: DialogInterface.OnClickListener?): android.app.AlertDialog {
        val alertDialogBuilder = android.app.AlertDialog.Builder(ctx)
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(btn1, listener1)
        if (btn2 != null && listener2 != null) {
            alertDialogBuilder.setNegativeButton(btn2, listener2)
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        return alertDialog
    }

    /**
     * Same as the untitled core builder, with the title set before the message and buttons.
     */
    fun showDialog(ctx: Context, title: String, msg: String, btn1: String, btn2: String?,
                   listener1: DialogInterface.OnClickListener, listener2: DialogInterface.OnClickListener?): android.app.AlertDialog {
        val alertDialogBuilder = android.app.AlertDialog.Builder(ctx)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(btn1, listener1)
        if (btn2 != null && listener2 != null) {
            alertDialogBuilder.setNegativeButton(btn2, listener2)
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        return alertDialog
    }

    fun showDialog(ctx: Context, @StringRes msg: Int, @StringRes btn1: Int, @StringRes btn2: Int,
                   listener1: DialogInterface.OnClickListener, listener2: DialogInterface.OnClickListener): android.app.AlertDialog {
        val msg1 = ctx.getString(msg)
        val btn11 = ctx.getString(btn1)
        val btn22 = ctx.getString(btn2)
        return showDialog(ctx, msg1, btn11, btn22, listener1, listener2)
    }

    /**
     * Supplies a negative listener that only dismisses, so the second button always appears and
     * simply closes the dialog.
     */
    fun showDialog(ctx: Context, msg: String, btn1: String, btn2: String,
                   listener: DialogInterface.OnClickListener): android.app.AlertDialog {
        return showDialog(ctx, msg, btn1, btn2, listener, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
    }

    fun showDialog(ctx: Context, @StringRes msg: Int, @StringRes btn1: Int, @StringRes btn2: Int,
                   listener: DialogInterface.OnClickListener): android.app.AlertDialog {
        val msg1 = ctx.getString(msg)
        val btn11 = ctx.getString(btn1)
        val btn22 = ctx.getString(btn2)
        return showDialog(ctx, msg1, btn11, btn22, listener)
    }

    @JvmOverloads
    fun showDialog(ctx: Context, msg: String, listener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    ): android.app.AlertDialog {
        val strOk = ctx.getString(android.R.string.ok)
        return showDialog(ctx, msg, strOk, null, listener, null)
    }

    fun showDialog(ctx: Context, @StringRes msg: Int, listener: DialogInterface.OnClickListener): android.app.AlertDialog {
        val msg1 = ctx.getString(msg)
        val strOk = ctx.getString(android.R.string.ok)
        return showDialog(ctx, msg1, strOk, null, listener, null)
    }

    /**
     * Passes an explicit dismiss-only listener, matching the default of the String overload.
     */
    fun showDialog(ctx: Context, @StringRes msg: Int): android.app.AlertDialog {
        val msg1 = ctx.getString(msg)
        return showDialog(ctx, msg1, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Unlike the other showDialog overloads, this returns nothing, so the caller cannot keep a
     * reference to dismiss the dialog. The builder takes the resource ids directly instead of
     * resolved strings.
     */
    fun showDialog(ctx: Context, @StringRes title: Int, @StringRes msg: Int, listener: DialogInterface.OnClickListener) {
        val alertDialogBuilder = android.app.AlertDialog.Builder(ctx)
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, listener)
        alertDialogBuilder.setTitle(title)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * The dialog stays cancelable because setCancelable is never called. The top-left gravity
     * keeps the hint and typed text at the top of the five-line box. The listener reads the typed
     * text from the dialog's android.R.id.edit view.
     */
    fun showEditTextDialog(ctx: Context, title: String, hint: String, listener: DialogInterface.OnClickListener) {
        val alertDialogBuilder = AlertDialog.Builder(ctx)
        alertDialogBuilder.setTitle(title)
        val editText = EditText(ctx)
        editText.id = android.R.id.edit
        editText.hint = hint
        editText.isSingleLine = false
        editText.setLines(5)
        editText.maxLines = 5
        editText.gravity = Gravity.TOP or Gravity.LEFT
        alertDialogBuilder.setView(editText)
        alertDialogBuilder.setPositiveButton(android.R.string.ok, listener)
        alertDialogBuilder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        alertDialogBuilder.create().show()
    }

    /**
     * String-based twin of the resource-id overload above: not cancelable, shown at once, and
     * returns nothing.
     */
    fun showDialog(ctx: Context, title: String, msg: String, listener: DialogInterface.OnClickListener) {
        val alertDialogBuilder = android.app.AlertDialog.Builder(ctx)
        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(android.R.string.ok, listener)
        alertDialogBuilder.setTitle(title)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Takes the window token from whichever view currently has focus. When nothing is focused, the
     * method does nothing. Flag 0 adds no extra conditions to the hide request.
     */
    fun hideKeyboard(ctx: Activity) {
        if (ctx.currentFocus != null) {
            val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(ctx.currentFocus!!.windowToken,
                    0)
        }
    }

    /**
     * Takes the token from the given view, so it works even when the activity has no focused view.
     * Any exception is printed and swallowed.
     */
    fun hideKeyboard(ctx: Activity, v: View) {
        try {
            val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken,
                    0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Returns early for a finishing activity, where showing a window would fail. Errors during
     * inflation or showing are caught and printed, so the popup may simply not appear.
     */
    fun showPermissionsPopupSmall(
        activity: Activity,
        callBack: PermissionPopUpCallBack
    ){
        if(activity.isFinishing) return
        try {
            val permissionPopUpSmallBinding = PermissionPopUpSmallBinding.bind(
                activity.layoutInflater.inflate(R.layout.permission_pop_up_small,null))

            // Despite its name, this is the created AlertDialog itself. It exists before the
            // listeners are set so both buttons can dismiss it.
            val builder = android.app.AlertDialog.Builder(activity).create()

            // A transparent background lets the inflated layout's own shape show instead of the
            // default dialog frame.
            if(builder.window!=null){
                builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            }
            // Each button dismisses the popup first and then notifies the callback.
            permissionPopUpSmallBinding.cancelbtn.setOnClickListener {
                builder.dismiss()
                callBack?.onCancel()

            }
            permissionPopUpSmallBinding.upgrade.setOnClickListener {
                builder.dismiss()
                callBack?.onOkBtnClick()
            }

            builder.setView(permissionPopUpSmallBinding.root)
            // Window features must be requested before the content is shown, so this comes before
            // show(). It removes the default title area.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            builder.show()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * Receives the result of showPermissionsPopupSmall: onOkBtnClick for the upgrade button and
     * onCancel for the cancel button.
     */
    interface PermissionPopUpCallBack {
        fun onOkBtnClick()
        fun onCancel()
    }
    interface PurchasePopUpCallBack {
        fun onpurchaseBtnClick()
        fun onCancel()
    }
}
