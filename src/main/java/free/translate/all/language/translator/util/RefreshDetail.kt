/*
 * Gson-mapped refresh settings for native and banner ads, with native defaulting to
 * DetailRefresh(true, 30).
 */
package free.translate.all.language.translator.util

import com.google.gson.annotations.SerializedName

data class RefreshDetail (
    @SerializedName("NativeRefresh")
        val nativeRefresh : DetailRefresh = DetailRefresh( true, 30),
    @SerializedName("BannerRefresh")
        val bannerRefresh : DetailRefresh = DetailRefresh()

)
