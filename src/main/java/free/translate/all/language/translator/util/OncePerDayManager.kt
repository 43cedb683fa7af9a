/*
 * Limits an ad to one watch per day, using a timestamp and a watched flag in app_preferences.
 * canShowAd first checks whether at least one whole day has passed since the stored time and, if
 * so, clears the flag and allows the ad. Otherwise it allows the ad only while the flag is unset.
 * adWatched must be called after each watch to store the time and set the flag.
 */
package free.translate.all.language.translator.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import java.util.concurrent.TimeUnit

class OncePerDayManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private val LAST_AD_TIMESTAMP_KEY = "last_watch_ad_timestamp"
    private val AD_WATCHED_KEY = "ad_watched"

    fun canShowAd(): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val lastAdTimestamp = sharedPreferences.getLong(LAST_AD_TIMESTAMP_KEY, 0)
        Log.i("TAG", "canShowAd: $lastAdTimestamp")
        if (hasOneDayPassed(lastAdTimestamp, currentTimestamp)) {
            Log.i("TAG", "canShowAd: hasOneDayPassed true")
            // The timestamp is left unchanged here, so this branch keeps returning true until
            // adWatched records a new time.
            resetAdStatus()
            return true
        }
        Log.i("TAG", "canShowAd: ${!sharedPreferences.getBoolean(AD_WATCHED_KEY, false)}")
        // Check if the ad has been watched once this day
        return !sharedPreferences.getBoolean(AD_WATCHED_KEY, false)
    }

    fun adWatched() {
        val editor = sharedPreferences.edit()
        editor.putLong(LAST_AD_TIMESTAMP_KEY, System.currentTimeMillis())
        editor.putBoolean(AD_WATCHED_KEY, true)
        editor.apply()
    }

    private fun resetAdStatus() {
        Log.i("TAG", "resetAdStatus: ")
        sharedPreferences.edit().putBoolean(AD_WATCHED_KEY, false).apply()
    }

    /**
     * For example, a watch 30 hours ago gives 1 day and passes; one 20 hours ago gives 0 and falls
     * back to the flag.
     */
    private fun hasOneDayPassed(lastRunTimestamp: Long, currentTimestamp: Long): Boolean {
        val oneDayInMillis = 1L
        val timeDiff = currentTimestamp - lastRunTimestamp
        val days = TimeUnit.MILLISECONDS.toDays(timeDiff)
        Log.i("TAG", "hasOneDayPassed: ${days}")
        return days >= oneDayInMillis
    }
}
