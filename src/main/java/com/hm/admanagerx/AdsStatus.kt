/*
 * Whether ads may be requested: isOnline asks the app's network check, isPremium reads the
 * app's stored ads-removed flag (DataRepository.setAutoAdsRemoved). Callers use both the
 * receiver form (context.isOnline()) and the plain form (isOnline(context)).
 */
package com.hm.admanagerx

import android.content.Context
import com.hm.admanagerx.utility.TinyDB
import free.translate.all.language.translator.util.isConnectedToInternet

fun Context.isOnline(): Boolean = isConnectedToInternet()

fun Context.isPremium(): Boolean = TinyDB.getInstance(this).getBoolean("ads_removed")

@JvmName("isOnlineOf")
fun isOnline(context: Context): Boolean = context.isOnline()

@JvmName("isPremiumOf")
fun isPremium(context: Context): Boolean = context.isPremium()
