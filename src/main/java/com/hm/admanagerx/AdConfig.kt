/*
 * Resolves the settings for one named ad placement: it reads a JSON list from Firebase Remote
 * Config once, turns each entry into an AdConfig, and caches the list in the companion object for
 * all later calls. When a name is missing from that list, or reading fails, it falls back to the
 * AdConfig held by the AdConfigManager constant with the same name. Native layouts are picked from
 * the remote layout size and design values during mapping.
 */
package com.hm.admanagerx

import android.util.Log
import com.google.android.gms.ads.AdSize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class AdConfig(
        var adName: String = "", // Identifier for the ad configuration
        var isAdShow: Boolean = true, // Flag to disable the ad show completely
        var adId: Any = "", // Ad unit ID
        var adType: Int = 0, // Type of ad (0: FullScreen, 1: Banner, 2: Native)
        var adDesign: Int = 0, // Ad design: 0: New Native and 1: Old Native
        var isShowLoadingBeforeAd: Boolean = false, // Show loading screen before an ad
        var beforeAdLoadingTimeInMs: Long = 1500, // Duration of loading screen before an ad
        var isAdLoadAgain: Boolean = false,
        var adSize: Int = 0,
        var nativeLayout: Int = 0,
        var adShowCount: Int = 0,
        var isShowCountAd: Boolean = false,
        var fullScreenAdCount: Long = 0,
        var fullScreenAdLoadOnCount: Long = 0,
        var fullScreenAdSessionCount: Long = 0,
        var nativeRefresh: Boolean = false,
        var bannerRefresh: Boolean = false,
        var position: Int = 0,
        // Default properties
        var fullScreenAdLoadingLayout: Int = R.layout.ad_loading_view,
        var nativeAdLayout: Int = R.layout.native_add_banner_view, // Default layout
        var bannerAdSize: AdSize? = null, // Default size is null, unless specified
        var bannerAdLoadingLayout: Int = R.layout.banner_ad_loading_view, // Default layout
        var isAppOpenAdAppLevel: Boolean = false, // Default false showing ad on each activity
        var adShowCounter: Int = 0
) {

    /**
     * The cached list is shared by every AdConfig instance, so the first successful fetch serves
     * all later lookups for the life of the process.
     */
    companion object {
        var adConfigs: List<AdConfig>? = null
    }

    /**
     * Fetches ad configuration from Firebase Remote Config.
     *
     * @param ad The ad key used in AdConfigManager
     * @return The fetched or default AdConfig
     */
    fun fetchAdConfigFromRemote(ad: String): AdConfig? {
        // Once cached, Remote Config is never read again, so values fetched later take effect only
        // after the cache is cleared.
        if (adConfigs != null) {
            adConfigs!!.forEach { Log.d("fetchAdConfigFromRemote", "Using cached configurations $it") }
            return adConfigs!!.find { it.adName == ad } ?: tryGettingDefaults(ad)
        }
        Log.d("fetchAdConfigFromRemote", "Fetching new configurations")
        // The key is fixed, so every call reads the same JSON array of RemoteAdConfig entries.
        val remoteKey = "new_ads_release_10_4_2025"
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val json = remoteConfig.getString(remoteKey)

        try {
            val listType = object : TypeToken<List<RemoteAdConfig>>() {}.type
            // Any exception from parsing or mapping goes to the catch below, and adConfigs stays
            // null, so the next call tries the remote value again.
            val remoteConfigs: List<RemoteAdConfig> = Gson().fromJson(json, listType)

            val check = remoteConfigs.find { it.adName == ad }
            Log.i("fetchAdConfigFromRemote", "check from RC: $check")

            // Each absent remote field falls back to the same default the constructor uses, for
            // example 1500 ms for the loading delay.
            adConfigs = remoteConfigs.map { remote ->
                AdConfig(
                        adName = remote.adName ?: "",
                        adId = remote.adId ?: "",
                        isAdShow = remote.isAdShow ?: true,
                        adType = remote.adType ?: 0,
                        adDesign = remote.adDesign ?: 0,
                        bannerRefresh = remote.bannerRefresh ?: false,
                        nativeRefresh = remote.nativeRefresh ?: false,
                        position = remote.position ?: 0,
                        isShowLoadingBeforeAd = remote.isShowLoadingBeforeAd ?: false,
                        beforeAdLoadingTimeInMs = remote.beforeAdLoadingTimeInMs ?: 1500L,
                        isAdLoadAgain = remote.isAdLoadAgain ?: false,
                        isAppOpenAdAppLevel = remote.isAppOpenAdAppLevel ?: false,
                        adShowCount = remote.adShowCount ?: 0
                ).apply {
                    // The banner size is copied only for banners, so other ad types keep adSize 0.
                    if (adType == 1) this.adSize = remote.adSize ?: 0
                    if (adType == 2) {
                        this.nativeLayout = remote.nativeLayout ?: 0
                        // Example: nativeLayout 1 with adDesign 0 gives ad_media_medium, and any
                        // other adDesign gives native_old_medium. An unknown nativeLayout such as
                        // 3 keeps the default native_add_banner_view.
                        this.nativeAdLayout = when (this.nativeLayout) {
                            0 -> if (adDesign == 0) R.layout.native_add_banner_view else R.layout.native_old_small
                            1 -> if (adDesign == 0) R.layout.ad_media_medium else R.layout.native_old_medium
                            2 -> if (adDesign == 0) R.layout.ad_unified_native else R.layout.native_old_large
                            else -> nativeAdLayout
                        }
                    }
                }
            }

            val check2 = adConfigs!!.find { it.adName == ad }
            Log.i("fetchAdConfigFromRemote", "fetchAdConfigFromRemote: $check2")

            return adConfigs?.find { it.adName == ad } ?: tryGettingDefaults(ad)
        } catch (e: Exception) {
            Log.e("fetchAdConfigFromRemote", "Error parsing remote config: ${e.message}")
        }

        // This is reached only after a caught exception.
        return tryGettingDefaults(ad)
    }

    /**
     * AdConfigManager.valueOf throws for a name with no matching constant, so unknown names give
     * null rather than an exception.
     */
    private fun tryGettingDefaults(ad: String): AdConfig? {
        return try {
            val enumDefault = AdConfigManager.valueOf(ad)
            enumDefault.adConfig
        } catch (e: Exception) {
            null
        }
    }
}
