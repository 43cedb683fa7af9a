package free.translate.all.language.translator.util

import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.Toast

import androidx.annotation.Keep

import free.translate.all.language.translator.R

import timber.log.Timber

import java.util.HashMap
import java.util.Locale

/*
 * Helper class to enable text to speech functionality.  Only use if the OS supports it. 
 */
@Keep
class TextToSpeachHelper {

    // The Text To Speech engine we need
    var textToSpeech: TextToSpeech? = null
    // The Activity we need to grab assets from
    var activity: Context? = null
    // Validate if the Text to speech init correctly.
    var initsuccess = false

    /**
     * Setup our text to speech helper assuming the OS supports it
     * @param activity The Activity we need to grab the assets from
     */
    constructor(activity: Context?) {
        // The context must be assigned before the engine is created, because the init callback
        // checks it.
        this.activity = activity
        initTextToSpech()
    }
    private fun stopTtsAndRestart(){
        if (textToSpeech != null ){
            textToSpeech!!.stop()
            textToSpeech=null
        }
    }
    fun initTextToSpech() {
        try {
            // The engine binds asynchronously, so initsuccess stays false until the listener
            // reports SUCCESS. The third argument asks for that engine package specifically.
            textToSpeech = TextToSpeech(
                activity,
                TextToSpeech.OnInitListener { i ->
                    try {
                        // If the context was cleared before init finished, initsuccess stays false
                        // and setLangAndSpeakOut will never speak.
                        if (activity != null) {
                            if (i == TextToSpeech.SUCCESS) {
                                initsuccess = true
                                textToSpeech!!.setPitch(1.0f)
                            }
                        } else {
                            return@OnInitListener
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                "com.google.android.tts"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun isLanguageSupported(lang: String?): Boolean {
        val locale = Locale(lang)

        Timber.e(textToSpeech!!.isLanguageAvailable(locale).toString() + "_jordan_lee")
        // Any result other than LANG_NOT_SUPPORTED counts as supported, including
        // LANG_MISSING_DATA. Requires a non-null engine.
        return textToSpeech!!.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED
    }

    fun isSpecking(): Boolean {
        return textToSpeech!!.isSpeaking
    }
    /**
     * Say out the word passed as the language being employed
     * @param lan The language in action as a two letter abbreviation
     * @param word The word to pronounce
     */
    fun setLangAndSpeakOut(lan: String, word: String?) {
        var lan = lan
        if (activity != null) {
            // A code matching R.string.yue_hant_hk (case ignored) is spoken with the R.string.zh
            // locale instead.
            if (lan.equals(activity!!.getString(R.string.yue_hant_hk), ignoreCase = true)) {
                lan = activity!!.getString(R.string.zh)
            }
            // Before init succeeds, the user gets a toast instead of speech.
            if (textToSpeech != null && initsuccess) {
                if (textToSpeech!!.isSpeaking) {
                    textToSpeech!!.stop()
                }
                val locale = Locale(lan)
                if (textToSpeech != null) {
                    textToSpeech!!.setLanguage(locale)
                }
                if (textToSpeech != null) {
                    textToSpeech!!.setSpeechRate(0.8f)
                }
                // Availability is checked after setLanguage, so an unsupported locale shows a
                // toast and nothing is spoken.
                if (textToSpeech!!.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                    if (activity != null) {
                        val toast =
                            Toast.makeText(activity, R.string.language_is_not_supported, Toast.LENGTH_SHORT)
                        toast?.show()
                    }
                } else {
                    val params: HashMap<String, String> = HashMap()
                    params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
                    textToSpeech!!.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            } else {
                // An engine shut by shutTTS is started again, ready for a later call.
                if (textToSpeech == null) {
                    initTextToSpech()
                }
                if (activity != null) {
                    val toast =
                        Toast.makeText(activity, R.string.t_empty_string, Toast.LENGTH_SHORT)
                    toast?.show()
                }
            }
        }
    }

    /**
     * Switch the engine to English and slow down the speech rate
     */
    fun setLanguage(lang: String?) {
        val locale = Locale(lang)
        textToSpeech!!.setLanguage(Locale.ENGLISH)

        textToSpeech!!.setSpeechRate(0.7f)
    }

    fun shutTTS() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
            // Clears the shared companion reference and the engine, and marks it as not initialised.
            // setLangAndSpeakOut starts a new engine on its next call.
            textToSpeachHelper = null
            textToSpeech = null
            initsuccess = false
        }
    }

    fun speakOut(msg: String?) {
        if (textToSpeech != null && initsuccess) {
            // Stopping first means the new message replaces anything still playing. This path
            // speaks only once the engine has initialised.
            textToSpeech!!.stop()
            textToSpeech!!.speak(msg, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    fun stopTTS() {
        if (textToSpeech != null) {
            // Stops only an engine that initialised and is currently speaking.
            if (initsuccess) {
                if (textToSpeech!!.isSpeaking) {
                    textToSpeech!!.stop()
                }
            }
        }
    }

    companion object {
        // Shared Object
        private var textToSpeachHelper: TextToSpeachHelper? = null
    }
}
