/*
 * Gson maps the JSON keys ToRefresh and RefreshTime onto these fields, and any absent key keeps
 * its default.
 */
package free.translate.all.language.translator.util

import com.google.gson.annotations.SerializedName

data class DetailRefresh(
    @SerializedName("ToRefresh")
    val toRefresh: Boolean = true,
    @SerializedName("RefreshTime")
    val refreshTime: Int = 5)
