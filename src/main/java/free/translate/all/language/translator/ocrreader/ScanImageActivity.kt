/*
 * Shows the image whose path arrives in the launching intent's "path" extra and reads its text
 * with the Google Mobile Vision text recognizer on a background thread, while a bar animation runs
 * over it. If text is found, the blocks are joined into one string and sent back to the caller as
 * an OK result. If the recognizer is not ready, the image cannot be decoded or no text is found, a
 * toast is shown and the activity finishes without setting a result.
 */
package free.translate.all.language.translator.ocrreader

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.Frame
import free.translate.all.language.translator.R
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ScanImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set before super.onCreate, so the window is tinted before the
        // layout is inflated.
        if (window != null) {
            window.statusBarColor = ContextCompat.getColor(
                this,
                R.color.black_80
            )
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_image)
        try {
            setupBackButton()
            val animation = android.view.animation.AnimationUtils.loadAnimation(
                this,
                R.anim.horizentol_move
            )
            findViewById<ImageView>(R.id.ivBar).startAnimation(animation)

            // With no intent extras or no "path" key, nothing is scanned: the image stays empty
            // and the animation keeps running until the user presses back.
            var bundle: Bundle? = null
            if (intent != null) {
                bundle = intent!!.extras
            }
            var path: String? = null

            if (intent != null && bundle != null) {
                path = bundle.getString("path")
            }
            if (path != null) {
                // The same string is parsed as a URI for display and passed to decodeFile below,
                // so it needs to work as a plain file path for both.
                val imageUri = Uri.parse(path)
                findViewById<ImageView>(R.id.ivMainImage).setImageURI(imageUri)

                // Text recognition runs off the UI thread; results are delivered back on it
                doAsync {
                    val bitmap = BitmapFactory.decodeFile(path)
                    val textRecognizer = com.google.android.gms.vision.text.TextRecognizer.Builder(this@ScanImageActivity).build()
                    // The recognizer is not operational while its on-device dependencies are
                    // unavailable; the activity closes rather than wait for them.
                    if (!textRecognizer.isOperational) {
                        uiThread {
                            val toast = Toast.makeText(this@ScanImageActivity, "Detector dependencies are not yet available", Toast.LENGTH_SHORT)
                            toast.show()
                            finish()
                        }
                    } else {
                        // decodeFile returns null when the file is missing or cannot be decoded;
                        // that case gets the same toast as finding no text.
                        if (bitmap != null) {
                            val frame = Frame.Builder().setBitmap(bitmap).build()
                            val textBlockSparseArray = textRecognizer.detect(frame)
                            val textString = StringBuilder()

                            if (textBlockSparseArray.size() > 0) {
                                // Blocks are joined in SparseArray index order, separated by a
                                // newline, so "Hello" and "World" become "Hello\nWorld".
                                for (i in 0 until textBlockSparseArray.size()) {
                                    val texts = textBlockSparseArray.valueAt(i)
                                    if (texts != null) {
                                        if (textString.isNotEmpty()) textString.append("\n")
                                        textString.append(
                                            textBlockSparseArray.valueAt(i).getValue()
                                        )
                                    }
                                }
                                uiThread {
                                    val returnIntent = Intent()
                                    // The caller must read the recognized text with this same key,
                                    // "102".
                                    returnIntent.putExtra("102",textString.toString())
                                    setResult(Activity.RESULT_OK, returnIntent)
                                    finish()
                                }
                            } else {
                                uiThread {
                                    val toast = Toast.makeText(this@ScanImageActivity, "Text not detected", Toast.LENGTH_SHORT)
                                    toast.show()
                                    finish()
                                }
                            }
                        }else{
                            uiThread {
                                val toast = Toast.makeText(this@ScanImageActivity, "Text not detected", Toast.LENGTH_SHORT)
                                toast.show()
                                finish()
                            }
                        }
                    }
                    // Release runs on the background thread in every branch, right after the
                    // UI-thread block is posted and before that block runs.
                    textRecognizer.release()
                }
            }

        } catch (e: Exception) {
            // Only exceptions thrown during synchronous setup reach this catch; errors inside the
            // doAsync block are thrown on the background thread and are not caught here.
            e.printStackTrace()
        }

    }

    /**
     * The back button finishes without calling setResult, so the caller gets no OK result.
     */
    fun setupBackButton() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

    }
}
