/*
 * Ad settings parsed by Gson from the keys show, priority, adId and time; every field has a
 * default, time being null.
 */
package free.translate.all.language.translator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("show")
    val show: Boolean = false,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("adId")
    val adId: String = "",
    @SerializedName("time")
    val time: Int? = null
) {

}
