/*
 * Checks whether every named runtime permission is currently granted and stops at the first that
 * is not. A null context or an empty list also yields true, so callers cannot tell those cases
 * from a real grant.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

object PermissionUtils {

    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // First check if we have a valid context and permissions
        if (context == null || permissions.isEmpty()) {
            return true // Consider empty permissions or null context as "granted"
        }

        // Check each permission
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false // If any permission is not granted, return false
            }
        }

        return true // If all permissions are granted, return true
    }

}
