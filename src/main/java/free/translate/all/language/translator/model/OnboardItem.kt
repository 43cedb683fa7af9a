/*
 * Holds split top and bottom title and description text plus an integer animation value.
 */
package free.translate.all.language.translator.model

data class OnboardItem(
    var title_top: String,
    var title_bottom: String,
    var description_top: String,
    var description_bottom: String,
    var animation: Int
)
