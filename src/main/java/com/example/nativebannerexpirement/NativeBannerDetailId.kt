/*
 * Groups the four placements a screen uses, native and banner, each with a refreshing and a
 * non-refreshing variant, defaulting to the Home entries.
 */
package com.example.nativebannerexpirement

data class NativeBannerDetailId(
    val nativePlacementRefresh: ADUnitPlacements = ADUnitPlacements.HomeNativeRefresh,
    val nativePlacementNotRefresh: ADUnitPlacements = ADUnitPlacements.HomeNativeNotRefresh,
    val bannerPlacementRefresh: ADUnitPlacements = ADUnitPlacements.HomeBannerRefresh,
    val bannerPlacementNotRefresh: ADUnitPlacements = ADUnitPlacements.HomeBannerNotRefresh

)
