/*
 * Allows a premium screen once per day, storing the last viewing time and a viewed flag under its
 * own keys in app_preferences. canShowPremiumScreen resets the flag after a full day.
 * premiumScreenViewedOnce records the current time and sets the flag, and must follow each
 * showing.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.TimeUnit

class OncePerDayInAppManager (context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private val LAST_AD_TIMESTAMP_KEY = "last_ad_timestamp"
    private val PREMIUM_SCR_VIEWED = "premium_scr_viewed"

    fun canShowPremiumScreen(): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val lastAdTimestamp = sharedPreferences.getLong(LAST_AD_TIMESTAMP_KEY, 0)

        if (hasOneDayPassed(lastAdTimestamp, currentTimestamp)) {
            // Only the flag is reset, not the timestamp, so every check returns true through this
            // branch until premiumScreenViewedOnce stores a new time.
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
        // If the clock was set back, the difference is negative, toDays gives 0 or less, and the
        // result depends on the stored flag alone.
        val days = TimeUnit.MILLISECONDS.toDays(timeDiff)
        return days >= oneDayInMillis
    }
}
