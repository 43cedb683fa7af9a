/*
 * Builds three modal dialogs from inflated layouts: an exit and rating prompt, a permission prompt
 * and a purchase offer. Each public show method returns early when the activity is finishing,
 * inflates its layout, creates a title-less AlertDialog, wires its listeners and then shows it.
 * The rating dialog finishes the activity on Yes or on cancel, and sends each star rating to
 * either email feedback or the store page. The purchase dialog opens and closes with a circular
 * reveal from animateReveal, which dismisses the dialog only once the hide animation ends, and it
 * reports the dismissal through PurchaseCallback.
 */
package app.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Build.VERSION
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import free.translate.all.language.translator.AppPrefs
import free.translate.all.language.translator.R

import free.translate.all.language.translator.util.CustomTabLauncher
import free.translate.all.language.translator.util.EmailHelper
import kotlin.math.ceil
import kotlin.math.hypot

object RatingDialogs {

    /**
     * Yes closes the activity, and No only closes the dialog through the shared no-op listener.
     */
    @SuppressLint("InflateParams")
    fun showRatingDialog(activity: Activity) {
        if (activity.isFinishing) return
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.dlg_rating_banner, null)
        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setPositiveButton("Yes") { _, _ ->
            val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
            // The flag is written only when the box is ticked, so leaving it unticked keeps any
            // earlier stored value.
            if (checkBox.isChecked) {
                AppPrefs.getInstance(activity)
                    .putBoolean("donotShowExitDialogue", true)
            }
            activity.finish()
        }
            .setNegativeButton("No", NoOpClickListener)

        val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar)
        val tvInfo = view.findViewById<TextView>(R.id.tv_info)
        val tvInfo3 = view.findViewById<TextView>(R.id.tv_info3)
        // Setting the rating on the next line fires this listener again with fromUser false, so
        // the early return keeps it from looping.
        ratingBar.setOnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
            if (!fromUser) return@setOnRatingBarChangeListener
            // Rounds the rating up to a whole star, so 2.5 becomes 3.0.
            ratingBar.rating = ceil(rating.toDouble()).toFloat()
            // The test uses the unrounded rating, so 3.5 opens the store listing for this app's
            // package while 3.0 opens the feedback email.
            if (rating <= 3) {

                EmailHelper.instance.sendEmail(
                    ratingBar.context,
                    "feedback@mail.example", "Feedback"
                )
            } else {
                CustomTabLauncher.instance.openUrl(
                    activity,
                    "https://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName
                )
            }
        }
        activity.resources
        tvInfo.text = activity.getString(R.string.feedback_info)
        val alert = alertDialogBuilder.create()
        alert.setView(view)
        // Window features must be requested before show, so this call comes before the next line.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alert.show()
        // The dialog's buttons exist only after show, so they are coloured here rather than on the
        // builder.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#00ACC1"))
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00ACC1"))
        // Cancelling with back or an outside touch finishes the activity, just as Yes does.
        alert.setOnCancelListener { dialog: DialogInterface? -> activity.finish() }
    }

    // Circular reveal of the popup centred just below the anchor view; hiding dismisses the dialog at the end
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun animateReveal(popupView: View, rootview: View, show: Boolean, alert: Dialog) {
        val constraintLayout =
            popupView.findViewById<ConstraintLayout>(R.id.popupholder)
        // The radius is the holder's diagonal, so the circle reaches every corner. A 300 by 400
        // holder gives 500.
        val finalRadius = hypot(
            constraintLayout.width.toDouble(), constraintLayout.height
                .toDouble()
        ).toInt()
        // The centre is the anchor's horizontal middle, 56 pixels below its bottom edge. With x 0,
        // width 200, y 100 and height 50, it is (100, 206).
        val cx = (rootview.x + rootview.width / 2).toInt()
        val cy = (rootview.y + rootview.height + 56).toInt()
        if (show) {
            val anim = ViewAnimationUtils.createCircularReveal(
                constraintLayout,
                cx,
                cy,
                0f,
                finalRadius.toFloat()
            )
            // The holder is made visible before the animation starts so that the growing circle is
            // drawn.
            constraintLayout.visibility = View.VISIBLE
            anim.duration = 700
            anim.start()

        } else {
            val anim = ViewAnimationUtils.createCircularReveal(
                constraintLayout,
                cx,
                cy,
                finalRadius.toFloat(),
                0f
            )
            // Dismissal waits for the shrink to finish so it stays visible, and it then fires the
            // dismiss listener set in showPurchaseDialog.
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    alert.dismiss()
                    constraintLayout.visibility = View.INVISIBLE
                }
            })
            anim.duration = 700
            anim.start()
        }
    }

    /**
     * Each button dismisses the dialog and then calls the matching callback method.
     */
    fun showPermissionDialog(activity: Activity, callBack: PermissionCallback) {
        if (activity.isFinishing) return
        try {
            val view: View = activity.layoutInflater.inflate(R.layout.permission_pop_up_small, null)

            val builder = AlertDialog.Builder(activity)
            val alert = builder.create()
            alert.window!!.attributes.windowAnimations = R.style.DialogAnimation
            // The transparent background lets the inflated layout draw its own shape and edges.
            alert.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val cancelbtn = view.findViewById<Button>(R.id.cancelbtn)
            val upgrade = view.findViewById<Button>(R.id.upgrade)
            cancelbtn.setOnClickListener {
                alert.dismiss()
                callBack?.onCancel()
            }
            upgrade.setOnClickListener {
                alert.dismiss()
                callBack?.onUpgrade()
            }
            alert.setView(view)
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface PermissionCallback {
        fun onCancel()
        fun onUpgrade()
    }

    /**
     * onDismiss runs on every dismissal, including the one caused by the upgrade button.
     */
    interface PurchaseCallback {
        fun onDismiss()
        fun onUpgrade()
    }

    fun showPurchaseDialog(
        activity: Activity,
        callBack: PurchaseCallback,
        price: String,
        rootView: View
    ) {
        if (activity.isFinishing) return
        try {
            val view: View = activity.layoutInflater.inflate(R.layout.purchase_popoup, null)

            val tvPrice = view.findViewById<TextView>(R.id.tv_price)
            val btnUpgarde = view.findViewById<TextView>(R.id.btn_upgrade)
            tvPrice.text = price
            // The AppTheme style is applied to the dialog instead of the default alert theme.
            val alert = AlertDialog.Builder(activity, R.style.AppTheme).create()
            // Upgrade dismisses the dialog, which also leads to onDismiss, and then calls
            // onUpgrade.
            btnUpgarde.setOnClickListener {
                if (callBack != null) {
                    alert.dismiss()
                    callBack.onUpgrade()
                }
            }
            val cancel: ImageView = view.findViewById(R.id.closePopup)
            // The close button and the back key both go through the hide animation, and that
            // animation performs the dismiss.
            cancel.setOnClickListener {
                if (VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animateReveal(view, rootView, false, alert)
                }
            }
            alert.setOnShowListener {
                if (VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animateReveal(view, rootView, true, alert)
                }
            }
            // Back returns true so the default cancel does not close the dialog without the
            // animation, and other keys return false so they get default handling.
            alert.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        animateReveal(view, rootView, false, alert)
                    }
                    return@setOnKeyListener true
                }
                false
            }
            alert.setView(view)
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alert.setOnDismissListener {
                if (callBack != null) {
                    callBack.onDismiss()
                }
            }
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single shared listener lets the No button close the dialog with no extra action.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {}
    }
}
