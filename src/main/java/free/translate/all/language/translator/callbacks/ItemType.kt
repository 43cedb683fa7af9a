/*
 * Integer codes for the kinds of list rows, with a source-only IntDef annotation that lets lint
 * check values passed as these codes.
 */
package free.translate.all.language.translator.callbacks

import androidx.annotation.IntDef

class ItemType {
    companion object {
        const val HeaderItem = 1
        const val RealItem = 2
        const val NativeAd = 3
        const val AutoDetectLanguageItem = 4

        @IntDef(HeaderItem, RealItem, NativeAd, AutoDetectLanguageItem)
        @Retention(
            AnnotationRetention.SOURCE)
        annotation class ItemType
    }
}
