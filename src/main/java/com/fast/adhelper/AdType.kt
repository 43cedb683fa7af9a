/*
 * Which kind of request NativeBannerExperiment reports through requestResponse.
 */
package com.fast.adhelper

enum class AdType {
    NativeRefresh,
    BannerRefresh
}
