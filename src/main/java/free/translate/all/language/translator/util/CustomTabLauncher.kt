/*
 * Opens a URL in a Custom Tab whose toolbar uses the app's primary colour, through a single shared
 * instance. Unlike the disclaimer screen, it binds no service and the builder gets no session.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import free.translate.all.language.translator.R

class CustomTabLauncher private constructor() {
    companion object {
        val instance = CustomTabLauncher()
    }

    fun openUrl(context: Context, url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
