/*
 * Enumerates ad placements, each binding a string resource for its AdMob unit ID to an AdName and
 * settings; parameters left out take the constructor defaults.
 */
package com.example.nativebannerexpirement

import com.google.android.gms.ads.AdSize
import free.translate.all.language.translator.R

/**
 * Properties are var and enum constants are single shared instances, so assigning one changes it
 * for every user of that placement.
 */
enum class ADUnitPlacements(
    override var adUnitIDAdMob: Int,
    override var adUnitIDFaceBook: Int? = null,
    override var mediaAspectRatio: Int = 2,
    override var adChoicesPlacement: Int = 1,
    override var priority: AdsPriority = AdsPriority.FACEBOOK,
    override var adSetting: FacebookAd? = FacebookAd.Native,
    override var heading: String? = "",
    override var adName: AdName,
    override var adRefreshTime: Long = 3000L,
    override var adSizeAdMob: AdSize? = null,
    override var position: Int = 0
) : ADUnitType {
    /**
     * Banner placements also set adSizeAdMob, while native ones leave it null.
     */
    HomeBannerRefresh(R.string.home_banner_refresh,adName = AdName.HomeBanner, adSizeAdMob = AdSize.BANNER),
    HomeBannerNotRefresh(R.string.home_banner_not_refresh,adName = AdName.HomeBanner, adSizeAdMob = AdSize.BANNER),

    HomeNativeRefresh(R.string.home_native_refresh,adName = AdName.HomeNative),
    HomeNativeNotRefresh(R.string.home_native_not_refresh,adName = AdName.HomeNative),

}
