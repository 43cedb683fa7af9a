/*
 * Holds one screen's ad configs: native and banner ads, each with and without refresh, plus
 * expHandler.
 */
package com.hm.admanagerx.experiments

import com.hm.admanagerx.AdConfigManager

data class ExperimentManager(
    val nativeRefreshAd: AdConfigManager,
    val bannerRefreshAd: AdConfigManager,
    val bannerNoRefreshAd: AdConfigManager,
    val nativeNoRefreshAd: AdConfigManager,
    val expHandler: AdConfigManager,
    val screenId: String
)
