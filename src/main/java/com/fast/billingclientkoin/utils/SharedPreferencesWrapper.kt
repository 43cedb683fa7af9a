/*
 * Reads and writes the billing module's boolean flags (such as is_premium) in its own preferences
 * file.
 */
package com.fast.billingclientkoin.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesWrapper(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
