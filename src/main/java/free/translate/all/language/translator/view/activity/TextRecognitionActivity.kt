/*
 * Loads an image from the "uri" intent extra, recognizes its text with Firebase ML Kit, and paints
 * a translation of each recognized line back over the picture. Glide delivers a mutable bitmap,
 * and recognition runs on it unless the activity was opened from history. drawTextResult then
 * fills a rounded backdrop over the area that holds every line and sends one translation request
 * per line to the view model. Each TranslationCallback draws onto a canvas they all share and
 * bumps translatedCount, and the last one to answer refreshes the preview. The buttons copy the
 * text, share the painted bitmap, close the screen, or return the text to the caller.
 */
package free.translate.all.language.translator.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions
import com.google.firebase.ml.vision.text.FirebaseVisionText

import free.translate.all.language.translator.R
import free.translate.all.language.translator.model.PT
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation

import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.manager.UserActionManager
import free.translate.all.language.translator.broadcastReceivers.MyClipboardManager
import free.translate.all.language.translator.viewModels.CameraTranslationViewModel

import android.widget.ImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

/**
 * Coroutines come from MainScope, so work started by drawTextResult is cancelled by the cancel()
 * call in onDestroy.
 */
class TextRecognitionActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    val camTranslationViewModel: CameraTranslationViewModel by viewModel()
    private var imageUri: Uri? = null
    /**
     * When true, recognition is skipped and recognizedText keeps the value passed in the intent.
     */
    var fromHistory: Boolean = false
    var sourceLanguageCode = ""
    var destLanguageCode = ""
    /**
     * Rebuilt by drawTextResult as each line's text followed by a newline; finishWithResult
     * returns it only if it is non-empty.
     */
    var recognizedText: String = ""
    /**
     * The same mutable bitmap is set into the preview view, so drawing on it changes what is shown
     * once the view is invalidated.
     */
    var previewBitmap: Bitmap? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * These getters call findViewById on every access rather than caching the view.
     */
    val preview: ImageView get() = findViewById(R.id.preview)
    private val btn_close: View get() = findViewById(R.id.btn_close)
    private val btnCopy: View get() = findViewById(R.id.btnCopy)
    private val btnTranslate: View get() = findViewById(R.id.btnTranslate)
    private val btnShare: View get() = findViewById(R.id.btnShare)

    /**
     * The progress dialog is closed here, so drawTextResult must open its own "Translating..."
     * dialog.
     */
    private fun onRecognitionSuccess(result: FirebaseVisionText?) {

        dismissProgress()
        drawTextResult(result)
    }

    private fun onRecognitionFailure(e: Exception) {
        dismissProgress()
        Toast.makeText(this, e.message ?: "Recognition failed", Toast.LENGTH_SHORT).show()

    }

    private fun onCloseClick(view: View) {
        // Closes the screen without setting a result.
        super.onBackPressed()
    }

    private fun onCopyClick(view: View) {
        MyClipboardManager.setClipboard(this, recognizedText)
        Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
        UserActionManager.getInstance(this)?.onUserAction()
    }

    private fun onTranslateClick(view: View) {
        finishWithResult()
    }

    private fun onShareClick(view: View) {
        shareImage(previewBitmap)
        UserActionManager.getInstance(this)?.onUserAction()
    }

    /**
     * The bitmap is written as PNG to cache/images/image.png, replacing any earlier file, and the
     * second block shares whatever file is at that path through the FileProvider authority. Write
     * errors are silently ignored, and a null bitmap does nothing.
     */
    fun shareImage(bitmap: Bitmap?) {
        bitmap?.let {
            try {

                val cachePath = File(this.cacheDir, "images")
                cachePath.mkdirs()
                val fos = FileOutputStream("$cachePath/image.png") // overwrites this image every time
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: IOException) {
            }

            try {
                val cachePath = File(this.cacheDir, "images")
                val newFile = File(cachePath, "image.png")
                val contentUri: Uri? = FileProvider.getUriForFile(
                    this,
                    "free.translate.all.language.translator.provider", newFile
                )
                if (contentUri != null) {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // Lets the app the user picks read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.setDataAndType(contentUri, contentResolver.getType(contentUri))
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    shareIntent.type = "image/png"
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call builds a new non-cancelable dialog and stores it in progressDialog; nothing is
     * shown while the activity is finishing.
     */
    fun showProgress(message: String) {
        if (!isFinishing) {
            progressDialog = ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT)
            progressDialog?.setMessage(message)
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }
    }

    /**
     * Uses the cloud recognizer when the view model reports "online" for the source language, and
     * the on-device recognizer otherwise. The language hints only reach the cloud options.
     * previewBitmap must already be set, which holds because it is only called from
     * onResourceReady.
     */
    fun recognizeText() {
        showProgress("Recognizing...")
        val options =
            FirebaseVisionCloudTextRecognizerOptions.Builder()
                .setLanguageHints(listOf(sourceLanguageCode))
                .build()
        val client = when (camTranslationViewModel.getOCRLanguageStatus(sourceLanguageCode)) {
            "online" -> {
                FirebaseVision.getInstance()
                    .getCloudTextRecognizer(options)
            }
            else -> {
                FirebaseVision.getInstance()
                    .onDeviceTextRecognizer
            }
        }

        client.processImage(FirebaseVisionImage.fromBitmap(previewBitmap!!))
            .addOnSuccessListener { result -> onRecognitionSuccess(result) }
            .addOnFailureListener { e -> onRecognitionFailure(e) }
    }

    /**
     * The text goes back on the activity's own intent under key "102". With empty text no result
     * is set, so the caller gets the default cancelled result.
     */
    fun finishWithResult() {
        if (recognizedText.isNotEmpty()) {
            intent.putExtra("102", recognizedText)
            setResult(Activity.RESULT_OK, intent)
            UserActionManager.getInstance(this)?.onUserAction()
        }

        super.onBackPressed()
    }

    /**
     * Starts at 1px and grows by 0.5px until the text is at least widthOfBlock wide, then returns
     * the last size that fit. If the text first reaches the width at 20.5px, it returns 20.0.
     * heightOfBlock is not consulted. A width of 0 or less returns 0.5, and null input returns 0.
     */
    fun fitTextSize(text: String?, textPaint: Paint?, widthOfBlock: Int, heightOfBlock: Int): Float {
        if (text != null && textPaint != null) {
            val bounds =
                Rect()
            var textSizePx = 1.0f
            textPaint.textSize = textSizePx
            while (true) {
                textPaint.getTextBounds(text, 0, text.length, bounds)
                if (bounds.width() >= widthOfBlock) return textSizePx - 0.5f
                textSizePx += 0.5f
                textPaint.textSize = textSizePx
            }
        }
        return 0.0f
    }

    /**
     * Point 0 must be the top-left and point 1 the bottom-right of the text area; each side is
     * padded by 24px and corners get a 44px radius. For points (100,200) and (300,260) the
     * rectangle is (76,176,324,284). The bitmap is drawn on in place and returned.
     */
    fun drawRoundedBackground(bitmap: Bitmap?, boundingpoints: ArrayList<PT>): Bitmap {
        val canvass = Canvas(bitmap!!)
        val paintBackground = Paint()
        paintBackground.color = Color.parseColor("#80000000")
        paintBackground.style = Paint.Style.FILL
        val mainRect = RectF(
            (boundingpoints.get(0).x - 24).toFloat(),
            (boundingpoints.get(0).y - 24).toFloat(),
            (boundingpoints.get(1).x + 24).toFloat(),
            (boundingpoints.get(1).y + 24).toFloat()
        )
        canvass.drawRoundRect(mainRect, 44f, 44f, paintBackground)
        return bitmap
    }

    /**
     * Shared by all callbacks of one drawTextResult pass; it is reset at the start of each pass.
     */
    var translatedCount: Int = 0

    /**
     * One instance per recognized line. i is only used in log output, and canvas is the single
     * canvas every line draws onto.
     */
    class TranslationCallback(
        private val i: Int,
        private val activity: TextRecognitionActivity,
        private val line: FirebaseVisionText.Line,
        private val canvas: Canvas,
        private val elements: ArrayList<FirebaseVisionText.Line>
    ) : TranslationCallBack {


        override fun onNotSuccessful(msg: String) { onFailure(msg) }
        /**
         * A failed line gets no overlay but still counts as answered, so the final refresh happens
         * even if some requests fail.
         */
        override fun onFailure(error: String) {
            Toast.makeText(activity, error!!, Toast.LENGTH_SHORT).show()
            activity.dismissProgress()
            lineAnswered()
        }

        /**
         * Only the first translation is used. If it is empty, the original line text is drawn
         * instead, sized to the width of the line's box.
         */
        override fun onResponse(success: List<Translation>) {

            val translation = success!!.get(0).translatedText
            val paint = Paint()
            paint.color = Color.WHITE
            if (translation.isNotEmpty()) {
                Log.d("TAG", "onResponse: " + translation + "  " + i)
                paint.textSize = activity.fitTextSize(
                    translation.toString(),
                    paint,
                    line.boundingBox!!.width(),
                    line.boundingBox!!.height()
                )
            } else {
                Log.d("TAG", "onResponse: empty " + line.text)
                paint.textSize = activity.fitTextSize(
                    line.text,
                    paint,
                    line.boundingBox!!.width(),
                    line.boundingBox!!.height()
                )
            }

            // Text is drawn with its baseline on the bottom edge of the line's box, starting at
            // its left edge.
            val mainRectf =
                RectF(line.boundingBox)
            if (translation.isNotEmpty())
            canvas.drawText(
                translation.toString(),
                mainRectf.left,
                mainRectf.bottom,
                paint
            )
            else
                canvas.drawText(
                    line.text,
                    mainRectf.left,
                    mainRectf.bottom,
                    paint
                )
            lineAnswered()
        }

        // Counts this line as answered, translated or not, and refreshes the preview once every
        // line has been answered.
        private fun lineAnswered() {
            activity.translatedCount++
            if (activity.translatedCount == elements.size) {
                // Posted to the UI thread because the view and the dialog must be touched there.
                activity.runOnUiThread {
                    activity.preview.invalidate()
                    activity.dismissProgress()
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. Empty recognized text returns at once, leaving the picture
     * unchanged.
     */
    fun drawTextResult(result: FirebaseVisionText?) {
        launch(Dispatchers.Default) {
            var text = result!!.text
            when {
                text.isEmpty() -> {
                    return@launch
                }
            }
            // Cleared before any request is sent, so the count compared in lineAnswered covers
            // only this pass.
            translatedCount = 0;
            recognizedText = ""
            val listX = ArrayList<Int>()
            val listY = ArrayList<Int>()
            val listRX = ArrayList<Int>()
            val listRY = ArrayList<Int>()
            val boundingpoints = ArrayList<PT>()
            val elements = ArrayList<FirebaseVisionText.Line>()
            // Each line's bounding box is collected so the union of all lines can be found.
            for (block in result.textBlocks) {
                for (line in block.lines) {
                    var lineFrame = line.boundingBox!!
                    listX.add(lineFrame.left)
                    listY.add(lineFrame.top)
                    listRX.add(lineFrame.right)
                    listRY.add(lineFrame.bottom)
                    elements.add(line)
                }
            }
            // Union of all line boxes: for lines (10,20,50,40) and (30,60,90,80), the points are
            // (10,20) and (90,80).
            var rect = PT()
            rect.x = Collections.min(listX)
            rect.y = Collections.min(listY)
            boundingpoints.add(rect)
            rect = PT()
            rect.x = Collections.max(listRX)
            rect.y = Collections.max(listRY)
            boundingpoints.add(rect)
            try {
                // This refers to the same bitmap object, so the backdrop is painted straight onto
                // the shown image.
                val bmpMutable = previewBitmap
                drawRoundedBackground(bmpMutable, boundingpoints)
                previewBitmap = bmpMutable
                // Dialogs must be created on the main thread, so this step switches there from the
                // background dispatcher.
                withContext(Dispatchers.Main) {
                    showProgress("Translating...")
                }
                val canvas = Canvas(previewBitmap!!)
                canvas.drawBitmap(previewBitmap!!, 0f, 0f, null)
                for (i in elements.indices) {
                    val line = elements.get(i)
                    Log.d("TAG", "drawTextResult: " + line.text + "  " + elements.size)
                    recognizedText += line.text + "\n";
                     var api = ReqParamsForApi(
                        line.text,
                        false,
                        sourceLanguageCode,
                        destLanguageCode
                    )
                    // Requests are sent in line order, but drawing happens in each callback
                    // whenever its answer arrives.
                    camTranslationViewModel.translateData(
                        api, true,
                        false, TranslationCallback(
                            i,
                            this@TextRecognitionActivity,
                            line,
                            canvas,
                            elements
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dismissProgress()
            }
        }

    }

    /**
     * Any exception from dismiss is swallowed. The reference is cleared only when dismiss returns
     * normally.
     */
    fun dismissProgress() {
        try {
            progressDialog?.dismiss()
            progressDialog = null
        } catch (e: Exception) {
        }

    }

    /**
     * Languages come from the view model's last camera selection, while the history flag,
     * preloaded text and image URI come from intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window?.statusBarColor = Color.BLACK
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_recognition)
        sourceLanguageCode = camTranslationViewModel.getLastSelectedCamSourceLanguageCode()
        destLanguageCode = camTranslationViewModel.getLastSelectedCamDestLanguageCode()

        fromHistory = intent?.getBooleanExtra("isIntentFromHisory", false) ?: false
        recognizedText = intent?.getStringExtra("recognizedText") ?: ""

        imageUri = intent?.getParcelableExtra("uri")
        showProgress("Preparing image")
        Glide.with(this)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .load(imageUri)
            .into(object : CustomTarget<Bitmap>() {
                // A failed load only closes the dialog, which leaves the preview empty and
                // previewBitmap null.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dismissProgress()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Copied into a mutable ARGB_8888 bitmap because a Canvas can only draw onto a
                    // mutable bitmap.
                    previewBitmap = resource.copy(Bitmap.Config.ARGB_8888, true)
                    preview.setImageBitmap(previewBitmap)
                    dismissProgress()
                    if (!fromHistory)
                        recognizeText()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        btn_close.setOnClickListener {
            onCloseClick(it)
        }
        btnCopy.setOnClickListener { v ->
            onCopyClick(v)
        }
        btnTranslate.setOnClickListener { v ->
            onTranslateClick(v)
        }

        btnShare.setOnClickListener {
            onShareClick(it)
        }

    }

    /**
     * The dialog is closed first so it does not outlive the window, then the coroutine scope is
     * cancelled.
     */
    override fun onDestroy() {
        dismissProgress()
        cancel()
        super.onDestroy()
    }
}
