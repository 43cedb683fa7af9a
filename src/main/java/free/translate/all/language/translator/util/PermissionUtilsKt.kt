/*
 * Activity extensions that request a set of runtime permissions through the KotlinPermissions
 * library and route each outcome. Accepted permissions go to onSuccess one at a time. Denied ones
 * trigger onDenied and a toast. Permanently denied ones send the user to the app's system settings
 * page.
 */
@file:JvmName("PermissionUtilsKt")

package free.translate.all.language.translator.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.kotlinpermissions.KotlinPermissions

import free.translate.all.language.translator.R

import timber.log.Timber

fun Activity.requestAllPermissions(context: Context, onSuccess: (String) -> Unit, onDenied: () -> Unit, vararg allPerms: String) {

    // The cast throws ClassCastException if context is not a FragmentActivity.
    KotlinPermissions.with(context as FragmentActivity)
        .permissions(*allPerms)
        .onAccepted { permissions ->
            for (p in permissions) {
                Timber.w("onAccepted  " + p)
                onSuccess(p)
            }
        }
        .onDenied { permissions ->
            for (p in permissions) {
                Timber.w("onDenied  " + p)
                // onDenied takes no argument and runs once per denied permission, so two denials
                // call it twice.
                onDenied()
            }
            Toast.makeText(
                applicationContext,
                getString(R.string.permisson_denied),
                Toast.LENGTH_LONG
            )
                .show()
        }
        .onForeverDenied { permissions ->
            for (p in permissions) {
                Timber.w("onForeverDenied  " + p)
            }
            openSettings()
        }
        .ask()
}

/**
 * this fun opens the app settings on devices
 */
fun Activity.openSettings() {
    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    // The settings screen is opened for a result with request code 101.
    startActivityForResult(intent, 101)
}
