/*
 * Describes a banner unit by its mutable refresh interval and AdMob ad size.
 */
package com.example.nativebannerexpirement

import com.google.android.gms.ads.AdSize

interface BannerADUnit {

    var adRefreshTime: Long
    var adSizeAdMob: AdSize?
}
