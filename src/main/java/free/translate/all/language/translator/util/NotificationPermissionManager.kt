/*
 * Works out how to get the notification permission and reports the outcome through three callbacks
 * the caller supplies. checkAndRequestPermission either answers at once or starts the supplied
 * launcher. The launcher's result must then be passed to handlePermissionResult, which maps it
 * onto the granted or denied callback. After the rationale callback, the caller decides what
 * happens next.
 */
package free.translate.all.language.translator.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class NotificationPermissionManager(
    private val activity: Activity?,
    private val requestPermissionLauncher: ActivityResultLauncher<String>?,
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val onPermissionRationale: () -> Unit
) {

    fun checkAndRequestPermission() {
        // A null activity skips every check and goes straight to onPermissionDenied.
        activity?.let { activity->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when {
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        onPermissionGranted()
                    }

                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) -> {
                        onPermissionRationale()
                    }

                    else -> {
                        // With a null launcher nothing is requested and no callback runs.
                        requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            } else {
                // Below Android 13 POST_NOTIFICATIONS is not a runtime permission, so it counts as
                // granted.
                onPermissionGranted()
            }
        } ?:onPermissionDenied()
    }

    fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }
}
