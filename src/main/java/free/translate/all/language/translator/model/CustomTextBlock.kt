/*
 * Id-tagged text with an optional bounding Rect; text defaults to empty.
 */
package free.translate.all.language.translator.model

import android.graphics.Rect

data class CustomTextBlock(
    var id: Int,
    var text: String="",
    var rectangle: Rect?=null,
) {
}
