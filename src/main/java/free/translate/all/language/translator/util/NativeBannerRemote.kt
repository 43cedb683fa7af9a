/*
 * Holds native banner ad settings that Gson maps from the keys Strategy, Ad_Sequence, Position and
 * Refresh, each with a default.
 */
package free.translate.all.language.translator.util

import com.google.gson.annotations.SerializedName

data class NativeBannerRemote (
    @SerializedName("Strategy")
    val strategy : Int = 2,
    @SerializedName("Ad_Sequence")
    val adSequence : Int = 0,
    @SerializedName("Position")
    val position : Int = 0,
    @SerializedName("Refresh")
    val refresh : RefreshDetail = RefreshDetail()
)
