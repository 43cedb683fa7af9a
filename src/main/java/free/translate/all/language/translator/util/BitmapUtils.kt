package free.translate.all.language.translator.util

import android.graphics.Bitmap

/**
 * Scales a bitmap down on a mutable copy so its shorter side equals the smaller of the target
 * width and height, keeping the aspect ratio and never enlarging it.
 */
object BitmapUtils {

    fun getResizedBitmap(source: Bitmap, width: Int, height: Int): Bitmap {
        var resized = source
        // A bitmap already exactly width by height is returned as the same object, uncopied.
        // Otherwise, for example, a 2000x1000 source with a 600x800 target gives min 600 and a
        // 1200x600 result.
        if (source.height != height || source.width != width) {
            val min = kotlin.math.min(width, height)
            val bitmap: Bitmap = try {
                source.copy(source.config!!, true)
            } catch (e: Exception) {
                // A failed copy, including one with a null config, returns the source unchanged.
                return resized
            }
            try {
                resized = if (bitmap.height <= bitmap.width) {
                    if (bitmap.height <= min) {
                        return bitmap
                    }
                    Bitmap.createScaledBitmap(
                        bitmap,
                        (min * (bitmap.width.toDouble() / bitmap.height.toDouble())).toInt(),
                        min,
                        false
                    )
                } else {
                    if (bitmap.width <= min) {
                        return bitmap
                    }
                    Bitmap.createScaledBitmap(
                        bitmap,
                        min,
                        (min * (bitmap.height.toDouble() / bitmap.width.toDouble())).toInt(),
                        false
                    )
                }
            } catch (e: java.lang.Exception) {
                resized = bitmap
            }
        }
        return resized
    }
}
