/*
 * Paints a replacement for one recognized text block over the camera preview. It covers the
 * block's area with a solid fill and then writes the block's text on top at a size that fits. The
 * fill color is the most frequent pixel in the bitmap under the block. The fill's paint and
 * rectangle are cached per block id in CameraTranslationActivity's map, so later draws skip the
 * pixel sampling. Text layout sets the size and line breaks in fields, which setAndDrawText reads
 * immediately afterwards.
 */
package free.translate.all.language.translator.ocrreader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import free.translate.all.language.translator.model.CustomTextBlock
import free.translate.all.language.translator.ocrreader.ui.camera.GraphicOverlay
import free.translate.all.language.translator.view.activity.CameraTranslationActivity

import java.util.Arrays

import kotlin.math.sqrt

import timber.log.Timber

class OcrGraphic2(private val overlay: GraphicOverlay<*>, private val textBlock: CustomTextBlock?, private val bitmap: Bitmap) : GraphicOverlay.Graphic(overlay) {

    /**
     * Set only when pixels are sampled in draw, so it stays 0 until then; 0 reads as dark in
     * isLightColor, which gives white text.
     */
    private var backgroundColor: Int = 0
    private var textPaint: Paint = Paint()

    private var mText = "Hello world. Don't you know why, why you and I."
    /**
     * Exclusive end index of each line of mText, rebuilt by every isTextSizeSuitable call;
     * setAndDrawText draws one line per entry.
     */
    private var mTextBreakPoints: ArrayList<Int> = ArrayList()

    init {
        textPaint.color = Color.WHITE
        postInvalidate()
    }

    fun getTextBlock(): CustomTextBlock? {
        return textBlock
    }

    /**
     * Determines whether a point lies within the text block's bounding box, translated
     * to the overlay's coordinates.
     */
    override operator fun contains(x: Float, y: Float): Boolean {
        return textBlock != null && translateRect(RectF(textBlock.rectangle)).contains(x, y)
    }


    override fun draw(canvas: Canvas?) {
        val text = textBlock
        if (text == null || text.text.isNotEmpty() == false) {
            return
        }
        val rect = text.rectangle
        if (rect?.isEmpty == true) {
            return
        }

        // When the context is not CameraTranslationActivity this local map is used, so the cached
        // fill lasts only for this call.
        var rectHashmap:HashMap<Int,MyRectangle> = HashMap()

        if(overlay.context is CameraTranslationActivity){
            rectHashmap = (overlay.context as CameraTranslationActivity).rectHashmap
        }

        val drawRectangle = translateRect(RectF(text.rectangle))
        // Fills the TextBlock's area with its background color.
        if(rectHashmap.containsKey(text.id)) {
            backgroundColor = rectHashmap[text.id]!!.paint.color
            if (canvas != null) {
                canvas.drawRect(rectHashmap[text.id]!!.rect, rectHashmap[text.id]!!.paint)
            }
            setAndDrawText(text, canvas)
        }
        else if(drawRectangle.left > 0 && drawRectangle.top > 0) {
            try {
                backgroundColor = getPopularElement(getPixlsArray(drawRectangle))
                val rectPaint = Paint()
                rectPaint.color = backgroundColor
                if (canvas != null) {
                    canvas.drawRect(drawRectangle, rectPaint)
                }
                rectHashmap[text.id] = MyRectangle(rectPaint,drawRectangle)
                setAndDrawText(text, canvas)
            }
            catch (e:Exception){
                Timber.e("ocr2Crash =  "+e.message)
            }
        }
    }

    private fun setAndDrawText(text: CustomTextBlock, canvas: Canvas?) {
        var lastBreakPoint = 0
        val blockRect = text.rectangle
        if (blockRect != null) {
            val rect = Rect()
            translateRect(RectF(blockRect)).round(rect)
            mText = text.text
            setSuitableTextSize(rect)
            if (isLightColor(backgroundColor)) {
                textPaint.color = Color.BLACK
            } else {
                textPaint.color = Color.WHITE
            }
            // Each line's baseline is one text size below the previous one, starting from
            // rect.top, and the text uses the translated block rectangle, like the fill.
            var y = 0f
            for (breakPoint in mTextBreakPoints) {
                y += textPaint.textSize
                if (canvas != null) {
                    canvas.drawText(mText, lastBreakPoint, breakPoint, rect.left.toFloat(), y + rect.top, textPaint)
                }
                lastBreakPoint = breakPoint
            }
        }
    }

    /**
     * Returns the mode; ties keep the smaller value because only a strictly longer run replaces
     * it, e.g. [3,1,3,2] sorts to [1,2,3,3] and gives 3. It sorts the caller's array in place, and
     * an empty array throws at arr[0].
     */
    fun getPopularElement(arr: IntArray): Int {
        // Sorts the values so that equal ones form runs, then picks the longest run.
        Arrays.sort(arr)
        var popular = arr[0]
        var count = 1
        var maxCount = 1
        for (i in 1 until arr.size) {
            if (arr[i] == arr[i - 1]) {
                count++
            } else {
                if (count > maxCount) {
                    popular = arr[i - 1]
                    maxCount = count
                }
                count = 1
            }
        }
        // The last run is never closed inside the loop, so it is compared here.
        if (count > maxCount) {
            popular = arr[arr.size - 1]
        }
        return popular
    }

    fun getPixlsArray(rect: RectF) : IntArray {
        val pixels = IntArray(rect.height().toInt() * rect.width().toInt())
        bitmap.getPixels(pixels,0,rect.width().toInt(),rect.left.toInt(),rect.top.toInt(),rect.width().toInt(),rect.height().toInt())
        return pixels
    }

    private fun setSuitableTextSize(rect: Rect) {
        var textSize = getEstimateTextSize(rect)
        // If no size fits, the loop stops at 0 without testing it, leaving the paint size and
        // breaks from size 1.
        while (textSize > 0 && !isTextSizeSuitable(textSize, rect)) {
            textSize -= 1
        }
    }

    private fun isTextSizeSuitable(textSize: Int, rect: Rect): Boolean {
        mTextBreakPoints = ArrayList()
        textPaint.textSize = textSize.toFloat()
        val textCount = mText.length
        var breakIndex = 0
        while (breakIndex < textCount) {
            val breakPoint = textPaint.breakText(mText, breakIndex, textCount, true, rect.width().toFloat(), null)
            // breakText returns 0 when not even one character fits the width; stopping here keeps
            // the index from never advancing.
            if (breakPoint <= 0) {
                return false
            }
            breakIndex += breakPoint
            mTextBreakPoints.add(breakIndex)
        }
        // For example, 3 lines at size 20 need a height of 61 or more.
        return mTextBreakPoints.size * textSize < rect.height()
    }

    private fun getEstimateTextSize(rect: Rect): Int {
        val rectS = rect.width() * rect.height()
        val textC = mText.length
        // rectS / textC is integer division before the double math, e.g. 200×50 with 40 characters
        // gives 250, then sqrt(500) ≈ 22; empty text never gets here because draw returns first.
        return sqrt(rectS / textC * 2.0).toInt()
    }

    private fun isLightColor(color: Int): Boolean {
        val lightnessRGB = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        // This inverts the luma, so white (luma 1.0) gives 0 and counts as light, which makes the
        // text black.
        val lightnessHSL = 1 - lightnessRGB
        return lightnessHSL < 0.5
    }

    /**
     * The cached fill for one block id: the paint with the sampled color and the translated
     * rectangle.
     */
    class MyRectangle(var paint:Paint,var rect:RectF)
}
