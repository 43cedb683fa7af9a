/*
 * Runs a translation screen in a fragment: e(Bundle) starts LoadLanguagesTask, which builds the
 * language table off the main thread, and its completion calls onLanguagesLoaded to wire spinners,
 * tabs, listeners, the text watcher, event subscription and purchase receivers, in that order.
 * Text reaches inputText from the typing screen, voice recognition, the camera OCR screen, or
 * history and favourites, each routed back through onActivityResult by request code. The translate
 * button checks overLimit, and translate then builds a request from the shared language fields.
 * TranslationRepository delivers results to TranslationCallback, which renders them in
 * showTranslations. Purchase broadcasts update preferences, the character limit and the
 * auto-detect state.
 */
package free.translate.all.language.translator.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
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

import com.anjlab.android.iab.v3.SkuDetails;
import com.facebook.ads.j;
import com.google.android.gms.ads.f_2;

import free.translate.all.language.translator.AppBase;
import free.translate.all.language.translator.AppPreferences;
import free.translate.all.language.translator.AppPrefs;
import free.translate.all.language.translator.FavouriteActivity;
import free.translate.all.language.translator.FreeTrailActivity;
import free.translate.all.language.translator.FullscreenActivity;
import free.translate.all.language.translator.HistoryActivity;
import free.translate.all.language.translator.MainActivity;
import free.translate.all.language.translator.R;
import free.translate.all.language.translator.TakeInputActivity;
import free.translate.all.language.translator.TranslationRepository;
import free.translate.all.language.translator.adapter.LanguageSpinnerAdapter;
import free.translate.all.language.translator.util.AdCloseCallback;
import free.translate.all.language.translator.util.AdManager;
import free.translate.all.language.translator.util.AnimationUtil;
import free.translate.all.language.translator.util.AppUtils;
import free.translate.all.language.translator.util.SnackbarUtils;
import free.translate.all.language.translator.util.TranslatorState;
import free.translate.all.language.translator.util.TtsManager;
import free.translate.all.language.translator.network.TranslationService;
import free.translate.all.language.translator.event.EventBus;
import free.translate.all.language.translator.event.IndexedText;
import free.translate.all.language.translator.event.Sentinel;
import free.translate.all.language.translator.helper.CallbackReceiver;
import free.translate.all.language.translator.helper.ClipboardUtil;
import free.translate.all.language.translator.helper.LocalBroadcastHelper;
import free.translate.all.language.translator.d.DialogHelper;
import free.translate.all.language.translator.model.LanguagesWithCodes;
import free.translate.all.language.translator.model.apiModels.PostReq.PostReqParamsLanguage;
import free.translate.all.language.translator.model.apiModels.Translation;
import free.translate.all.language.translator.ocrreader.OcrCaptureActivity;
import free.translate.all.language.translator.room.TranslationTable;
import app.dialogs.RatingDialogs;

import java.util.List;

/*
* Translates text from one language to another.
*/
public class MainHomeFrag0 extends Fragment implements AdCloseCallback {

    /***********************************************
     * Member Variables
     ***********************************************/

    // UI Components
    Spinner toLanguageSpinner;
    /**
     * The source spinner treats position 0 as the auto-detect entry in its listener, and every
     * other position updates fromLanguagePos, fromLanguageIndex and fromLanguageCode.
     */
    Spinner fromLanguageSpinner;
    /**
     * inputText is made non-focusable in bindViews, so tapping it opens TakeInputActivity instead
     * of a keyboard, while outputText receives translated text and hints.
     */
    TextView outputText, inputText;
    TabLayout tabLayout;
    ImageView speakerOutputButton;
    ImageView speakerInputButton;
    ImageView cameraButton;
    TextView translationLabel;
    Button translateButton;
    Button hintButton;
    CardView inputCard;
    /**
     * progressBar tracks a running translate request, and progressBar2 is visible while
     * LoadLanguagesTask builds the language table.
     */
    ProgressBar progressBar, progressBar2;
    ImageView closeButton;
    ImageView switchLanguageButton;
    RelativeLayout outputContainer;

    // State - Languages & Permissions
    LanguagesWithCodes languagesList;
    /**
     * When true, updateHintsForLanguage clears outputText and shows a per-language hint taken from
     * LanguagesWithCodes.
     */
    boolean hintsEnabled = false;

    // Callbacks & Receivers
    AdManager cameraPermissionHelper;
    // Alternates the order in which the input and output texts are swapped
    boolean bc;
    /**
     * A single receiver is registered under both purchase keys. The characters key is checked
     * first, so an intent that carries both extras only applies the character purchase. An
     * auto-detect purchase also marks ads as removed.
     */
    CallbackReceiver purchaseReceiver = new CallbackReceiver(new CallbackReceiver.ReceiverListener() {
        @Override
        public void onIntentReceived(Context context, Intent intent) {

                // Broadcasts can arrive after the fragment has left its activity, and every
                // handler below needs a live activity for preferences and casts.
                if (getActivity() == null || getActivity().isFinishing())
                        return;
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            if (intent.getExtras().containsKey("spKeyHsPurchasedCharacters")) {
                markCharactersPurchased();
            } else if (intent.getExtras().containsKey("spKeyHsPurchasedAutoDetect")) {
                markAutoDetectPurchased();
                markAdsRemoved();
            }
        }
    });

    // Background tasks
    LoadLanguagesTask translateTask;

    /**
     * Receives every object that the EventBus subject emits, through subscribeEvents. Any
     * IndexedText hides the loading state, and only index 1 also shows its text in confirmDialog,
     * so setupConfirmDialog must already have run.
     */
    private void handleEvent(final Object object) {
        if (object instanceof IndexedText) {
            hideLoading();
            IndexedText indexedText = (IndexedText) object;
            if (indexedText.getIndex() == 1) {
                confirmDialog.showMessage(indexedText.getText(), "", getActivity());
            }
        } else if (object instanceof Sentinel) {
        }
    }

    /**
     * Shows the app's own permission dialog first, and only its upgrade callback asks the system
     * for CAMERA. The request code TranslatorState.maxTextLength must match the check in
     * onRequestPermissionsResult, or a grant would never open the camera.
     */
    private void requestCameraPermission() {
        RatingDialogs.instance.showPermissionDialog(getActivity(), new RatingDialogs.PermissionCallback() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onUpgrade() {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                String permissions[] = {Manifest.permission.CAMERA};
                requestPermissions(permissions, TranslatorState.maxTextLength);
            }
        });
    }

    /**
     * The recognizer locale is codes_SpeachRecog_Left at fromLanguageIndex, and the result comes
     * back under speechRequestCode (100). Any exception, such as no activity handling the intent
     * or languagesList not loaded yet, ends in a short toast.
     */
    private void startVoiceInput() {
        try {
            int posFrom = fromLanguageIndex;
            Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languagesList.codes_SpeachRecog_Left[posFrom]);
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
                startActivityForResult(speechIntent, speechRequestCode);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The snackbar is anchored on toLanguageSpinner only so it has a view to find its parent
     * layout from. It does not relate to the language choice.
     */
    private void copyOutput(View view) {
        try {
            if (!TextUtils.isEmpty(outputText.getText())) {
                ClipboardUtil.copyToClipboard(getActivity(), outputText.getText().toString());
                SnackbarUtils.showSnackbar(toLanguageSpinner, "Text copied");
            } else {
                SnackbarUtils.showSnackbar(toLanguageSpinner, "No text copied");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFullscreenClick(View view) {
        openFullscreen();
    }

    /**
     * The zoom-out starts before the texts are cleared. clearOutput also greys out and disables
     * the copy and fullscreen buttons. ttsHelper is null until onLanguagesLoaded runs, hence the
     * null check before stopping speech.
     */
    private void clearInput(View view) {
        try {
            AnimationUtil.startZoomOut(getActivity(), inputText, null);
            inputText.setText("");
            outputText.setText("");
            clearOutput();
            closeButton.setVisibility(View.GONE);
            resetOutputBackground();
            if (ttsHelper != null)
                ttsHelper.stopIfSpeaking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks the translation in the target language, using the speech code at toLanguagePos.
     * speakInput below calls speak without a language.
     */
    private void speakOutput(View view) {
        if (!TextUtils.isEmpty(outputText.getText()))
            ttsHelper.speakInLanguage(languagesList.codes_SpeachRecog_Left[toLanguagePos], outputText.getText().toString());
    }

    private void speakInput(View view) {
        if (!TextUtils.isEmpty(inputText.getText()))
            ttsHelper.speak(inputText.getText().toString());
    }

    private void onTextInputClick(View view) {
        openTextInput();
    }

    private void onVoiceInputClick(View view) {
        startVoiceInput();
    }

    /**
     * Records CAMERA as the pending action, then shows the interstitial if one is loaded.
     * Otherwise it opens OcrCaptureActivity at once, without a permission check on this path.
     */
    private void onCameraClick(View view) {
        pendingAction = PendingAction.CAMERA;
        if (cameraPermissionHelper.isInterstitialLoaded()) {
            cameraPermissionHelper.showInterstitial();
        } else {
            openCamera();
        }
    }

    /***********************************************
     * Lifecycle Methods
     ***********************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.home_fragment, null);
        try {
            // A failure while binding views is only logged, and rootView is still returned, so
            // later setup may see null views.
            bindViews();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long freeMemory = Runtime.getRuntime().freeMemory();
        return rootView;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // licenseCheckEnabled is a static flag that defaults to true. The keyboard is therefore
        // shown after any activity result, before the delayed handling below.
        try {
            if (licenseCheckEnabled)
                AppUtils.showKeyboard(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All result handling is posted 400 ms later. The activity check inside is repeated
        // because the fragment may have been detached during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                try {
                    switch (requestCode) {
                        // Only the first recognizer hypothesis is used. The output is cleared so
                        // an old translation is not shown beside the new input.
                        case speechRequestCode:
                            if (resultCode == Activity.RESULT_OK && data != null) {

                                List<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                                inputText.setText(text.get(0));
                                closeButton.setVisibility(View.VISIBLE);
                                AnimationUtil.startZoomIn(getActivity(), inputText, null);
                                clearOutput();
                            }
                            break;

                        // Request code 1001 comes from openCamera. After a further 50 ms,
                        // applySharedText copies the "102" extra into inputText, if present.
                        case 1001:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeButton.setVisibility(View.VISIBLE);
                                    applySharedText(data);
                                    AnimationUtil.startZoomIn(getActivity(), inputText, null);
                                }
                            }, 50);
                            break;

                        // Request code 1003 comes from openTextInput. The trimmed
                        // "textToTranslate" text is placed in inputText and the translate button
                        // is clicked in code, so the overLimit check still applies. An "itemPos"
                        // extra instead restores a saved TranslationTable row.
                        case 1003:
                            if (data != null && data.getExtras() != null && data.getExtras().containsKey("textToTranslate")) {
                                closeButton.setVisibility(View.VISIBLE);
                                clearOutput();
                                inputText.setText(data.getStringExtra("textToTranslate").trim());
                                translateButton.performClick();
                            }
                            if (data != null && data.getExtras() != null && data.getExtras().containsKey("itemPos")) {
                                closeButton.setVisibility(View.VISIBLE);
                                enableOutputActions();
                                restoreHistoryItem(data);
                            }
                            break;

                        // Request code 1004 is the history screen. Only results carrying "itemPos"
                        // restore an entry, and a cancelled return leaves the screen unchanged.
                        case 1004:
                            if (data != null && data.getExtras() != null && data.getExtras().containsKey("itemPos")) {
                                closeButton.setVisibility(View.VISIBLE);
                                enableOutputActions();
                                restoreHistoryItem(data);
                            }
                            break;

                        // Request code 1005 is the favourites screen, and its results are handled
                        // the same way as history results.
                        case 1005:
                            if (data != null && data.getExtras() != null && data.getExtras().containsKey("itemPos")) {
                                closeButton.setVisibility(View.VISIBLE);
                                enableOutputActions();
                                restoreHistoryItem(data);
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 400);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read, since only CAMERA is requested under this code. An
        // empty result array, which can occur when the request is interrupted, is ignored.
        if (grantResults != null && grantResults.length > 0 && requestCode == TranslatorState.maxTextLength) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    /***********************************************
     * Translation & Display Methods
     ***********************************************/

    /**
     * Applies the maximum character limit to a TextView
     */
    public void applyCharLimit(TextView inputText, int count) {

        // The filter length comes from getCharLimit, which is the charLimit field, not from the
        // count argument. With the default 6000, typing or pasting beyond 6000 characters is
        // truncated by the filter.
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCharLimit())});
    }

    public void showTranslations(List<Translation> translations) {

        try {
            String msg = "";
            String detected = "";
            // Each translation is appended with a newline, and detected keeps only the last item's
            // detected source. For "Hola" and "Adiós", msg becomes "Hola\nAdiós\n", the view shows
            // that text plus one more newline, and lastResult gains "Hola\nAdiós\n,".
            for (Translation translation : translations) {

                msg += translation.getTranslatedText();
                msg += "\n";
                detected = translation.getDetectedSourceLanguage();
            }
            outputText.setText(msg + "\n");
            // TranslatorState.lastResult is static and only grows, so it accumulates every result
            // for as long as the process lives.
            TranslatorState.lastResult += msg + ",";
            Log.d("debugt", TranslatorState.lastResult);
            enableOutputActions();
            // When the service reports a source language, the source spinner is moved to that
            // language's position. Its selection listener then updates the source codes, the
            // stored position and the icons.
            if (detected != null) {
                String fran = languagesList.getLanguageName(detected);
                int pos = languagesList.getLanguagePos(detected);
                fromLanguageSpinner.setSelection(pos);
                detectedLanguageText.setText("{Detected language " + fran + "}");
            } else {
                detectedLanguageText.setText("{No language detection}");
            }
            scrollToBottom();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            if (!TextUtils.isEmpty(outputText.getText())) {

                // The output speaker icon turns white only when the TTS engine reports the target
                // language's speech code as available, and grey otherwise.
                if (ttsHelper.isLanguageAvailable(languagesList.codes_SpeachRecog_Left[toLanguagePos])) {
                    speakerOutputButton.setImageResource(R.drawable.ic_volume_up_wht_24dp);
                } else {
                    speakerOutputButton.setImageResource(R.drawable.ic_volume_up_gray_24dp);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(boolean hasFocus) {
    }

    /**
     * Both menu ids follow the same pattern as the camera. The pending action is recorded, then
     * either the interstitial is shown or HistoryActivity or FavouriteActivity opens directly, and
     * the item is always passed on to super.
     */
    @Override
    public boolean a(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            pendingAction = PendingAction.HISTORY;
            if (cameraPermissionHelper.isInterstitialLoaded()) {
                cameraPermissionHelper.showInterstitial();
            } else {
                openHistory();
            }
        } else if (id == R.id.fav) {
            pendingAction = PendingAction.FAVOURITE;
            if (cameraPermissionHelper.isInterstitialLoaded()) {
                cameraPermissionHelper.showInterstitial();
            } else {
                openFavourites();
            }
        }
        return super.a(item);
    }

    public void openFullscreen() {

        // outputContainer is looked up again here because it is the shared element named
        // "fullscreen" in the transition below.
        outputContainer = (RelativeLayout) rootView.findViewById(R.id.outPutContainer);
        StringBuilder builder = new StringBuilder();
        Intent intent = new Intent(getActivity(), FullscreenActivity.class);
        // The combined text, input then a newline then output, is sent only when both sides are
        // non-empty. Otherwise a fixed placeholder message goes instead.
        if (!TextUtils.isEmpty(outputText.getText()) && !TextUtils.isEmpty(inputText.getText())) {
            intent.putExtra("translatedTxt", "" + builder.append(inputText.getText()
                    .toString()).append("\n").append(outputText.getText().toString()));
        } else {
            intent.putExtra("translatedTxt", "No text available ");
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), outputContainer, "fullscreen");
        // Scene transition options are used only on SDK levels above 16, and older devices get a
        // plain start.
        if (Build.VERSION.SDK_INT > 16) {
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    public void translate() {
        try {
            // The translate button is hidden and the spinner shown at once, so a second tap cannot
            // start another request during the 400 ms delay.
            hideTranslateButton();
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() == null || getActivity().isFinishing())
                        return;

                    // The keyboard is hidden before the request so the output area becomes
                    // visible.
                    AppUtils.hideKeyboardSafely(getActivity());
                    PostReqParamsLanguage postReqParamsLanguage = null;
                    try {
                        // buildTranslateRequest returns null after showing its own toast for empty
                        // input, and any exception inside it also leaves the request null.
                        postReqParamsLanguage = buildTranslateRequest();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (postReqParamsLanguage != null) {
                        try {

                            progressBar.setVisibility(View.VISIBLE);
                            // A new repository is created per request. Its callback is a
                            // TranslationCallback instance, which restores the button and renders
                            // or reports the result.
                            TranslationRepository repository = new TranslationRepository(getActivity().getApplication());
                            repository.translate(postReqParamsLanguage, new TranslationCallback());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        // With no request to send, the loading state is undone so the user can try
                        // again.
                        progressBar.setVisibility(View.GONE);
                        showTranslateButton();
                    }
                }
            }, 400);

        } catch (Exception ex) {
            hideLoading();
            ex.printStackTrace();
        }
    }

    /**
     * Inner, non-static callback, so it can reach the fragment's views. Both paths call
     * hideLoading first to restore the translate button.
     */
    public class TranslationCallback implements TranslationRepository.TranslationCallback {

        @Override
        public void onTranslationSuccess(List<Translation> translations) {
            hideLoading();
            setOutputBackgroundPrimary();
            showTranslations(translations);
        }

        @Override
        public void onTranslationError(String errorMessage) {
            hideLoading();

            // A service error containing "Bad language pair:" is shown as a same-language message.
            // Any other text is shown as received, in a snackbar with an OK action.
            if (errorMessage.contains("Bad language pair:")) {
                SnackbarUtils.showSnackbarWithOk(rootView.findViewById(R.id.translationContainer), "Source and target languages should not be same");
            } else {
                SnackbarUtils.showSnackbarWithOk(rootView.findViewById(R.id.translationContainer),
                        errorMessage);
            }
        }

    }

    public void updateLanguageLabel() {

        // Builds the label from the short codes at both indices. With codes X and Y the label
        // reads "( X ) - ( Y )".
        String js = languagesList.codes_SpeachRecog_Left2[fromLanguageIndex] + " ) - ( " + languagesList.codes_SpeachRecog_Left2[toLanguageIndex];
        translationLabel.setText("( " + js + " )");
    }

    public void openFavourites() {
        startActivityForResult(new Intent(getActivity(), FavouriteActivity.class), 1005);
    }

    public void hideLoading() {
        // Used by both callback paths and by handleEvent. It restores the translate button hidden
        // by translate() and hides progressBar.
        showTranslateButton();
        progressBar.setVisibility(View.GONE);
    }

    /***********************************************
     * Purchase & Feature Methods
     ***********************************************/

    public PostReqParamsLanguage buildTranslateRequest() {

        {
            // autoDetectEnabled is recomputed for every request. It is true only when auto-detect
            // is purchased and the stored selection flag "spKeyHsAutoDetectSel" is set, and either
            // one missing makes it false.
            if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsPurchasedAutoDetect")) {
                if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsAutoDetectSel")) {
                    autoDetectEnabled = true;
                } else

                    autoDetectEnabled = false;
            } else {
                autoDetectEnabled = false;
            }
        }

        // The first check catches a completely empty field. The second, after trimming, catches
        // whitespace-only input such as "   ", which would otherwise be sent as an empty request.
        if (TextUtils.isEmpty(inputText.getText().toString())) {
            Toast.makeText(getActivity(), "Enter  language to translate", Toast.LENGTH_SHORT).show();
            return null;
        }

        pendingText = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(pendingText)) {
            Toast.makeText(getActivity(), "translating field should not be empty", Toast.LENGTH_SHORT).show();

            return null;
        }

        // Spinner positions select the speech-recognition codes, while the language codes come
        // from toLanguageCode and fromLanguageCode. The target code is the first constructor
        // argument and the source code the second.
        int posFrom = fromLanguageSpinner.getSelectedItemPosition();
        int posTo = toLanguageSpinner.getSelectedItemPosition();

        return new PostReqParamsLanguage(resolveToCode(toLanguageCode), resolveFromCode(fromLanguageCode), pendingText, autoDetectEnabled, languagesList.codes_SpeachRecog_Left[posFrom], languagesList.codes_SpeachRecog_Left[posTo]);
    }

    /**
     * Returns charLimit, which is 6000 by default and set to 300 by markCharactersPurchased.
     */
    public int getCharLimit() {
        int limit = charLimit;
        return limit;
    }

    //---------------------------UI Methods-----------------------------------------------------

    public void setupInputWatcher() {

        try {

            applyCharLimit(inputText, charLimit);
            // The counter starts full, for example "6000/6000", and the watcher lowers it as the
            // user types.
            charCountText.setText(getCharLimit() + "/" + getCharLimit());

            inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getCharLimit())});
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int begin, int length, int length2) {

                    // begin is where the edit starts and length2 is the length of the new text.
                    // Typing one character at index 9 gives 9 + 1 = 10, so with charLimit 6000 the
                    // counter shows "5990/6000". Reaching the limit sets overLimit instead, which
                    // makes the translate button show the limit dialog.
                    if (begin + length2 < charLimit) {
                        int teml = charLimit - (begin + length2);
                        charCountText.setText(teml + "/" + getCharLimit());
                        overLimit = false;
                    } else
                        overLimit = true;

                }

                @Override
                public void onTextChanged(CharSequence s, int begin, int length, int length2) {
                    Log.d("debug", "");
                }

                @Override
                public void afterTextChanged(Editable str) {
                    Log.d("debug", "");
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setupConfirmDialog() {
        // Both buttons do nothing. confirmDialog is created here from this listener, and
        // handleEvent and showCharLimitDialog need it, so this must run in onLanguagesLoaded
        // before events arrive.
        confirmDialogListener = new DialogHelper.ButtonListener() {
            @Override
            public void onPositive(int which) {

            }

            @Override
            public void onNegative(int which) {

            }
        };
        confirmDialog = new DialogHelper(getActivity(), confirmDialogListener);
    }

    public void showCharLimitDialog() {

        // Shown by the translate button while overLimit is true. Dismissing it changes no state,
        // and the message text is fixed.
        confirmDialog.showConfirmDialog("Character Limit Exceed.", "Maximum 6000 characters are allowed", "Ok", "", new DialogHelper.ButtonListener() {
            @Override
            public void onPositive(int which) {

            }

            @Override
            public void onNegative(int which) {

            }
        }, 1);
    }

    public void applyRippleBackgrounds() {
        try {
            // Ripple drawables are applied only on Lollipop or later, and older versions keep the
            // layout's backgrounds.
            if (AppUtils.isLollipopOrLater()) {
                speakerOutputButton.setBackgroundResource(R.drawable.ripple2);
                copyButton.setBackgroundResource(R.drawable.ripple2);
                fullscreenButton.setBackgroundResource(R.drawable.ripple2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openTextInput() {

        Intent intent = new Intent(getActivity(), TakeInputActivity.class);

        if (!TextUtils.isEmpty(inputText.getText().toString())) {

            String text = inputText.getText().toString();
        }
        // The current input is passed as "inputStr" so the editing screen opens with the same
        // text. Its reply comes back under request code 1003.
        intent.putExtra("inputStr", inputText.getText() + "");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), inputText, "input");
        if (Build.VERSION.SDK_INT >= 16) {
            startActivityForResult(intent, 1003, options.toBundle());
        } else
            startActivityForResult(intent, 1003);
    }

    public void emptyHook() {

    }

    public void openHistory() {
        try {
            // History results return under 1004 and are restored through restoreHistoryItem in
            // onActivityResult.
            startActivityForResult(new Intent(getActivity(), HistoryActivity.class), 1004);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCameraTabIcon() {

        try {

            tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
            TabLayout.f_2 cameraTab = tabLayout.a(0);
            // The camera button and the icon of the tab returned by tabLayout.a(0) are enabled
            // only when fromLanguageCode is exactly "en". Any other source language gets the
            // disabled icon and a non-clickable button.
            if (fromLanguageCode.equals("en")) {
                cameraButton.setClickable(true);
                cameraButton.setImageResource(R.drawable.ic_photo_camera_blue_24dp2);
                cameraTab.c(R.drawable.ic_photo_camera_blue_24dp2);
            } else {
                cameraButton.setImageResource(R.drawable.ic_photo_camera_disable_24dp);
                cameraButton.setClickable(false);
                cameraTab.c(R.drawable.ic_photo_camera_disable_24dp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void swapLanguages() {

         {
            AnimationUtil.startZoomIn(getActivity(), switchLanguageButton, new AnimationUtil.AnimationEndListener() {
                @Override
                public void onAnimationFinished() {
                }
            });
            if (fromLanguageSpinner != null && toLanguageSpinner != null) {

                // Positions are exchanged with setSelection(pos, false). The selection listeners
                // still run and recompute the codes, icons and stored positions for the swapped
                // languages.
                int posSourceLan = fromLanguageSpinner.getSelectedItemPosition();
                int posDes = toLanguageSpinner.getSelectedItemPosition();

                fromLanguagePos = posDes;
                fromLanguageSpinner.setSelection(fromLanguagePos, false);
                toLanguagePos = posSourceLan;
                toLanguageSpinner.setSelection(toLanguagePos, false);
            }

            // Each call flips bc and exchanges the texts of inputText and outputText.
            if (!bc) {
                bc = true;

                String text1 = inputText.getText().toString();
                String text2 = outputText.getText().toString();

                inputText.setText(text2);
                outputText.setText(text1);
            } else {
                bc = false;
                String ptext1 = outputText.getText().toString();
                String ptext2 = inputText.getText().toString();

                outputText.setText(ptext2);
                inputText.setText(ptext1);
            }
        }
    }

    public void setupYandexLink() {

        View yandexLink = rootView.findViewById(R.id.yandexTv);
        // The link view gets a click listener whose body is empty.
        yandexLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void openFreeTrial() {
        // Opened from the source spinner when the auto-detect entry is chosen without the
        // auto-detect purchase.
        startActivity(new Intent(getContext(), FreeTrailActivity.class));
    }

    public void resetOutputBackground() {
        try {
            // The white background marks an empty result, and setOutputBackgroundPrimary switches
            // it to the primary colour when a result is shown.
            rootView.findViewById(R.id.translationContainer).setBackgroundColor(getResources().getColor(R.color.white));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setupTabs() {

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        TabLayout.f_2 tab1 = tabLayout.a(0);

        tabLayout.a(new TabLayout.c_2() {
            @Override
            public void a(TabLayout.f_2 tab) {

                // Tabs are told apart by comparing their text, case-insensitively, with string
                // resources, so renaming a resource changes which branch runs. On this path the
                // camera tab uses the interstitial-or-direct route without checking the CAMERA
                // permission.
                if (tab.d().toString().equalsIgnoreCase(getResources().getString(R.string.tab1_text))) {
                    pendingAction = PendingAction.CAMERA;
                    if (cameraPermissionHelper.isInterstitialLoaded()) {
                        cameraPermissionHelper.showInterstitial();
                    } else {
                        openCamera();
                    }
                } else if (tab.d().toString().equalsIgnoreCase(getResources().getString(R.string.mic))) {
                    startVoiceInput();
                } else if (tab.d().toString().equalsIgnoreCase(getResources().getString(R.string.speak))) {

                    // speakEnabled is cleared by the source spinner listener when the TTS engine
                    // lacks the source language, so the speak tab then does nothing.
                    if (!speakEnabled) {
                        return;
                    }

                    if (!TextUtils.isEmpty(inputText.getText())) {
                        try {
                            // ttsHelper is fetched again from TtsManager before speaking, in the
                            // source language at fromLanguagePos.
                            ttsHelper = TtsManager.getInstance(getActivity(), null);
                            ttsHelper.speakInLanguage(languagesList.codes_SpeachRecog_Left[fromLanguagePos], inputText.getText().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        ttsHelper = TtsManager.getInstance(getActivity(), null);
                        // With empty input, a fixed prompt is spoken in the source language
                        // instead of staying silent.
                        ttsHelper.speakInLanguage(languagesList.codes_SpeachRecog_Left[fromLanguagePos], "please enter  text to translate.");
                    }
                }
            }

            @Override
            public void b(TabLayout.f_2 tab) {

            }

            @Override
            public void c(TabLayout.f_2 tab) {

                // This handler checks the CAMERA permission before opening the camera, and without
                // it goes through requestCameraPermission.
                if (tab.d().toString().equalsIgnoreCase(getResources().getString(R.string.tab1_text))) {
                    pendingAction = PendingAction.CAMERA;
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        requestCameraPermission();
                    }

                } else if (tab.d().toString().equalsIgnoreCase(getResources().getString(R.string.mic))) {
                    startVoiceInput();
                } else if (tab.d().toString().equalsIgnoreCase(getResources().getString(R.string.speak))) {

                    if (!speakEnabled) {
                        return;
                    }
                    if (!TextUtils.isEmpty(inputText.getText())) {
                        try {
                            // This path reuses the existing ttsHelper, set in onLanguagesLoaded,
                            // instead of fetching it again.
                            ttsHelper.speakInLanguage(languagesList.codes_SpeachRecog_Left[fromLanguagePos], inputText.getText().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        ttsHelper.speakInLanguage(languagesList.codes_SpeachRecog_Left[fromLanguagePos], "please enter  text to translate.");
                    }
                }
            }
        });
    }

    public void onLanguagesLoaded() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // ttsHelper must exist before setupLanguageSpinners, because both spinner listeners query
        // it for language availability when selections fire.
        ttsHelper = TtsManager.getInstance(getActivity(), null);
        translationService = ((AppBase) getActivity().getApplication()).getAppComponent();
        setupInputWatcher();
        setupConfirmDialog();
        // languagesList must be set before setupTabs and setupLanguageSpinners, which index its
        // arrays.
        languagesList = ((AppBase) getActivity().getApplication()).getLanguages();
        setupAutoDetectSwitch();
        try {

            // setupTabs runs before the spinners because the source listener changes the speak tab
            // icon through tabLayout.
            setupTabs();
            setupLanguageSpinners();
            // If either spinner is missing, the rest of the setup, including the listeners and the
            // purchase receivers, is skipped.
            if (fromLanguageSpinner == null || toLanguageSpinner == null) {
                return;
            }
            // Seeds both codes from the selected items. The spinner listeners overwrite them with
            // getLanguageCode results once they fire.
            toLanguageCode = toLanguageSpinner.getSelectedItem().toString();
            fromLanguageCode = fromLanguageSpinner.getSelectedItem().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Subscription, receivers and click wiring come after the spinners so that handlers never
        // run before the language data is available.
        subscribeEvents();
        registerPurchaseListeners();
        setupCameraMicClicks();
        setupClickListeners();
        emptyHook();
        initHelpers();
        clearOutput();
        applyRippleBackgrounds();
    }

    /***********************************************
     * Initialization - One-time setup methods
     ***********************************************/

    public void initHelpers() {

        // The ad fields are copied from the host activity, which must be a MainActivity or the
        // cast throws.
        cameraPermissionHelper = new AdManager(getActivity());

        if (getActivity() != null) {
            nativeAd = ((MainActivity) getActivity()).nativeAd;
            interstitialAd = ((MainActivity) getActivity()).interstitialAd;
        }
    }

    public void subscribeEvents() {
        // The subscription handle is kept in the subscription field, and each emitted object is
        // routed to handleEvent.
        subscription = EventBus.getInstance().getSubject().a(a.a.a.b.a_2.a()).a(object -> handleEvent(object));
    }

    public void registerPurchaseListeners() {
        // The same receiver is registered under both keys, and it tells the two purchases apart by
        // the extras in the intent.
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver("spKeyHsPurchasedAutoDetect", purchaseReceiver);
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver("spKeyHsPurchasedCharacters", purchaseReceiver);
    }

    public void markAutoDetectPurchased() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        try {
            // Stores the purchase and suppresses the purchase dialog preference. autoDetectEnabled
            // turns on now, but buildTranslateRequest still needs the stored selection flag on the
            // next request.
            isFirstVisit = false;
            AppPreferences.getInstance(getActivity()).putBoolean("spKeyHsPurchasedAutoDetect", true);
            AppPreferences.getInstance(getActivity()).putBoolean("showPurchaseDialogue", false);
            autoDetectEnabled = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void markAdsRemoved() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // Persists ad removal and asks the host MainActivity to hide its banner, so the host must
        // be that class.
        AppPreferences.getInstance(getActivity()).putBoolean("spKeyHsAdsRemoved", true);
        ((MainActivity) getActivity()).hideBannerAd();
    }

    public void markCharactersPurchased() {

        AppPreferences.getInstance(getActivity()).putBoolean("spKeyHsPurchasedCharacters", true);
        // Sets the limit to 300, then refreshes the counter text and the input filter so both show
        // the new value at once.
        charLimit = 300;
        charCountText.setText(charLimit + "/" + charLimit);
        applyCharLimit(inputText, charLimit);
    }

    public void bindViews() {

        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar2 = (ProgressBar) rootView.findViewById(R.id.progressBar2);
        inputText = (TextView) rootView.findViewById(R.id.etLanguage);
        outputText = (TextView) rootView.findViewById(R.id.result);
        toLanguageSpinner = (Spinner) rootView.findViewById(R.id.spinnerfromTo);
        fromLanguageSpinner = (Spinner) rootView.findViewById(R.id.spinnerfromIn);

        charCountText = (TextView) rootView.findViewById(R.id.edTextCount);
        autoDetectSwitch = (SwitchCompat) rootView.findViewById(R.id.switchautodetect);
        detectedLanguageText = (TextView) rootView.findViewById(R.id.detectedLanguage);
        inputCard = (CardView) rootView.findViewById(R.id.etHolder);

        cameraButton = (ImageView) rootView.findViewById(R.id.camera);
        micButton = (ImageView) rootView.findViewById(R.id.mic);
        closeButton = (ImageView) rootView.findViewById(R.id.closeIv);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc);
        speakerInputButton = (ImageView) rootView.findViewById(R.id.speaker);
        speakerOutputButton = (ImageView) rootView.findViewById(R.id.speakerIv2);
        fullscreenButton = (ImageView) rootView.findViewById(R.id.fullscreen);
        // inputText cannot take focus, so typing happens in TakeInputActivity, which is opened by
        // the click listener from setupClickListeners.
        inputText.setFocusable(false);
        copyButton = (ImageView) rootView.findViewById(R.id.copy);
        translateButton = (Button) rootView.findViewById(R.id.button);
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // overLimit is kept by the text watcher, so an over-long input shows the limit
                // dialog instead of sending a request.
                if (!overLimit) {
                    pendingAction = PendingAction.TRANSLATE;
                    onTranslateClick(rootView);
                } else {
                    showCharLimitDialog();
                }
            }
        });
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Nested scrolling is turned on when the input is touched, and returning false
                // lets the click still reach inputText.
                scrollView.setNestedScrollingEnabled(true);
                return false;
            }
        });

        switchLanguageButton = (ImageView) rootView.findViewById(R.id.switchLanImg);
        switchLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    swapLanguages();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        translationLabel = (TextView) rootView.findViewById(R.id.Translation);

        setupYandexLink();
    }

    public void hideTranslateButton() {
        try {
            // Exceptions are swallowed so a missing button during teardown does not crash the
            // translate flow.
            translateButton.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showTranslateButton() {
        try {
            translateButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setupCameraMicClicks() {
        // These are the standalone camera and microphone buttons. The camera one shares its route
        // with the camera tab's first handler.
        cameraButton.setOnClickListener(view -> onCameraClick(view));
        micButton.setOnClickListener(view -> onVoiceInputClick(view));
    }

    public void openCamera() {
        // OCR results come back under 1001, and after the delays onActivityResult takes the text
        // from the "102" extra.
        startActivityForResult(new Intent(getActivity(), OcrCaptureActivity.class), 1001);
    }

    /**
     * Smoothly scrolls to bottom of the view.
     */
    public void scrollToBottom() {
        // The scroll target is the view's own bottom edge, which brings the newly shown output
        // into view.
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.c(0, scrollView.getBottom());
    }

    public void setupLanguageSpinners() {

        if (getActivity() == null || getActivity().isFinishing())
            return;

        // Both spinners share codes_SpeachRecog_Left2 as the short codes, but the source uses
        // languageNameFrom and the target languageNameTo.
        fromLanguageAdapter = new LanguageSpinnerAdapter(getActivity(), languagesList.languageNameFrom, languagesList.codes_SpeachRecog_Left2);
        fromLanguageSpinner.setAdapter(fromLanguageAdapter);
        int savedSourcePos = AppPrefs.getInstance(getContext()).getInt(TranslatorState.lastSelectedSourceLanPosKey);

        // A stored position of 0 is not restored for the source, because position 0 is the
        // auto-detect entry, and position 1 is selected instead. The target falls back to position
        // 88 in the same way.
        if (savedSourcePos == 0) {
            fromLanguageSpinner.setSelection(1);
        } else

            fromLanguageSpinner.setSelection(savedSourcePos);

        // This overwrites the first target name in the shared languagesList, so the target
        // spinner's slot 0 shows empty text.
        languagesList.languageNameTo[0] = "";
        toLanguageAdapter = new LanguageSpinnerAdapter(getActivity(), languagesList.languageNameTo, languagesList.codes_SpeachRecog_Left2);
        toLanguageSpinner.setAdapter(toLanguageAdapter);
        int savedDestPos = AppPrefs.getInstance(getContext()).getInt(TranslatorState.lastSelectedDestLanPosKey);

        if (savedDestPos == 0) {
            toLanguageSpinner.setSelection(88);
        } else {
            toLanguageSpinner.setSelection(savedDestPos);
        }
        toLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {

                    // Each selection is saved so setupLanguageSpinners restores it on the next
                    // load.
                    AppPrefs.getInstance(getContext()).putInt(TranslatorState.lastSelectedDestLanPosKey, position);

                    toLanguagePos = position;
                    toLanguageIndex = position;
                    String lan = languagesList.languageNameTo[position];
                    updateHintsForLanguage(position);
                    toLanguageCode = languagesList.getLanguageCode(lan);
                    // speechUnsupported follows the TTS engine's support for the target's speech
                    // code at this position.
                    if (!ttsHelper.isLanguageAvailable(languagesList.codes_SpeachRecog_Left[position])) {
                        speechUnsupported = true;
                    } else {
                        speechUnsupported = false;
                    }
                } catch (Exception ex) {
                    // If the lookup fails, or nothing is selected, the target code falls back to
                    // "ur", matching the field's default.
                    toLanguageCode = "ur";
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                toLanguageCode = "ur";
            }
        });
        fromLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {

                    AppPrefs.getInstance(getContext()).putInt(TranslatorState.lastSelectedSourceLanPosKey, position);
                    // Choosing position 0 only stores the auto-detect selection and opens the
                    // free-trial screen when auto-detect is unpaid. Positions, codes and icons
                    // keep their previous values.
                    if (position == 0) {
                        autoDetectSelected = true;
                        AppPreferences.getInstance(getActivity()).putBoolean("spKeyHsAutoDetectSel", true);
                        if (!AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsPurchasedAutoDetect")) {
                            openFreeTrial();
                        }
                    } else {
                        autoDetectSelected = false;
                        AppPreferences.getInstance(getActivity()).putBoolean("spKeyHsAutoDetectSel", false);
                        fromLanguagePos = position;
                        fromLanguageIndex = position;
                        String lan = languagesList.languageNameFrom[position];
                        fromLanguageCode = languagesList.getLanguageCode(lan);

                        // Position 1 is always treated as speakable without asking the TTS engine.
                        // Other positions set the speak icon and speakEnabled from the engine's
                        // answer.
                        if (position != 1) {
                            if (!ttsHelper.isLanguageAvailable(languagesList.codes_SpeachRecog_Left[position])) {
                                speechUnsupported = true;
                                tabLayout.a(2).c(R.drawable.ic_volume_up_gray_24dp);
                                speakEnabled = false;
                            } else {
                                speechUnsupported = false;
                                tabLayout.a(2).c(R.drawable.ic_volume_up_black_24dp);
                                speakEnabled = true;
                            }
                        } else {
                            speechUnsupported = false;
                            tabLayout.a(2).c(R.drawable.ic_volume_up_black_24dp);
                            speakEnabled = true;
                        }
                        // After a real source change, the camera availability ("en" only), the
                        // hint and the label are refreshed.
                        updateCameraTabIcon();
                        updateHintsForLanguage(position);
                    }
                } catch (Exception ex) {
                    fromLanguageCode = "ur";
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                fromLanguageCode = "ur";
            }
        });
    }

    public void setupAutoDetectSwitch() {

        // The switch is checked before its listener is attached, so this initial state does not
        // hide the source spinner.
        if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsPurchasedAutoDetect")) {
            autoDetectSwitch.setChecked(true);
        }
        autoDetectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When purchased, the switch shows or hides the source spinner and sets
                // autoDetectEnabled. Without the purchase, it is forced off and the purchase flow
                // starts.
                if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsPurchasedAutoDetect")) {
                    if (isChecked) {
                        autoDetectEnabled = true;
                        fromLanguageSpinner.setVisibility(View.GONE);
                    } else {
                        autoDetectEnabled = false;
                        fromLanguageSpinner.setVisibility(View.VISIBLE);

                    }
                } else {

                    autoDetectSwitch.setChecked(false);

                    requestAutoDetectPurchase();
                }
            }
        });
    }

    public void requestAutoDetectPurchase() {
        try {

            // Without a network connection, a toast is shown and no purchase dialog appears.
            if (!AppUtils.isNetworkAvailable(getActivity())) {
                Toast.makeText(getContext(), "Internet Connection Problem ", Toast.LENGTH_SHORT).show();
                return;
            }

            // SKU details come from the host MainActivity. If they are not available yet, the user
            // is asked to try again.
            SkuDetails removeAdSkuDetails = ((MainActivity) getActivity()).getRemoveDetectSku();
            if (removeAdSkuDetails == null) {
                Toast.makeText(getContext(), "Fail to get details. Please try again", Toast.LENGTH_SHORT).show();
                return;
            }

            String product_id = removeAdSkuDetails.o;
            String sku_title = removeAdSkuDetails.e;

            // The dialog text is the SKU title and product id joined by a newline. Only the
            // upgrade action starts purchaseRemoveDetect on the host.
            RatingDialogs.instance.showPurchaseDialog(getActivity(), new RatingDialogs.PurchaseCallback() {

                @Override
                public void onDismiss() {

                }

                @Override
                public void onUpgrade() {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    ((MainActivity) getActivity()).purchaseRemoveDetect();
                }
            }, sku_title + "\n" + product_id, fromLanguageSpinner);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clearOutput() {
        // Resets the output to its empty state: no text, copy and fullscreen disabled with their
        // empty-state icons, and a grey speaker icon.
        outputText.setText("");
        copyButton.setClickable(false);
        fullscreenButton.setClickable(false);
        copyButton.setImageResource(R.drawable.ic_content_copy_white_24dp);
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen_gray_24dp);
        speakerOutputButton.setImageResource(R.drawable.ic_volume_up_gray_24dp);
    }

    public void enableOutputActions() {

        try {

            // This is the counterpart of clearOutput, called whenever a result is shown or
            // restored.
            copyButton.setClickable(true);
            copyButton.setImageResource(R.drawable.ic_content_copy_black_24dp);
            fullscreenButton.setClickable(true);
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp);
            speakerOutputButton.setImageResource(R.drawable.ic_volume_up_wht_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up click listeners for UI elements.
     */
    public void setupClickListeners() {

        // inputText is non-focusable, so this click is how the user edits text, through
        // TakeInputActivity.
        inputText.setOnClickListener(view -> onTextInputClick(view));
        speakerInputButton.setOnClickListener(view -> speakInput(view));
        speakerOutputButton.setOnClickListener(view -> speakOutput(view));
        closeButton.setOnClickListener(view -> clearInput(view));

        fullscreenButton.setOnClickListener(view -> onFullscreenClick(view));
        copyButton.setOnClickListener(view -> copyOutput(view));
    }

    public String resolveToCode(String dbCode) {
        // Looks up the toLanguageCode field through getLanguageCode. The argument is not used.
        String code = languagesList.getLanguageCode(toLanguageCode);
        return code;
    }

    public void restoreHistoryItem(Intent intent) {
        TranslationTable translationObj;
        try {
            // getParcelableExtra on a null intent throws NullPointerException, which ends the
            // restore without changing the screen.
            translationObj = intent.getParcelableExtra("translationObj");
        } catch (NullPointerException ex) {

            return;
        }
        try {
            inputText.setText(translationObj.inputStr);
            AnimationUtil.startZoomIn(getActivity(), inputText, null);
            outputText.setText(translationObj.outputStr);
            setOutputBackgroundPrimary();
            AnimationUtil.startZoomIn(getActivity(), outputText, null);
            // The languages are mapped back to spinner positions with getLanguagePos. Setting the
            // selections fires the spinner listeners, which update the codes and stored positions.
            int posFrom = languagesList.getLanguagePos(translationObj.inputLanguage);
            fromLanguageSpinner.setSelection(posFrom);
            int posTo = languagesList.getLanguagePos(translationObj.outputLanguage);
            toLanguageSpinner.setSelection(posTo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onTranslateClick(View view) {
        translate();
    }

    public String resolveFromCode(String dbCode) {
        // Same as resolveToCode, but for the fromLanguageCode field, again without using the
        // argument.
        String code = languagesList.getLanguageCode(fromLanguageCode);
        return code;
    }

    public void applySharedText(Intent data) {
        try {
            // The OCR screen returns its text under the extra key "102". Without that key, the
            // input and output are left unchanged.
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("102")) {
                String sharedText = data.getStringExtra("102");
                inputText.setText(sharedText);
                clearOutput();
                outputText.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void d() {
        // Cancels the language-loading task if it has been created.
        super.d();
        if (translateTask != null) {
            translateTask.cancel(true);
        }
    }

    public void updateHintsForLanguage(int position) {
        try {

            if (hintsEnabled) {
                outputText.setText("");
                try {
                    // The hint is the part of the language's entry before the first underscore. An
                    // entry "Hello_Go" would give the hint "Hello".
                    String hintStr = LanguagesWithCodes.translationBilanButtonTxtAndHit[position].split("_")[0];
                    outputText.setHint(hintStr);
                    hintButton = (Button) rootView.findViewById(R.id.button);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // The animations and the label update run on every selection, whether or not hints are
            // enabled.
            AnimationUtil.startZoomIn(getActivity(), outputText, null);
            AnimationUtil.startZoomIn(getActivity(), hintButton, null);

            updateLanguageLabel();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);

        try {
            // Starting LoadLanguagesTask here begins the whole chain: its completion calls
            // onLanguagesLoaded, which wires the rest of the screen.
            translateTask = new LoadLanguagesTask();
            translateTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOutputBackgroundPrimary() {
        try {
            // Marks the output area as holding a result, and resetOutputBackground undoes it.
            rootView.findViewById(R.id.translationContainer).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void i() {
        super.i();
        // Cancels the language-loading task, as d() does.
        if (translateTask != null) {
            translateTask.cancel(true);
        }
    }

    @Override
    public void y() {
        super.y();
        // Refreshes the camera button and tab icon from the current source code.
        updateCameraTabIcon();
    }

    /**
     * Builds LanguagesWithCodes on a worker thread and stores it on AppBase, where
     * onLanguagesLoaded reads it through getLanguages.
     */
    public class LoadLanguagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... param) {
            if (getActivity() == null || getActivity().isFinishing())
                return null;
            try {
                ((AppBase) getActivity().getApplication()).languages = new LanguagesWithCodes(getActivity());
            } catch (Exception ex) {
                // Views may only be touched on the main thread, so the failure path posts the hide
                // to progressBar2.
                progressBar2.post(() -> progressBar2.setVisibility(View.GONE));
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {

                progressBar2.setVisibility(View.GONE);
                if (getActivity() == null || getActivity().isFinishing())
                    return;

                // onLanguagesLoaded runs only when v() returns true. Otherwise the screen stays
                // unwired apart from bindViews.
                if (v()) {
                    progressBar2.setVisibility(View.GONE);
                    onLanguagesLoaded();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records which action started an interstitial: camera, history, favourites or translate.
     */
    enum PendingAction {NONE, BACKPRESS, FAVOURITE, FULLSCREEN, CAMERA, HISTORY, TRANSLATE}

    public static boolean licenseCheckEnabled = true;

    /**
     * The indices are set together with the positions by the spinner listeners, and are read by
     * voice input and the language label.
     */
    int fromLanguageIndex = 0;
    int toLanguageIndex = 0;
    /**
     * This is the default limit for the input filter and counter. markCharactersPurchased sets it
     * to 300.
     */
    int charLimit = 6000;

    boolean autoDetectSelected = false;
    /**
     * It is a compile-time constant, so it can serve as a case label in onActivityResult's switch.
     */
    private final int speechRequestCode = 100;
    PendingAction pendingAction;
    View rootView;
    SwitchCompat autoDetectSwitch;
    TextView detectedLanguageText;
    ImageView copyButton;
    boolean speakEnabled = true;

    LanguageSpinnerAdapter fromLanguageAdapter, toLanguageAdapter;
    boolean speechUnsupported = true;
    ImageView micButton;
    NestedScrollView scrollView;
    RecyclerView recyclerView;
    DialogHelper confirmDialog;
    DialogHelper.ButtonListener confirmDialogListener;
    TtsManager ttsHelper;
    ImageView fullscreenButton;
    int toLanguagePos = 0;
    int fromLanguagePos = 0;
    TextView charCountText;
    boolean isFirstVisit = true;
    /**
     * Set by the text watcher once the edit position plus the new text reaches charLimit, and read
     * by the translate button.
     */
    boolean overLimit = false;
    boolean autoDetectEnabled = false;

    private j nativeAd = null;
    /**
     * Defaults used until the spinner listeners run, and restored as "ur" by the target listener's
     * fallback.
     */
    String fromLanguageCode = "en";
    String previousFromLanguageCode = "en";
    String toLanguageCode = "ur";
    String previousToLanguageCode = "ur";
    a.a.b.a_2 subscription;
    /**
     * Replaced with the trimmed input on every buildTranslateRequest, and then sent as the request
     * text.
     */
    String pendingText = "how are you ";
    private f_2 interstitialAd = null;
    TranslationService translationService;
}
