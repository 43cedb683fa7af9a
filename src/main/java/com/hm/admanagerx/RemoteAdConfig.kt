/*
 * One entry of the remote ad list AdConfig reads with Gson; every field may be absent.
 */
package com.hm.admanagerx

data class RemoteAdConfig(
    val adName: String? = null,
    val adId: String? = null,
    val isAdShow: Boolean? = null,
    val adType: Int? = null,
    val adDesign: Int? = null,
    val bannerRefresh: Boolean? = null,
    val nativeRefresh: Boolean? = null,
    val position: Int? = null,
    val isShowLoadingBeforeAd: Boolean? = null,
    val beforeAdLoadingTimeInMs: Long? = null,
    val isAdLoadAgain: Boolean? = null,
    val isAppOpenAdAppLevel: Boolean? = null,
    val adShowCount: Int? = null,
    val adSize: Int? = null,
    val nativeLayout: Int? = null
)
