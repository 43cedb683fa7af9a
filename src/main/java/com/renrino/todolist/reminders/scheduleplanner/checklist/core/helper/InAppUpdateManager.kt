/*
 * Runs a Google Play in-app update check for an activity and reports the outcome through two
 * callbacks: moveNext to continue and closeScreen to stop. The inAppUpdate extension builds the
 * manager, applies the caller's configuration, checks right away and unregisters the install
 * listener when the activity is destroyed. checkUpdate goes straight to moveNext when offline or
 * when the stored mode is 0; otherwise it queries Play and, if an allowed update exists, starts
 * the update flow with the install listener registered. That listener offers a restart dialog once
 * the download finishes, and in stored mode 2 a failure, cancel or declined restart closes the
 * screen.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import free.translate.all.language.translator.Data.TinyDB
import free.translate.all.language.translator.constants.Constants
import free.translate.all.language.translator.util.isConnectedToInternet
import timber.log.Timber

class InAppUpdateManager(private val activity: Activity) {

    private var moveNext: (() -> Unit)? = null
    private var closeScreen: (() -> Unit)? = null
    /**
     * Must be called before checkUpdate runs, because results that arrive while the callbacks are
     * null are dropped by the safe calls.
     */
    fun callback(moveNext:() -> Unit,closeScreen:() -> Unit) {
        this.moveNext = moveNext
        this.closeScreen = closeScreen
    }

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Its ordinal is passed to Play Core as the update type value, so FLEXIBLE sends 0 and
     * IMMEDIATE sends 1.
     */
    var updateType = UpdateType.FLEXIBLE

    fun configure(block: InAppUpdateManager.() -> Unit) {
        block()
    }

    companion object {
        const val REQUEST_CODE = 333
        const val TAG_INAPP = "InAppUpdateManager"

        /**
         * Order matters here: init sets the callbacks and updateType before checkUpdate reads
         * them, and the destroy observer keeps the listener from outliving the activity.
         */
        fun AppCompatActivity.inAppUpdate(init: InAppUpdateManager.() -> Unit) {
            val inAppUpdateManager = InAppUpdateManager(this)
            inAppUpdateManager.init()
            inAppUpdateManager.checkUpdate()

            this.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    Timber.tag(TAG_INAPP).d("onDestroy: inAppUpdate")
                    inAppUpdateManager.unregisterListener()
                }
            })
        }
    }

    // Stored update mode: 0 skips the update check, 2 marks an immediate update
    private val prefValue: Long
        get() {
            val prefs = TinyDB.getInstance(this.activity)
            // Falls back to 1 when nothing is stored or TinyDB yields null, which means the check
            // runs but is not treated as immediate.
            return prefs?.getLong(Constants.IN_APP_UPDATE_CONSTANT, 1) ?: 1L
        }
    private fun showDialogForCompleteUpdate() {
        try {
            // Skips the dialog for a finishing activity; if building or showing the dialog throws,
            // the catch completes the update without a prompt.
            if (!activity.isFinishing) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage("An update has just been downloaded.")
                builder.setCancelable(false)
                builder.setPositiveButton("RESTART") { dialog, _ ->
                    appUpdateManager.completeUpdate()
                    if (checkIfImmediateRunning()){
                        moveNext?.invoke()
                    }
                    dialog.dismiss()
                }
                builder.setNegativeButton("No") { dialog, _ ->
                    if (checkIfImmediateRunning()){
                        closeScreen?.invoke()
                    }
                    dialog.dismiss()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        } catch (e: Exception) {
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Registered only in requestAppUpdate; on failure or cancel, closeScreen fires only when the
     * stored mode is 2, and otherwise those states are ignored.
     */
    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showDialogForCompleteUpdate()
        }
        if (state.installStatus() == InstallStatus.FAILED){
            if (checkIfImmediateRunning()){
                closeScreen?.invoke()
            }
        }
        if (state.installStatus() == InstallStatus.CANCELED){
            if (checkIfImmediateRunning()){
                closeScreen?.invoke()
            }

        }
    }

    // An update that could not be started closes the screen in immediate mode and moves on
    // otherwise.
    private fun closeOrMoveNext() {
        if (checkIfImmediateRunning()) {
            closeScreen?.invoke()
        } else {
            moveNext?.invoke()
        }
    }

    private fun checkIfImmediateRunning(): Boolean {
        return when (prefValue) {
            2L -> true
            else -> false
        }
    }

    fun checkUpdate() {

        // Offline always moves on without contacting Play; online with stored mode 0 does the
        // same.
        if (activity.isConnectedToInternet()){
            if (prefValue == 0L){
                moveNext?.invoke()
                return
            }
        } else{
            moveNext?.invoke()
            return
        }
        Timber.tag(TAG_INAPP).d("updateType: %s", updateType)
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        Timber.tag(TAG_INAPP).d("Checking for updates")
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(updateType.ordinal)
            ) {
                requestAppUpdate(appUpdateInfo)
                Timber.tag(TAG_INAPP).d("Update available")
            } else {
                Timber.tag(TAG_INAPP).d("No Update available")
                moveNext?.invoke()

            }
        }
        appUpdateInfoTask.addOnFailureListener { e ->
            Timber.tag(TAG_INAPP).d("Exception: ${e.message}")
            // A failed query closes the screen in immediate mode and moves on otherwise.
            closeOrMoveNext()
        }
    }

    private fun requestAppUpdate(info: AppUpdateInfo) {
        try {
            // The listener is registered before the flow starts so that no install state is
            // missed; an exception here is logged and reported through the callbacks.
            appUpdateManager.registerListener(listener)
            appUpdateManager.startUpdateFlowForResult(
                info,
                updateType.ordinal,
                activity,
                REQUEST_CODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            closeOrMoveNext()
        }
    }
    /**
     * Called from the ON_DESTROY observer that inAppUpdate sets up.
     */
    fun unregisterListener() {
        Timber.tag(TAG_INAPP).d("unregisterListener: appUpdateManager")
        appUpdateManager.unregisterListener(listener)
    }
}
