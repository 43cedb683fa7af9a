/*
 * The ad library's key-value store: the app's own preferences file, so flags the app stores
 * (for example ads_removed) are read here too.
 */
package com.hm.admanagerx.utility

import android.content.Context
import android.content.SharedPreferences

class TinyDB private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    companion object {
        @Volatile
        private var instance: TinyDB? = null

        fun getInstance(context: Context): TinyDB =
            instance ?: synchronized(this) { instance ?: TinyDB(context).also { instance = it } }
    }
}
