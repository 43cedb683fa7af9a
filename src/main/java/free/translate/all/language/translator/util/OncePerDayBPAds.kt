/*
 * Limits a premium screen to one showing per day. It keeps two values in the app_preferences file:
 * the time of the last viewing and a viewed flag. canShowPremiumScreen reads both and clears the
 * flag once a day has passed. premiumScreenViewedOnce must be called after each showing to start
 * the next day. Its keys differ from those of OncePerDayInAppManager, so the two counters run
 * independently.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

class OncePerDayBPAds(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private val LAST_AD_TIMESTAMP_KEY = "last_bp_ad_timestamp"
    private val PREMIUM_SCR_VIEWED = "premium_bp_scr_viewed"

    fun canShowPremiumScreen(): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val lastAdTimestamp = sharedPreferences.getLong(LAST_AD_TIMESTAMP_KEY, 0)

        if (hasOneDayPassed(lastAdTimestamp, currentTimestamp)) {
            resetAdStatus()
            return true
        }

        return !sharedPreferences.getBoolean(PREMIUM_SCR_VIEWED, false)
    }

    fun premiumScreenViewedOnce() {
        val editor = sharedPreferences.edit()
        editor.putLong(LAST_AD_TIMESTAMP_KEY, System.currentTimeMillis())
        editor.putBoolean(PREMIUM_SCR_VIEWED, true)
        editor.apply()
    }

    private fun resetAdStatus() {
        sharedPreferences.edit().putBoolean(PREMIUM_SCR_VIEWED, false).apply()
    }

    private fun hasOneDayPassed(lastRunTimestamp: Long, currentTimestamp: Long): Boolean {
        val oneDayInMillis = 1L
        val timeDiff = currentTimestamp - lastRunTimestamp
        // toDays truncates, so 23 hours gives 0 and 25 hours gives 1; with no stored time the
        // difference from 0 spans many days, so the first check returns true.
        val days = TimeUnit.MILLISECONDS.toDays(timeDiff)
        return days >= oneDayInMillis
    }
}
