/*
 * Wraps a single TextToSpeech engine behind a static instance. getInstance builds it once, the
 * constructor starts setting up the engine asynchronously, and the engine's init callback sets
 * isReady and notifies the optional listener. speakInLanguage and stopIfSpeaking act only after
 * isReady is set, while speak acts whenever the engine object exists. release shuts the engine
 * down and clears the static instance, so the next getInstance call creates a fresh one.
 */
package free.translate.all.language.translator.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TtsManager {


    public static TtsManager instance;
    TextToSpeech tts;
    Context context;
    public boolean isReady = false;
    InitListener initListener;


    public interface InitListener {
        public void onInit2(final int status);
    }

    /**
     * The arguments are used only on the first call, or the first call after release. Later calls
     * return the existing instance and ignore the context and listener passed in.
     */
    public static TtsManager getInstance(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new TtsManager(context, initListener);
            return instance;
        } else {
            return instance;
        }
    }

    public TtsManager(Context context, InitListener initListener) {
        this.context = context;
        this.initListener = initListener;
        initTts();
    }

    public void initTts() {
        try {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    try {
                        if (context == null) {
                            return;
                        }
                        // check for successful instantiation
                        if (status == TextToSpeech.SUCCESS) {

                            // isReady is set before the language check, so it is true even when
                            // English data is missing.
                            isReady = true;

                            // The result checked below comes from this Locale.US call, and the
                            // result of the Locale.ENGLISH call is discarded.
                            int result = tts.setLanguage(Locale.US);
                            tts.setLanguage(Locale.ENGLISH);

                            // 0.7 is below the normal rate of 1.0, so speech is slower than the
                            // engine default.
                            tts.setSpeechRate(0.7f);
                            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                                Log.e("TTS", "This Language is not supported");

                            } else {
                                speak("");

                                // The listener is notified only when the language is usable; the
                                // failure paths only log.
                                if (initListener != null) {
                                    initListener.onInit2(status);
                                }

                            }

                        } else {
                            Log.e("TTS", "Initilization Failed!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void speakInLanguage(String lang, String text) {

        // For example, "yue-Hant-HK" becomes "zh" before the Locale is built, so it uses whatever
        // Chinese voice the engine has.
        if(lang.equalsIgnoreCase("yue-Hant-HK")){
            lang = "zh";
        }


        if (tts != null) {
            if (isReady) {
                if (tts.isSpeaking()) {
                    tts.stop();
                }
                Locale locale = new Locale(lang);
                int result = tts.setLanguage(locale);

                tts.setSpeechRate(0.7f);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                    Log.e("TTS", "This Language is not supported");

                }
                // Speaks even when the language check above failed, and QUEUE_FLUSH drops anything
                // already queued.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

            }
        }
    }

    public boolean isLanguageAvailable(String lang) {
        Locale locale = new Locale(lang);
        int result = tts.isLanguageAvailable(locale);
        // LANG_MISSING_DATA also counts as available, since only LANG_NOT_SUPPORTED returns false.
        return result != TextToSpeech.LANG_NOT_SUPPORTED;
    }

    public void stopIfSpeaking() {
        if (tts != null) {
            if (isReady) {
                if (tts.isSpeaking()) {
                    tts.stop();
                }
            }
        }
    }

    public void speak(String text) {

        if (tts != null) {
            tts.stop();
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);

        }
    }

    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            // The static instance is cleared only when an engine existed. A cleared instance makes
            // the next getInstance build a new engine, with isReady false until its init callback
            // succeeds.
            instance = null;
        }
    }
}
