/*
 * Runs a translation screen: the user enters text by typing in a separate screen, by speech
 * recognition, or by camera text capture, then picks source and target languages in two spinners
 * and sends a request through TranslationRepository, whose callback fills the output panel. Setup
 * happens in a fixed order: e(Bundle) starts LanguagesLoadTask, which builds the language tables
 * off the main thread and then calls initTranslator to wire speech, spinners, tabs, dialogs, ads
 * and listeners. Camera, history, favourite and translate actions first record a PendingAction and
 * may show an interstitial ad, whose close callback runs the recorded action. Results from
 * launched activities come back through a request-code switch that runs after a 400 ms delay, and
 * purchase broadcasts unlock auto-detection or change the character limit.
 */
package free.translate.all.language.translator.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.a_2;
import android.support.v4.app.b_2;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import free.translate.all.language.translator.AppBase;
import free.translate.all.language.translator.AppPreferences;
import free.translate.all.language.translator.FavouriteActivity;
import free.translate.all.language.translator.FullscreenActivity;
import free.translate.all.language.translator.HistoryActivity;
import free.translate.all.language.translator.MainActivity;
import free.translate.all.language.translator.TakeInputActivity;
import free.translate.all.language.translator.TranslationRepository;
import free.translate.all.language.translator.adapter.LanguageSpinnerAdapter;
import free.translate.all.language.translator.helper.CallbackReceiver;
import free.translate.all.language.translator.helper.ClipboardUtil;
import free.translate.all.language.translator.helper.LocalBroadcastHelper;
import free.translate.all.language.translator.d.DialogHelper;
import free.translate.all.language.translator.event.EventBus;
import free.translate.all.language.translator.event.IndexedText;
import free.translate.all.language.translator.event.Sentinel;
import free.translate.all.language.translator.network.TranslateService;
import free.translate.all.language.translator.util.AdManager;
import free.translate.all.language.translator.util.AnimationUtil;
import free.translate.all.language.translator.util.AppUtils;
import free.translate.all.language.translator.util.SnackbarUtils;
import free.translate.all.language.translator.util.TranslatorState;
import free.translate.all.language.translator.util.TtsManager;
import free.translate.all.language.translator.model.LanguagesWithCodes;
import free.translate.all.language.translator.model.apiModels.PostReq.PostReqParamsLanguage;
import free.translate.all.language.translator.model.apiModels.Translation;
import free.translate.all.language.translator.ocrreader.OcrCaptureActivity;
import free.translate.all.language.translator.room.TranslationTable;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFrag0old extends Fragment {
    /**
     * Static, so one value is shared by every instance; while true, the result handler shows the
     * keyboard before it processes any returned activity result.
     */
    public static boolean adsEnabled = true;
    /**
     * Request code for speech recognition; startSpeechInput passes the literal 100, which matches
     * this case label in the result handler.
     */
    private final int requestCode = 100;
    ImageView speakerButton, fullscreenButton, switchLanguageImage, closeButton, cameraButton, micButton;
    AdManager navGate;
    /**
     * Action to run once an interstitial closes. Each entry point (camera, history, favourite,
     * translate) sets it before choosing between showing the ad and acting at once, so the close
     * callback can finish what the user asked for.
     */
    PendingAction pendingAction;
    View rootView;
    TtsManager speechHelper;
    ImageView copyButton, outputSpeakerButton;
    /**
     * Starts as "ur" and is replaced by the target spinner's listener; that listener also falls
     * back to "ur" when the lookup throws or nothing is selected. getTargetCode later passes this
     * value through languages.getLanguageCode.
     */
    String targetLanguageCode = "ur";
    SwitchCompat autoDetectSwitch;
    /**
     * Flips on every swapLanguages call; both branches exchange the input and output texts, so the
     * flag only records how many swaps have happened, odd or even.
     */
    boolean languagesSwapped = false;
    TextView inputText, outputText, detectedLanguageText,
            charCountText, languagePairLabel;
    TranslateService appData;
    LanguageSpinnerAdapter fromAdapter, toAdapter;
    /**
     * Written only by unlockAutoDetect; the switch logic reads the stored preference instead of
     * this field.
     */
    boolean autoDetectLocked = true;
    String lastTargetCode = "ur";
    LanguagesLoadTask languageLoadTask;
    LanguagesWithCodes languages;
    Spinner sourceSpinner, targetSpinner;
    String sourceLanguageCode = "en";
    String defaultSourceCode = "en";
    /**
     * Overwritten with the trimmed input each time buildTranslationRequest succeeds, so the
     * initial text is never sent unless it is typed.
     */
    String textToTranslate = "how are you ";
    /**
     * autoDetect is passed into every translation request; speechLanguageSupported is set to true
     * by the spinner listeners when isLanguageAvailable returns false, and to false otherwise.
     */
    boolean autoDetect = false, speechLanguageSupported = true;
    /**
     * Spinner positions used to index codes_SpeachRecog_Left for text-to-speech; swapLanguages
     * writes them directly as well as the spinner listeners.
     */
    int sourcePosition = 0, targetPosition = 0;
    Button translateButton;
    boolean fromSupportFlag = true;
    RelativeLayout outputContainer;
    CardView inputCard;
    RecyclerView historyList;
    TabLayout tabLayout;
    /**
     * Holds the subscription created in subscribeToEvents.
     */
    a.a.b.a_2 translateDisposable;
    Button translateButtonAlt;
    /**
     * Written only by the spinner listeners; sourceIndex picks the speech-recognition language and
     * both feed the language pair label.
     */
    int sourceIndex = 0, targetIndex = 0;
    ProgressBar progressBar, loadingProgressBar;
    boolean speakEnabled = true;
    NestedScrollView scrollView;
    DialogHelper purchaseDialog;
    /**
     * Stays false in the shown code, so updateHintForLanguage never clears the output or changes
     * its hint.
     */
    boolean hintMode = false;
    /**
     * Starts at 9000 and drives both the input length filter and the remaining-character counter;
     * unlockCharacters sets it to 300.
     */
    int charLimit = 9000;
    DialogHelper.ButtonListener purchaseListener;

    /**
     * Receives every value from the event bus subscription. An IndexedText stops the loading
     * state, and only index 1 also shows its text in the purchase dialog, so purchaseDialog must
     * already exist, which initTranslator ensures by creating it before subscribing. A Sentinel,
     * or any other type, causes no further action.
     */
    private void handleResult(Object result) {
        if (result instanceof IndexedText) {
            hideLoading();
            IndexedText data = (IndexedText) result;
            if (data.getIndex() == 1) {
                purchaseDialog.showMessage(
                        data.getText(), "", n());
            }
        }

        if (result instanceof Sentinel) return;
    }

    /**
     * Registered under both purchase action keys in registerPurchaseListeners; the extras decide
     * which unlock runs, with the characters key checked first, so an intent carrying both keys
     * only unlocks characters. Intents without extras are ignored after the toast.
     */
    CallbackReceiver purchaseReceiver = new CallbackReceiver(new CallbackReceiver.ReceiverListener() {
        @Override
        public void onIntentReceived(Context context, Intent intent) {
            Toast.makeText(n(), "BrReceived", Toast.LENGTH_SHORT).show();
            if (intent == null || intent.getExtras() == null) {
                return;
            }
            if (intent.getExtras().containsKey("spKeyHsPurchasedCharacters")) {
                unlockCharacters();
            } else if (intent.getExtras().containsKey("spKeyHsPurchasedAutoDetect")) {
                unlockAutoDetect();
            }
        }
    });

    /**
     * When a_2.a(n(), CAMERA) is false the permission request is issued at once. Otherwise the
     * same a_2.a request is wrapped in a click listener that is invoked immediately with rootView,
     * so both branches end in the same request call with TranslatorState.maxTextLength as its last
     * argument.
     */
    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!a_2.a(n(), Manifest.permission.CAMERA)) {
            a_2.a(n(), permissions,
                    TranslatorState.maxTextLength);
            return;
        }

        final Activity activity = n();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a_2.a(activity, permissions,
                        TranslatorState.maxTextLength);
            }
        };
        listener.onClick(rootView);
    }

    /**
     * Builds a free-form recognizer intent whose language is the codes_SpeachRecog_Left entry at
     * sourceIndex. The recognized text comes back through the result handler under request code
     * 100. If no activity can handle the intent, the ActivityNotFoundException is caught and a
     * toast is shown instead.
     */
    private void startSpeechInput() {
        int lanPos = sourceIndex;
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languages.codes_SpeachRecog_Left[lanPos]);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, a(free.translate.all.language.translator.R.string.speech_prompt));
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e1) {
            Toast.makeText(n(), a(free.translate.all.language.translator.R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Copies the output to the clipboard only when it is non-empty; either way a snackbar anchored
     * on the target spinner reports the outcome, and any exception is printed rather than thrown.
     */
    private void copyOutput(View view) {
        try {
            if (!TextUtils.isEmpty(outputText.getText()))
            {
                ClipboardUtil.copyToClipboard(n(), outputText.getText().toString());
                SnackbarUtils.showSnackbar(targetSpinner, "Text copied");
            }
            else
                SnackbarUtils.showSnackbar(targetSpinner, "No text copied");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void onFullscreenClick(View view) {
        openFullscreen();
    }

    /**
     * Resets the screen to an empty state: it plays a zoom-out animation on the input, clears both
     * texts, greys out the result buttons, hides the close button, turns the output container
     * white and stops any speech in progress.
     */
    private void clearInput(View view) {
        try {
            AnimationUtil.startZoomOut(n(), inputText, null);
            inputText.setText("");
            outputText.setText("");
            clearTranslation();
            closeButton.setVisibility(View.GONE);
            resetOutputBackground();
            if (speechHelper != null) {
                speechHelper.stopIfSpeaking();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Bound to outputSpeakerButton; reads the output text aloud in the target position's speech
     * code and does nothing when the output is empty.
     */
    private void speakInput(View view) {
        if (!TextUtils.isEmpty(outputText.getText()))
            speechHelper.speakInLanguage(languages.codes_SpeachRecog_Left[targetPosition], outputText.getText().toString());

    }

    /**
     * Bound to speakerButton; reads the input text through speak() with no language argument, and
     * does nothing when the input is empty.
     */
    private void speakOutput(View view) {
        if (!TextUtils.isEmpty(inputText.getText()))
            speechHelper.speak(inputText.getText().toString());
    }

    private void openTakeInput(View view) {
        openTextInput();
    }

    private void onMicClick(View view) {
        startSpeechInput();
    }

    /**
     * The camera opens either right away or after the interstitial closes, through the CAMERA case
     * of the ad callback.
     */
    private void onCameraClick(View view) {
        pendingAction = PendingAction.CAMERA;
        if (navGate.isInterstitialLoaded()) navGate.showInterstitial();
        else
            openCamera();
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        rootView = inflater.inflate(free.translate.all.language.translator.R.layout.home_fragment, null);
        try {
            bindViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Runtime.getRuntime().freeMemory();
        return rootView;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(final int reqCode, final int resultCode, final Intent intent) {

        super.a(reqCode, resultCode, intent);
        if (adsEnabled) {
            AppUtils.showKeyboard(n());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (reqCode) {
                    case requestCode:
                        // Only the first recognizer candidate is used; the output is cleared so
                        // that an old translation never sits beside new input.
                        if (resultCode == Activity.RESULT_OK && intent != null) {
                            ArrayList<String> result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                            inputText.setText(result.get(0));
                            closeButton.setVisibility(View.VISIBLE);
                            AnimationUtil.startZoomIn(n(), inputText, null);
                            clearTranslation();
                        }
                        break;
                    case 1003:
                        // The input screen can return plain text, trimmed before display, and also
                        // an itemPos extra; when both are present the text is set first and then
                        // replaced by the history item loaded by loadFromHistory.
                        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("textToTranslate")) {
                            closeButton.setVisibility(View.VISIBLE);
                            clearTranslation();
                            inputText.setText(intent.getStringExtra("textToTranslate").trim());
                        }

                        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("itemPos")) {
                            closeButton.setVisibility(View.VISIBLE);
                            enableResultActions();
                            loadFromHistory(intent);
                        }

                        break;
                    case 1004:
                        // History and favourites results are handled in the same way: only an
                        // intent carrying itemPos loads the stored translation and enables the
                        // result buttons.
                        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("itemPos")) {
                            closeButton.setVisibility(View.VISIBLE);
                            enableResultActions();
                            loadFromHistory(intent);
                        }
                        break;
                    case 1005:
                        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("itemPos")) {
                            closeButton.setVisibility(View.VISIBLE);
                            enableResultActions();
                            loadFromHistory(intent);
                        }
                        break;
                    case 1001:
                        // The camera result gets a further 50 ms delay on top of the outer 400 ms,
                        // so the captured text appears about 450 ms after the result arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closeButton.setVisibility(View.VISIBLE);
                                loadSharedText(intent);
                                AnimationUtil.startZoomIn(n(), inputText, null);
                            }
                        }, 50);
                        break;

                }
            }
        }, 400);
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
    }


    public void applyCharLimit(TextView textView, int limit) {
        // The length is read from the charLimit field through getCharLimit, and the new filter
        // replaces any filters already on the view.
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCharLimit())});
    }

    /**
     * Joins every translated text with a trailing newline and adds one more newline; for example,
     * results "Hola" and "Adiós" display as "Hola\nAdiós\n\n". It then records the text, shows the
     * detected language and may speak the result aloud. Each block catches its own exceptions, so
     * a failure in display does not stop the speech step.
     */
    public void showTranslations(List<Translation> result) {

        try {
            String resultText = "";
            String language = "";
            for (Translation translation : result) {
                resultText = resultText + translation.getTranslatedText();
                resultText = resultText + "\n";
                // Only the last translation's detected language survives the loop; a null value
                // from that item selects the "No language detection" branch even if earlier items
                // had one.
                language = translation.getDetectedSourceLanguage();

            }
            outputText.setText(resultText + "\n");
            // Accumulates across calls in shared state, each result followed by a comma; after the
            // two-item example it gains "Hola\nAdiós\n,".
            TranslatorState.lastResult += resultText + ",";
            Log.d("debugt", TranslatorState.lastResult);
            enableResultActions();

            if (language != null) {

                String autoDetectlangauge = languages.getLanguageName(language);
                // Selecting the detected language moves the source spinner, which runs its
                // listener and so updates the source code, the speak tab icon and the camera tab.
                sourceSpinner.setSelection(languages.getLanguagePos(language));
                detectedLanguageText.setText("{Detected language " + autoDetectlangauge + "}");
            } else {
                detectedLanguageText.setText("{No language detection}");
            }
            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if (!TextUtils.isEmpty(outputText.getText())) {

                // The output is spoken automatically only when the target speech code is
                // available; otherwise the speaker icon turns grey.
                boolean languageAvailable = speechHelper.isLanguageAvailable(languages.codes_SpeachRecog_Left[targetPosition]);
                if (languageAvailable) {
                    outputSpeakerButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_volume_up_wht_24dp);
                    speechHelper.speakInLanguage(languages.codes_SpeachRecog_Left[targetPosition], outputText.getText().toString());

                } else {
                    outputSpeakerButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_volume_up_gray_24dp);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean a(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == free.translate.all.language.translator.R.id.action_settings) {
            pendingAction = PendingAction.HISTORY;
            if (navGate.isInterstitialLoaded()) navGate.showInterstitial();
            else {
                openHistory();
            }
        } else if (id == free.translate.all.language.translator.R.id.fav) {
            pendingAction = PendingAction.FAVOURITE;
            if (navGate.isInterstitialLoaded()) navGate.showInterstitial();
            else {
                openFavourites();
            }
        }
        return super.a(menuItem);
    }


    /**
     * Swaps the translate button for the progress bar, then after 400 ms builds and sends the
     * request. The delayed block returns early when the activity is gone or finishing, leaving the
     * progress bar as it is. A null request, meaning empty input, restores the button; a real
     * request hands off to TranslationResultCallback, which clears the loading state on both
     * success and error.
     */
    public void requestTranslation() {

        try {
            hideTranslateButton();
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (n() == null || n().isFinishing())
                        return;
                    AppUtils.hideKeyboardSafely(n());
                    PostReqParamsLanguage translationRequest = buildTranslationRequest();
                    if (translationRequest != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        TranslationRepository repository = new TranslationRepository(n().getApplication());
                        repository.translate(translationRequest, new TranslationResultCallback());

                    } else {
                        progressBar.setVisibility(View.GONE);
                        showTranslateButton();
                    }
                }
            }, 400);
        } catch (Exception e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    public void updateLanguageLabel() {
        // If codes_SpeachRecog_Left2 holds X at sourceIndex and Y at targetIndex, the label reads
        // "( X ) - ( Y )".
        languagePairLabel.setText("( " + languages.codes_SpeachRecog_Left2[sourceIndex] + " ) - ( " + languages.codes_SpeachRecog_Left2[targetIndex] + " )");
    }

    public void openFavourites() {
        startActivityForResult(new Intent(n(), FavouriteActivity.class), 1005);
    }

    public void hideLoading() {
        showTranslateButton();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns null after a toast when the input is empty, so callers must treat null as "nothing
     * to send". Otherwise the trimmed text is stored in textToTranslate and packed with the
     * language codes and the auto-detect flag.
     */
    public PostReqParamsLanguage buildTranslationRequest() {
        if (TextUtils.isEmpty(inputText.getText().toString())) {
            Toast.makeText(n(), "Enter  language to translate", Toast.LENGTH_SHORT).show();
            return null;
        }
        textToTranslate = inputText.getText().toString().trim();
        // Catches input made only of whitespace: "   " passes the first check but trims to "", so
        // the second toast is shown.
        if (TextUtils.isEmpty(textToTranslate)) {
            Toast.makeText(n(), "translating field should not be empty", Toast.LENGTH_SHORT).show();
            return null;
        }
        int spinnerFromPosition;
        spinnerFromPosition = sourceSpinner.getSelectedItemPosition();
        int spinnerFromPosition2 = targetSpinner.getSelectedItemPosition();

        // Argument order is target code, source code, text, auto-detect flag, then the
        // speech-recognition codes taken from the source and target spinner positions read just
        // above.
        return new PostReqParamsLanguage(getTargetCode(targetLanguageCode),
                getSourceCode(sourceLanguageCode), textToTranslate, autoDetect, languages.codes_SpeachRecog_Left[spinnerFromPosition], languages.codes_SpeachRecog_Left[spinnerFromPosition2]);
    }

    public int getCharLimit() {
        return charLimit;
    }

    /**
     * Applies the length filter, shows the full allowance as "9000/9000" with the starting limit,
     * and attaches a watcher that updates the counter before each edit.
     */
    public void setupTextWatcher() {
        applyCharLimit(inputText, charLimit);
        charCountText.setText(getCharLimit() + "/" + getCharLimit());
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCharLimit())});
        inputText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("debug", "");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Estimates the length after the edit from the edit's start plus the inserted
                // count: start 10 with 5 new characters gives 15, so the counter shows
                // "8985/9000". At 9000 or more the counter is left unchanged and the limit dialog
                // opens instead.
                final int typedCount = start + after;
                if (typedCount < charLimit) {
                    int charLeft = charLimit - typedCount;
                    charCountText.setText(charLeft + "/" + getCharLimit());
                } else {
                    showCharLimitDialog();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("debug", "");
            }
        });

    }

    /**
     * Creates the shared DialogHelper used by the limit dialog, the auto-detect purchase dialog
     * and handleResult; initTranslator calls this before anything that can show those dialogs.
     */
    public void setupPurchaseDialog() {

        purchaseListener = new DialogHelper.ButtonListener() {
            @Override
            public void onPositive(int whichDialog) {
            }

            @Override
            public void onNegative(int whichDialog) {

            }
        };

        purchaseDialog = new DialogHelper(n(), purchaseListener);
    }

    /**
     * Uses dialog id 1, the same index that handleResult checks; both buttons have empty handlers,
     * so the dialog only informs the user.
     */
    public void showCharLimitDialog() {
        purchaseDialog.showConfirmDialog("Premimum",
                "Character Limit Exceed. Do you want to purchase ?",
                "Purchase now", "Cancel", new DialogHelper.ButtonListener() {
                    @Override
                    public void onPositive(int whichDialog) {
                    }

                    @Override
                    public void onNegative(int whichDialog) {

                    }
                }, 1);
    }

    public void applyRippleBackgrounds() {
        // Ripple backgrounds are applied only on Lollipop or later, as reported by AppUtils; older
        // versions keep the layout's backgrounds.
        if (AppUtils.isLollipopOrLater()) {
            outputSpeakerButton.setBackgroundResource(free.translate.all.language.translator.R.drawable.ripple2);
            copyButton.setBackgroundResource(free.translate.all.language.translator.R.drawable.ripple2);
            fullscreenButton.setBackgroundResource(free.translate.all.language.translator.R.drawable.ripple2);
        }
    }

    public void openTextInput() {
        // Sends the current input as "inputStr" and opens the input screen with a shared-element
        // transition named "input" on SDK 16 and above. The reply returns under request code 1003.
        Intent intent = new Intent(n(), TakeInputActivity.class);
        if (!TextUtils.isEmpty(inputText.getText().toString())) {
            inputText.getText().toString();
        }
        intent.putExtra("inputStr", inputText.getText() + "");
        b_2 activityOptions =
                b_2.a(n(), (View) inputText, "input");
        if (Build.VERSION.SDK_INT >= 16) {
            a(intent, 1003, activityOptions.a());
        } else {
            startActivityForResult(intent, 1003);
        }
    }


    public void onEmptyHook() {

    }

    public void openHistory() {
        startActivityForResult(new Intent(n(), HistoryActivity.class), 1004);
    }


    /**
     * Enables the camera button and tab 0 only when sourceLanguageCode equals "en"; any other
     * source greys both and makes the button unclickable. The tab layout is looked up again each
     * time, and exceptions are printed.
     */
    public void updateCameraTab() {
        try {
            tabLayout = (TabLayout) rootView.findViewById(free.translate.all.language.translator.R.id.tabs);

            TabLayout.f_2 tab = tabLayout.a(0);
            if (sourceLanguageCode.equals("en")) {
                cameraButton.setClickable(true);
                cameraButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_photo_camera_blue_24dp2);
                tab.c(free.translate.all.language.translator.R.drawable.ic_photo_camera_blue_24dp2);
            } else {
                cameraButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_photo_camera_disable_24dp);
                cameraButton.setClickable(false);
                tab.c(free.translate.all.language.translator.R.drawable.ic_photo_camera_disable_24dp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the spinner selections and the two texts. For example, with source at position 3
     * and target at 7, the source becomes 7 and the target 3, and the input and output texts trade
     * places. setSelection is called with false for its animate flag.
     */
    public void swapLanguages() {
        AnimationUtil.startZoomIn(n(), switchLanguageImage, new AnimationUtil.AnimationEndListener() {
            @Override
            public void onAnimationFinished() {
            }
        });


        if (sourceSpinner != null && targetSpinner != null) {
            int sourceLan = sourceSpinner.getSelectedItemPosition();
            sourcePosition = targetSpinner.getSelectedItemPosition();
            targetPosition = sourceLan;
            sourceSpinner.setSelection(sourcePosition, false);
            targetSpinner.setSelection(targetPosition, false);
        }

        // Both branches exchange the two texts; only the order of reads differs, and the flag
        // records the parity of swaps.
        if (!languagesSwapped) {
            languagesSwapped = true;
            String input = inputText.getText().toString();
            inputText.setText(outputText.getText().toString());
            outputText.setText(input);
        } else {
            String input = outputText.getText().toString();
            languagesSwapped = false;
            outputText.setText(inputText.getText().toString());
            inputText.setText(input);
        }
    }

    public void setupYandexLink() {
        // Gives a layout view a click listener whose body is empty, so taps on it do nothing.
        rootView.findViewById(free.translate.all.language.translator.R.id.yandexTv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                });

    }


    /**
     * Paints the translation container white; setOutputBackgroundPrimary is the counterpart used
     * once a result is shown.
     */
    public void resetOutputBackground() {
        try {
            View layout =
                    rootView.findViewById(free.translate.all.language.translator.R.id.translationContainer);
            layout.setBackgroundColor(o().getColor(free.translate.all.language.translator.R.color.white));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener matches tabs by comparing the text from tab.d() with the localized tab1_text,
     * mic and speak strings, so tab text and string resources must stay in step. Tab 0 icons are
     * also changed by updateCameraTab and tab 2 icons by the source spinner listener.
     */
    public void setupTabs() {
        tabLayout = (TabLayout) rootView.findViewById(free.translate.all.language.translator.R.id.tabs);
        TabLayout.f_2 tab1 = tabLayout.a(0);

        tabLayout.a(new TabLayout.c_2() {

            @Override
            public void b(TabLayout.f_2 tab) {
            }

            @Override
            public void c(TabLayout.f_2 tab) {
                if (tab.d().toString().equalsIgnoreCase(o().getString(free.translate.all.language.translator.R.string.tab1_text))) {
                    pendingAction = PendingAction.CAMERA;
                    openCamera();

                } else if (tab.d().toString().equalsIgnoreCase(o().getString(free.translate.all.language.translator.R.string.mic))) {
                    startSpeechInput();
                } else if (tab.d().toString().equalsIgnoreCase(o().getString(free.translate.all.language.translator.R.string.speak))) {
                    // speakEnabled is cleared by the source spinner listener when that language
                    // has no speech voice, so the speak tab then does nothing.
                    if (speakEnabled) {
                        if (!TextUtils.isEmpty(inputText.getText())) {
                            try {
                                speechHelper.speakInLanguage(languages.codes_SpeachRecog_Left[sourcePosition], inputText.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With empty input a fixed English prompt is spoken, still using the
                            // source position's speech code.
                            speechHelper.speakInLanguage(languages.codes_SpeachRecog_Left[sourcePosition], "please enter  text to translate.");
                        }
                    }
                }
            }

            @Override
            public void a(TabLayout.f_2 tab) {
                if (tab.d().toString().equalsIgnoreCase(o().getString(free.translate.all.language.translator.R.string.tab1_text))) {
                    pendingAction = PendingAction.CAMERA;
                    if (navGate.isInterstitialLoaded()) navGate.showInterstitial();
                    else
                        openCamera();

                } else if (tab.d().toString().equalsIgnoreCase(o().getString(free.translate.all.language.translator.R.string.mic))) {
                    startSpeechInput();
                } else if (tab.d().toString().equalsIgnoreCase(o().getString(free.translate.all.language.translator.R.string.speak))) {
                    if (speakEnabled) {
                        if (!TextUtils.isEmpty(inputText.getText())) {
                            try {
                                // Unlike c, this path fetches speechHelper again from
                                // TtsManager.getInstance before speaking.
                                speechHelper = TtsManager.getInstance(n(), null);
                                speechHelper.speakInLanguage(languages.codes_SpeachRecog_Left[sourcePosition], inputText.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            speechHelper = TtsManager.getInstance(n(), null);
                            speechHelper.speakInLanguage(languages.codes_SpeachRecog_Left[sourcePosition], "please enter  text to translate.");
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs after LanguagesLoadTask has filled the language tables, and bails out if the activity
     * is gone. The order matters: speechHelper is needed by the spinner listeners, setupTabs must
     * come before setupLanguageSpinners because the source listener changes tab 2, and
     * purchaseDialog must exist before any dialog can open. If either spinner is missing the
     * method returns early and skips every later step.
     */
    public void initTranslator() {
        if (n() == null || n().isFinishing())
            return;
        speechHelper = TtsManager.getInstance(n(), null);


        // A result other than 0 from this a_2.a check triggers requestCameraPermission.
        if (a_2.a((Context) n(), Manifest.permission.CAMERA) != 0) {
            requestCameraPermission();
        }

        appData = ((AppBase) n().getApplication()).getAppComponent();
        setupTextWatcher();
        setupPurchaseDialog();

        // These are the tables that LanguagesLoadTask stored on the application object just before
        // this method was called.
        languages = (((AppBase) n().getApplication()).getLanguages());
        setupAutoDetectSwitch();
        try {
            setupTabs();
            setupLanguageSpinners();

            if (sourceSpinner == null || targetSpinner == null) {
                return;
            }
            // Both code fields start from the selected items' string form; the spinner listeners
            // later replace them with getLanguageCode lookups.
            targetLanguageCode = targetSpinner.getSelectedItem().toString();
            sourceLanguageCode = sourceSpinner.getSelectedItem().toString();
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        subscribeToEvents();
        registerPurchaseListeners();
        setupImageClicks();
        setupClickListeners();
        onEmptyHook();
        setupNavigation();
        clearTranslation();
        applyRippleBackgrounds();

    }

    /**
     * Creates the ad manager and starts loading an interstitial; when it closes, the recorded
     * pendingAction decides what happens next.
     */
    public void setupNavigation() {
        navGate = new AdManager(n());
        navGate.loadInterstitial(new AdManager.AdCallback() {
            @Override
            public void onInterstitialReady() {

            }

            @Override
            public void onInterstitialClosed() {
                // Only CAMERA, FAVOURITE, HISTORY and TRANSLATE have cases; NONE, BACKPRESS and
                // FULLSCREEN close the ad without any follow-up.
                switch (pendingAction) {

                    case CAMERA:
                        openCamera();
                        break;
                    case FAVOURITE:
                        openFavourites();
                        break;
                    case HISTORY:
                        openHistory();
                        break;
                    case TRANSLATE:
                        requestTranslation();
                        break;

                }
            }
        });
    }

    public void subscribeToEvents() {
        // Every value emitted by the EventBus subject is passed to handleResult.
        translateDisposable = EventBus.getInstance()
                .getSubject()
                .a(a.a.a.b.a_2.a())
                .a(value -> handleResult(value));
    }

    public void registerPurchaseListeners() {
        // The same receiver is registered under both purchase keys, so one handler decides from
        // the extras which unlock applies.
        LocalBroadcastHelper.getInstance(n())
                .registerReceiver("spKeyHsPurchasedAutoDetect"
                        , purchaseReceiver);

        LocalBroadcastHelper.getInstance(n())
                .registerReceiver("spKeyHsPurchasedCharacters"
                        , purchaseReceiver);
    }

    /**
     * Stores the purchase before checking the switch; the switch listener reads this preference
     * and turns the switch back off when it is false, so this order keeps the switch on. The
     * source spinner is then hidden because the source language is detected.
     */
    public void unlockAutoDetect() {
        autoDetectLocked = false;
        AppPreferences.getInstance(n()).putBoolean("spKeyHsPurchasedAutoDetect", true);
        AppPreferences.getInstance(n()).putBoolean("showPurchaseDialogue", false);
        autoDetectSwitch.setChecked(true);
        autoDetect = true;
        sourceSpinner.setVisibility(View.GONE);
    }

    /**
     * Persists the flag and sets the limit to 300, resetting the counter to "300/300" and
     * replacing the input's length filter.
     */
    public void unlockCharacters() {
        AppPreferences.getInstance(n()).putBoolean("spKeyHsPurchasedCharacters", true);
        charLimit = 300;
        charCountText.setText(charLimit + "/" + charLimit);
        applyCharLimit(inputText, charLimit);
    }

    /**
     * Finds every view used elsewhere and sets up the translate button, the input touch handling
     * and the swap icon; other listeners are added later in initTranslator, once the languages
     * exist.
     */
    public void bindViews() {
        scrollView = (NestedScrollView) rootView.findViewById(free.translate.all.language.translator.R.id.scrollView);
        progressBar = (ProgressBar) rootView.findViewById(free.translate.all.language.translator.R.id.progressBar);
        loadingProgressBar = (ProgressBar) rootView.findViewById(free.translate.all.language.translator.R.id.progressBar2);
        inputText = (TextView) rootView.findViewById(free.translate.all.language.translator.R.id.etLanguage);
        outputText = (TextView) rootView.findViewById(free.translate.all.language.translator.R.id.result);
        targetSpinner = (Spinner) rootView.findViewById(free.translate.all.language.translator.R.id.spinnerfromTo);
        sourceSpinner = (Spinner) rootView.findViewById(free.translate.all.language.translator.R.id.spinnerfromIn);
        charCountText = (TextView) rootView.findViewById(free.translate.all.language.translator.R.id.edTextCount);
        autoDetectSwitch = (SwitchCompat) rootView.findViewById(free.translate.all.language.translator.R.id.switchautodetect);
        detectedLanguageText = (TextView) rootView.findViewById(free.translate.all.language.translator.R.id.detectedLanguage);
        inputCard = (CardView) rootView.findViewById(free.translate.all.language.translator.R.id.etHolder);
        cameraButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.camera);
        micButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.mic);
        closeButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.closeIv);
        historyList = (RecyclerView) rootView.findViewById(free.translate.all.language.translator.R.id.rc);
        speakerButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.speaker);
        outputSpeakerButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.speakerIv2);
        fullscreenButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.fullscreen);
        // The input is not focusable, so a tap goes to its click listener (openTakeInput) instead
        // of opening the keyboard here.
        inputText.setFocusable(false);
        copyButton = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.copy);
        translateButton = (Button) rootView.findViewById(free.translate.all.language.translator.R.id.button);
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = PendingAction.TRANSLATE;
                onTranslateClick(rootView);
            }
        });

        // Returning false lets the touch carry on to the click listener after nested scrolling is
        // enabled.
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                scrollView.setNestedScrollingEnabled(true);
                return false;
            }
        });

        switchLanguageImage = (ImageView) rootView.findViewById(free.translate.all.language.translator.R.id.switchLanImg);
        switchLanguageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Exceptions from swapping are printed so a tap on the swap icon cannot end
                    // the screen.
                    swapLanguages();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        languagePairLabel = (TextView) rootView.findViewById(free.translate.all.language.translator.R.id.Translation);
        setupYandexLink();
    }

    /**
     * Both button helpers print any exception instead of throwing, which keeps hideLoading usable
     * even before the button is bound.
     */
    public void hideTranslateButton() {
        try {
            translateButton.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTranslateButton() {
        try {
            translateButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    public void setupImageClicks() {
        cameraButton.setOnClickListener(view -> onCameraClick(view));
        micButton.setOnClickListener(view -> onMicClick(view));
    }

    /**
     * Request code 1001 routes the captured text to loadSharedText in the result handler.
     */
    public void openCamera() {
        startActivityForResult(new Intent(n(), OcrCaptureActivity.class), 1001);
    }

    public void scrollToBottom() {
        scrollView.setSmoothScrollingEnabled(true);
        // Passes 0 and the scroll view's own getBottom() value to scrollView.c.
        scrollView.c(0, scrollView.getBottom());
    }

    /**
     * Both adapters show languageNameFrom with the codes_SpeachRecog_Left2 labels, while the
     * target listener reads languageNameTo at the same index, so these arrays must line up by
     * position. Each listener stores its position, resolves a code and refreshes the
     * speech-related state; any exception resets the code to "ur".
     */
    public void setupLanguageSpinners() {
        if (n() == null || n().isFinishing())
            return;
        fromAdapter = new
                LanguageSpinnerAdapter(n(), languages.languageNameFrom, languages.codes_SpeachRecog_Left2);
        sourceSpinner.setAdapter(fromAdapter);
        toAdapter =
                new LanguageSpinnerAdapter(n(), languages.languageNameFrom, languages.codes_SpeachRecog_Left2);
        targetSpinner.setAdapter(toAdapter);

        // Preselects target position 86 before the listener is attached.
        targetSpinner.setSelection(86);
        targetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    targetPosition = i;
                    targetIndex = i;
                    String targetLanguage = languages.languageNameTo[i];
                    updateHintForLanguage(i);
                    targetLanguageCode = languages.getLanguageCode(targetLanguage);
                    // speechLanguageSupported ends up true when the target speech code is not
                    // available, and false when it is.
                    boolean languageNotAvailable = !speechHelper.isLanguageAvailable(languages.codes_SpeachRecog_Left[i]);
                    if (languageNotAvailable) {
                        speechLanguageSupported = true;
                    } else {
                        speechLanguageSupported = false;
                    }
                } catch (Exception e) {
                    targetLanguageCode = "ur";
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                targetLanguageCode = "ur";
            }
        });


        sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    sourcePosition = i;
                    sourceIndex = i;
                    String sourceLanguage = languages.languageNameFrom[i];
                    sourceLanguageCode = languages.getLanguageCode(sourceLanguage);
                    // Position 0 skips the availability check and is always treated as speakable:
                    // the tab 2 icon is black and speakEnabled becomes true.
                    if (i != 0) {
                        boolean languageNotAvailable = !speechHelper.isLanguageAvailable(languages.codes_SpeachRecog_Left[i]);
                        if (languageNotAvailable) {
                            speechLanguageSupported = true;
                            // For an unavailable voice, the speak tab icon turns grey and
                            // speakEnabled is cleared, which silences both tab handlers.
                            tabLayout.a(2).c(free.translate.all.language.translator.R.drawable.ic_volume_up_gray_24dp);
                            speakEnabled = false;
                        } else {
                            speechLanguageSupported = false;
                            tabLayout.a(2).c(free.translate.all.language.translator.R.drawable.ic_volume_up_black_24dp);
                            speakEnabled = true;
                        }
                    } else {
                        speechLanguageSupported = false;
                        tabLayout.a(2).c(free.translate.all.language.translator.R.drawable.ic_volume_up_black_24dp);
                        speakEnabled = true;
                    }
                    // Each source change also refreshes the camera tab, since capture is allowed
                    // only for "en", and updates the hint and pair label.
                    updateCameraTab();
                    updateHintForLanguage(i);

                } catch (Exception e) {
                    sourceLanguageCode = "ur";
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                sourceLanguageCode = "ur";
            }
        });
    }

    public void setupAutoDetectSwitch() {

        // A stored purchase turns the switch on at start, before the listener exists, so
        // autoDetect stays false and the source spinner stays visible until the user toggles it.
        if (AppPreferences.getInstance(n()).getBoolean("spKeyHsPurchasedAutoDetect")) {
            autoDetectSwitch.setChecked(true);
        }
        autoDetectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Without the stored purchase, any toggle is reverted and the purchase dialog is
                // shown instead.
                if (!AppPreferences.getInstance(n()).getBoolean("spKeyHsPurchasedAutoDetect")) {
                    autoDetectSwitch.setChecked(false);
                    showAutoDetectPurchase();
                    return;
                }
                if (isChecked) {
                    autoDetect = true;
                    sourceSpinner.setVisibility(View.GONE);
                } else {
                    autoDetect = false;
                    sourceSpinner.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public void showAutoDetectPurchase() {
        // Dialog id 2; the positive button casts the host activity to MainActivity and starts its
        // purchaseRemoveDetect flow, and a completed purchase later arrives through
        // purchaseReceiver.
        purchaseDialog.showConfirmDialog("Premium feature",
                "Do you want to purchase language auto detection feature",
                "purchase", "cancel", new DialogHelper.ButtonListener() {
                    @Override
                    public void onPositive(int whichDialog) {
                        ((MainActivity) n())
                                .purchaseRemoveDetect();
                    }

                    @Override
                    public void onNegative(int whichDialog) {

                    }
                }, 2);
    }

    /**
     * Clears the output and greys out copy, fullscreen and speaker; copy and fullscreen also stop
     * being clickable. enableResultActions restores them.
     */
    public void clearTranslation() {
        outputText.setText("");
        copyButton.setClickable(false);
        fullscreenButton.setClickable(false);
        copyButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_content_copy_white_24dp);
        fullscreenButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_fullscreen_gray_24dp);
        outputSpeakerButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_volume_up_gray_24dp);
    }

    /**
     * Called when output appears, from a translation or a history item, so copy and fullscreen
     * become usable only while there is something to act on.
     */
    public void enableResultActions() {
        copyButton.setClickable(true);
        copyButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_content_copy_black_24dp);
        fullscreenButton.setClickable(true);
        fullscreenButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_fullscreen_black_24dp);
        outputSpeakerButton.setImageResource(free.translate.all.language.translator.R.drawable.ic_volume_up_wht_24dp);
    }

    public void setupClickListeners() {
        // The input acts as a button that opens the input screen, since bindViews made it
        // non-focusable.
        inputText.setOnClickListener(view -> openTakeInput(view));
        speakerButton.setOnClickListener(view -> speakOutput(view));
        outputSpeakerButton.setOnClickListener(view -> speakInput(view));
        closeButton.setOnClickListener(view -> clearInput(view));
        fullscreenButton.setOnClickListener(view -> onFullscreenClick(view));
        copyButton.setOnClickListener(view -> copyOutput(view));
    }

    /**
     * Sends the input and output joined by a newline, or "No text available " when either is
     * empty. For input "hi" and output "hola" it sends "hi\nhola". A shared-element transition
     * named "fullscreen" is used only when SDK_INT is above 16.
     */
    public void openFullscreen() {
        outputContainer = (RelativeLayout)
                rootView.findViewById(free.translate.all.language.translator.R.id.outPutContainer);
        StringBuilder text = new StringBuilder();
        Intent intent = new Intent(n(), FullscreenActivity.class);
        if (!TextUtils.isEmpty(outputText.getText()) && (!TextUtils.isEmpty(inputText.getText()))) {
            intent.putExtra("translatedTxt", text.append(inputText.getText().toString() + "\n" + outputText.getText().toString()) + "");
        } else {
            intent.putExtra("translatedTxt", "No text available ");
        }
        b_2 activityOptions = b_2.a(n(), (View) outputContainer, "fullscreen");
        if (Build.VERSION.SDK_INT > 16) {
            a(intent, activityOptions.a());
        } else {
            a(intent);
        }
    }

    public String getTargetCode(String text) {
        // Looks up the current targetLanguageCode field through languages.getLanguageCode.
        return languages.getLanguageCode(targetLanguageCode);
    }

    public void loadFromHistory(Intent intent) {
        // A NullPointerException while reading the "translationObj" extra ends the load quietly.
        // Otherwise both texts are restored and the spinners are moved to the positions of the
        // stored language names, which runs their listeners.
        TranslationTable item;
        try {
            item = intent.getParcelableExtra("translationObj");

        } catch (NullPointerException e) {
            return;
        }
        inputText.setText(item.inputStr);
        AnimationUtil.startZoomIn(n(), inputText, null);
        outputText.setText(item.outputStr);
        setOutputBackgroundPrimary();
        AnimationUtil.startZoomIn(n(), outputText, null);
        sourceSpinner.setSelection(languages.getLanguagePos(item.inputLanguage));
        targetSpinner.setSelection(languages.getLanguagePos(item.outputLanguage));
    }

    public void onTranslateClick(View view) {
        // Records TRANSLATE so a closing interstitial can resume the translation; without a loaded
        // ad, the request starts at once.
        pendingAction = PendingAction.TRANSLATE;
        if (navGate.isInterstitialLoaded()) navGate.showInterstitial();
        else
            requestTranslation();
    }

    public String getSourceCode(String text) {
        // Looks up the current sourceLanguageCode field through languages.getLanguageCode.
        return languages.getLanguageCode(sourceLanguageCode);
    }

    public void loadSharedText(Intent intent) {
        // Camera capture returns its text under the extra key "102"; if that key is absent nothing
        // changes, and otherwise any previous translation is cleared.
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().containsKey("102")) {
            String text = intent.getStringExtra("102");
            inputText.setText(text);
            clearTranslation();
            outputText.setText("");
        }
    }

    @Override
    public void d() {
        // Cancels the language loading task so that its completion callback does not wire up a
        // screen that is being torn down.
        super.d();
        if (languageLoadTask != null) languageLoadTask.cancel(true);
    }


    public void updateHintForLanguage(int index) {
        // When hintMode is true, this clears the output and uses the part before the first "_" of
        // the entry at index as the output hint; for "Translate_x" the hint is "Translate". It
        // then animates the output and the alternate button and refreshes the pair label.
        if (hintMode) {
            outputText.setText("");
            try {
                String translationbtntxt = LanguagesWithCodes.translationBilanButtonTxtAndHit[index];
                String[] arr = translationbtntxt.split("_");
                outputText.setHint(arr[0]);
                translateButtonAlt = (Button) rootView.findViewById(free.translate.all.language.translator.R.id.button);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AnimationUtil.startZoomIn(n(), outputText, null);
        AnimationUtil.startZoomIn(n(), translateButtonAlt, null);
        updateLanguageLabel();
    }

    @Override
    public void e(Bundle bundle) {
        super.e(bundle);
        languageLoadTask = new LanguagesLoadTask();
        languageLoadTask.execute();
    }

    /**
     * Recorded before a possible interstitial; the ad close callback handles only CAMERA,
     * FAVOURITE, HISTORY and TRANSLATE.
     */
    enum PendingAction {
        NONE, BACKPRESS, FAVOURITE, FULLSCREEN, CAMERA, HISTORY, TRANSLATE
    }

    @Override
    public void i() {
        // Also cancels a load task that is still running.
        super.i();
        if (languageLoadTask != null) languageLoadTask.cancel(true);
    }


    /**
     * Both outcomes clear the loading state first, so the translate button returns whether the
     * request succeeds or fails; errors are shown as a long toast.
     */
    public class TranslationResultCallback implements TranslationRepository.TranslationCallback {

        @Override
        public void onTranslationSuccess(List<Translation> result) {
            hideLoading();
            // The output container turns to the primary colour before the text is filled in.
            setOutputBackgroundPrimary();
            showTranslations(result);
        }


        @Override
        public void onTranslationError(String message) {
            hideLoading();
            Toast.makeText(n(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void setOutputBackgroundPrimary() {
        // Paints the translation container in the primary colour; exceptions are printed.
        try {
            View layout =
                    rootView.findViewById(free.translate.all.language.translator.R.id.translationContainer);
            layout.setBackgroundColor(o().getColor(free.translate.all.language.translator.R.color.colorPrimary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void y() {
        // Re-applies the camera tab state each time this runs, so the icon stays in step with the
        // current source language.
        super.y();
        updateCameraTab();
    }


    /**
     * Builds LanguagesWithCodes off the main thread and stores it on AppBase, showing the second
     * progress bar meanwhile. It must finish before initTranslator runs, because the spinners,
     * labels and speech codes all index into these tables.
     */
    public class LanguagesLoadTask extends AsyncTask<Void, LanguagesWithCodes, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Stores the result on the application object, where initTranslator later reads it
            // through getLanguages.
            LanguagesWithCodes languages = new LanguagesWithCodes(n());
            ((AppBase) n().getApplication()).languages = languages;
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The views are touched and initTranslator is called only when v() is true; otherwise
            // the loading bar stays as it is and no wiring happens.
            if (v()) {
                loadingProgressBar.setVisibility(View.GONE);
                initTranslator();
            }
        }
    }
}
