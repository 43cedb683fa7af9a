/*
 * Shows text passed in through the process-text intent in a floating window, translates it, and
 * lets the user change languages, hear either text spoken, or start over. onCreate sizes the
 * window, fills in the input text and holds a circular reveal until the first layout. onStart then
 * calls setupViews, which loads the last chosen language codes, wires the buttons and spinners and
 * starts a translation. Each translation first runs ML Kit language identification on the text,
 * then passes the request to the view model with a callback that writes the result or shows a
 * toast. sourceLangCode and destLangCode are shared: the speak buttons read them, and the spinners
 * and detection rewrite them.
 */
package free.translate.all.language.translator.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.mlkit.nl.languageid.LanguageIdentification

import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation
import free.translate.all.language.translator.view.adapter.SpinnerAdapter
import free.translate.all.language.translator.viewModels.ProcessTextActivityViewModel

import free.translate.all.language.translator.customViews.MySpinner

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.max

class ProcessTextActivity : AppCompatActivity() {

    private val viewModel: ProcessTextActivityViewModel by viewModel()

    private var sourceLangCode: String = ""
    var destLangCode: String = ""
    /**
     * Each of these views is looked up again on every access, so they can only be read after
     * setContentView in onCreate.
     */
    private val rootLayout: View get() = findViewById(R.id.rootLayout)
    private val btnCancel: View get() = findViewById(R.id.btnCancel)
    private val btnSpeakInputText: View get() = findViewById(R.id.btnSpeakInputText)
    private val btnSpeakOutputText: View get() = findViewById(R.id.btnSpeakOutputText)
    private val btnNewTranslation: View get() = findViewById(R.id.btnNewTranslation)
    private val tvInputText: TextView get() = findViewById(R.id.tvInputText)
    private val tvOutputText: TextView get() = findViewById(R.id.tvOutputText)
    private val inputLanguageSpinner: MySpinner get() = findViewById(R.id.inputLanguageSpinner)
    private val outputLanguageSpinner: MySpinner get() = findViewById(R.id.outputLanguageSpinner)
    private val progressBar: View get() = findViewById(R.id.progressBar)

    private fun startReveal() {
        val cx = rootLayout.width / 2
        val cy = rootLayout.height / 2
        // The radius is the larger side, measured from the centre. For a 1000x600 layout it is
        // 1000, well past the corner distance of about 583, so the circle ends up covering the
        // whole view.
        val finalRadius = max(rootLayout.width, rootLayout.height)

        val anim = ViewAnimationUtils.createCircularReveal(rootLayout, cx, cy, 0f, finalRadius.toFloat())
        anim.duration = 2500

        // onCreate hid the layout, so it is shown only as the animation starts, and the content
        // does not flash before the reveal.
        rootLayout.visibility = View.VISIBLE
        anim.start()
    }

    private fun setupViews() {
        // Runs from onStart, so every return to the foreground reloads the saved codes, attaches
        // the listeners again and translates again.
        sourceLangCode = viewModel.getLasSelectedSourceLanguageCode()
        destLangCode = viewModel.getLasSelectedDestLanguageCode()

        btnCancel.setOnClickListener { onBackPressed() }

        btnSpeakInputText.setOnClickListener { viewModel.setLangAndSpeakOut(sourceLangCode , tvInputText.text.toString()) }

        btnSpeakOutputText.setOnClickListener { viewModel.setLangAndSpeakOut(destLangCode,tvOutputText.text.toString()) }

        // Closes this window, then opens SplashActivity to go through the app's normal start.
        btnNewTranslation.setOnClickListener {
            onBackPressed()
            startActivity(Intent(applicationContext, SplashActivity::class.java))
        }

        tvInputText.movementMethod = ScrollingMovementMethod()
        tvOutputText.movementMethod = ScrollingMovementMethod()

        // Both spinners share one adapter, so a position means the same language in each. The view
        // model maps positions to codes and back.
        val adapter = SpinnerAdapter(viewModel.getLanguageListForAPI())

        inputLanguageSpinner.adapter = adapter
        outputLanguageSpinner.adapter = adapter

        // The saved codes are applied before the listeners below are assigned.
        inputLanguageSpinner.setItemInSpinner(viewModel.getLanguagePositionByCodeFromAPICountryList(sourceLangCode), false)
        outputLanguageSpinner.setItemInSpinner(viewModel.getLanguagePositionByCodeFromAPICountryList(destLangCode), false)

        // Changing either spinner translates again.
        inputLanguageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Falls back to "en" when the position has no code.
                sourceLangCode = viewModel.getLanguageCodeFromApiList(position) ?: "en"
                translateText()
            }
        }
        outputLanguageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Falls back to "es" when the position has no code.
                destLangCode = viewModel.getLanguageCodeFromApiList(position) ?: "es"
                translateText()
            }
        }

        translateText()
    }

    private fun onLanguageDetected(postObj: ReqParamsForApi, language: String) {
        // "und" is ML Kit's answer when no language is identified. In that case the code chosen in
        // the spinner is kept; otherwise the spinner and the request both move to the detected
        // language.
        if (language != "und") {
            sourceLangCode = language
        }
        inputLanguageSpinner.setItemInSpinner(viewModel.getLanguagePositionByCodeFromAPICountryList(sourceLangCode), false)
        postObj.sourceLanCode = sourceLangCode

        viewModel.translateData(postObj, true, false, createTranslationCallback())
    }

    private fun translateText() {
        progressBar.visibility = View.VISIBLE
        // The old result is cleared at once, so the empty-result path in the callback leaves the
        // output blank.
        tvOutputText.text = ""

        // "auto" is never sent on; it becomes "en" before the request is built.
        if (sourceLangCode == "auto") {
            sourceLangCode = "en"
        }

        val postObj = ReqParamsForApi(tvInputText.text.toString(), true, sourceLangCode, destLangCode)

        // A new client is made on every call. The complete listener closes it after either
        // outcome.
        val languageIdentifier = LanguageIdentification.getClient()
        languageIdentifier.identifyLanguage(postObj.encodedTxt)
            .addOnSuccessListener { language: String -> onLanguageDetected(postObj, language) }
            .addOnFailureListener { viewModel.translateData(postObj, true, false, createTranslationCallback()) }
            .addOnCompleteListener { languageIdentifier.close() }
    }

    private fun createTranslationCallback() = object : TranslationCallBack {

        // Joins every translatedText with a trailing newline: "Hola" and "Adiós" give
        // "Hola\nAdiós\n". An empty list gives "", and a single empty item gives "\n"; both show
        // the toast.
        override fun onResponse(list: List<Translation>) {
            try {
                progressBar.visibility = View.GONE
                var outputStr = ""
                for (t in list!!) {
                    outputStr += "${t.translatedText}\n"
                }
                if (outputStr.isEmpty() or (outputStr == "\n")) {
                    val toast = Toast.makeText(this@ProcessTextActivity, "Sorry!No result found!", Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    tvOutputText.text = outputStr
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A request the server did not accept is handled the same way as a failure: the spinner is
        // hidden and the message is shown.
        override fun onNotSuccessful(msg: String) { onFailure(msg) }
        override fun onFailure(message: String) {
            progressBar.visibility = View.GONE
            Toast.makeText(this@ProcessTextActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move)
        window.attributes.gravity = Gravity.TOP

        setContentView(R.layout.activity_process_text)
        // Sets the window to 95% of the screen width, so 1080 px becomes 1026.
        window.attributes.width = (resources.displayMetrics.widthPixels * 0.95).toInt()

        val data: String = intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT) ?: ""
        tvInputText.text = data

        // The layout has no size until it is laid out, so the reveal waits for the first global
        // layout. The listener removes itself so the reveal runs only once.
        rootLayout.visibility = View.INVISIBLE
        val vto: ViewTreeObserver = rootLayout.viewTreeObserver
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                @Override
                override fun onGlobalLayout() {
                    startReveal()
                    rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onDestroy() {
        viewModel.shutDownTTS()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        setupViews()
    }
}
