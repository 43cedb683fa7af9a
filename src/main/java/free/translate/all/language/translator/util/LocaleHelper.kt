/*
 * Keeps the app's chosen display language in preferences and applies it to a context.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /**
     * Private preferences file and key holding the chosen language code, for example "fr".
     */
    private const val PREFS = "locale_helper"
    private const val KEY = "selected_language"

    /**
     * Uses the device's current default language when nothing is saved; the elvis also covers a
     * null from getString.
     */
    @JvmStatic
    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY, Locale.getDefault().language) ?: Locale.getDefault().language

    /**
     * Reads the saved language and applies it again, which also writes the same value back to
     * preferences.
     */
    @JvmStatic
    fun onAttach(context: Context): Context = setLocale(context, getLanguage(context))

    @JvmStatic
    fun setLocale(context: Context, language: String): Context {
        // apply() writes asynchronously, so the saved value may reach storage after this returns.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
        val locale = Locale(language)
        // Changes the process-wide default locale, which also affects formatting outside this
        // context.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context
    }
}
