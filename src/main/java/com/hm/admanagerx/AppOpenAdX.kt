/*
 * Context extensions that store and read two boolean flags, keyed showOpenAd and isInterAdShow, in
 * TinyDB; each setter pairs with the checker reading the same key.
 */
package com.hm.admanagerx

import android.content.Context
import com.hm.admanagerx.utility.TinyDB

fun Context.isAppOpenAdShow(showOpenAd: Boolean) {
    TinyDB.getInstance(this).putBoolean("showOpenAd", showOpenAd)
}

fun Context.checkAdShow(): Boolean =
    TinyDB.getInstance(this).getBoolean("showOpenAd")

fun Context.isInterAdShow(isInterAdShow: Boolean) {
    TinyDB.getInstance(this).putBoolean("isInterAdShow", isInterAdShow)
}

fun Context.checkInterAdShow(): Boolean =
    TinyDB.getInstance(this).getBoolean("isInterAdShow")
