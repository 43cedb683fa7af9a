/*
 * Constants shared across screens: the remote config key of the in-app update mode and the
 * request code of the camera permission.
 */
package free.translate.all.language.translator.constants

object Constants {
    const val IN_APP_UPDATE_CONSTANT = "in_app_update"
    const val RC_HANDLE_CAMERA_PERM = 2
}
