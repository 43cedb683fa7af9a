/*
 * Runs a two-sided spoken translation chat. Each of two speak buttons starts speech recognition in
 * one side's language, sends the recognized text through TranslationRepository, and appends the
 * translated reply to the static list MainActivity.chatHistory, which a ListView shows through
 * ChatAdapter. Setup happens in stages: LoadLanguagesTask builds LanguagesWithCodes off the main
 * thread, then initConversation wires the spinners, listeners and AdManager gate, while the
 * view-creation path posts view lookups and list setup after a short delay. Spinner choices are
 * saved in AppPrefs and set the language codes that later requests read. Long-press multi-select
 * deletes messages through ChatRepository and then reloads what is left.
 */
package free.translate.all.language.translator.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.view.s;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import free.translate.all.language.translator.AppBase;
import free.translate.all.language.translator.AppPrefs;
import free.translate.all.language.translator.AppPreferences;
import free.translate.all.language.translator.FavouriteActivity;
import free.translate.all.language.translator.HistoryActivity;
import free.translate.all.language.translator.MainActivity;
import free.translate.all.language.translator.MainTransilateActivity;
import free.translate.all.language.translator.R;
import free.translate.all.language.translator.TranslationRepository;
import free.translate.all.language.translator.adapter.LanguageSpinnerAdapter;
import free.translate.all.language.translator.helper.CallbackReceiver;
import free.translate.all.language.translator.helper.LocalBroadcastHelper;
import free.translate.all.language.translator.conversation.ChatAdapter;
import free.translate.all.language.translator.d.DialogHelper;
import free.translate.all.language.translator.e.ChatRepository;
import free.translate.all.language.translator.network.TranslateService;
import free.translate.all.language.translator.util.AdManager;
import free.translate.all.language.translator.util.AnimationUtil;
import free.translate.all.language.translator.util.AppUtils;
import free.translate.all.language.translator.util.SnackbarUtils;
import free.translate.all.language.translator.util.TranslatorState;
import free.translate.all.language.translator.model.ChatMessage;
import free.translate.all.language.translator.model.LanguagesWithCodes;
import free.translate.all.language.translator.model.apiModels.PostReq.PostReqParamsLanguage;
import free.translate.all.language.translator.model.apiModels.Translation;
import free.translate.all.language.translator.room.TranslationTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Implements the drawer-close listener so that closing the drawer runs close(), which clears any
 * row selection.
 */
public class ConversationFrag extends Fragment implements MainTransilateActivity.DrawerCloseListener {

    /**
     * Set from the application's getAppComponent() in a Runnable that initConversation posts 20 ms
     * later, so it stays null until that post runs.
     */
    TranslateService repository;
    /**
     * Created by initChatStore; deleteMessages and saveConversation call it directly, so
     * initChatStore must have run before either is used.
     */
    ChatRepository chatStore;
    /**
     * Positions touched during multi-select; deleteMessages passes them to
     * ChatAdapter.removeMessages and then clears them.
     */
    List<Integer> selectedPositions;
    /**
     * Only read in deleteSelectedMessages, which checks it for null first.
     */
    android.support.v7.view.b_2 actionModeCallback;
    /**
     * Stored by the refreshMessages action-mode listener when a selection mode starts.
     */
    ActionMode actionMode;
    /**
     * When isReady() is true, the History and Favourites menu items call show() instead of opening
     * their screens, and navAction records which screen was chosen.
     */
    AdManager purchaseGate;
    LanguageSpinnerAdapter toLanguageAdapter;
    LanguageSpinnerAdapter fromLanguageAdapter;
    /**
     * Copied into each translated message's flag fields; the left and right callbacks apply them
     * in opposite order.
     */
    int toFlagId, fromFlagId;
    ImageView flagFromView;
    ImageView flagToView;
    /**
     * Built in initFlagStore around flagStoreListener.
     */
    DialogHelper flagStore;
    DialogHelper.ButtonListener flagStoreListener;
    /**
     * Last recognized utterance for each side. The translation callbacks read inputStr from these
     * when the reply arrives, so each reply is paired with whatever message is stored here at that
     * moment.
     */
    ChatMessage leftMessage, rightMessage;
    RecyclerView translationList;
    RelativeLayout emptyHolder;
    private ListView messageList;
    /**
     * Replaced by a new ChatAdapter over MainActivity.chatHistory on every addMessage,
     * refreshMessages and showMessages call.
     */
    private ChatAdapter conversationAdapter;

    SwitchCompat autoDetectSwitch;
    Spinner fromSpinner;

    LanguagesWithCodes languagesWithCodes;
    TextView detectedLanguageView;
    ImageView cameraButton, micButton;
    /**
     * Left button: starts speech recognition in the source language.
     */
    ImageView speakLeftButton;

    /**
     * Right button: starts speech recognition in the target language.
     */
    ImageView speakRightButton;
    private EditText messageInput;
    TextView leftText, resultText;
    TextView charCountView;
    Spinner toSpinner;

    /**
     * Starting codes until a spinner selection replaces them with the result of
     * languagesWithCodes.getLanguageCode; either spinner's onNothingSelected sets its code back to
     * "ur".
     */
    String toLangCode = "ur";
    String fromLangCode = "en";

    View rootView;
    /**
     * Spinner positions. They index codes_SpeachRecog_Left to pick the recognition language and
     * each message's speaking language.
     */
    int fromIndex, toIndex;
    String sampleText = "how are you ";
    CardView inputCard;
    ImageView speakerButton, speakerButtonAlt, fullscreenButton, closeButton;
    TextView fromLangLabel, toLangLabel;
    ProgressBar progressBar;
    /**
     * Recomputed from two preference flags by each buildRequest call; enableAutoDetect also sets
     * it to true.
     */
    boolean autoDetect = false;

    int selectedIndex = 0;
    int defaultRequestCode = 9000;

    /**
     * These are final constants so they can serve as case labels, and they must stay distinct from
     * the 1001 and 1003 to 1005 codes handled in the same result switch.
     */
    private final int speechRequestLeft = 100;
    private final int speechRequestRight = 101;
    NavAction navAction;

    public ConversationFrag() {
    }

    /**
     * Receives the local broadcasts that registerPrefListeners registers for both purchase keys.
     * It calls enableAutoDetect only when the extras contain the auto-detect key and lack the
     * characters key, so a broadcast carrying both keys does nothing. requireNonNull throws if the
     * intent or its extras are null.
     */
    CallbackReceiver prefListener = new CallbackReceiver(new CallbackReceiver.ReceiverListener() {
        @Override
        public void onIntentReceived(Context context, Intent intent) {

            // enableAutoDetect needs getActivity() for the preferences, so nothing is done once
            // the host is gone or finishing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            Bundle extras = Objects.requireNonNull(intent).getExtras();
            if (!Objects.requireNonNull(extras).containsKey("spKeyHsPurchasedCharacters")
                    && intent.getExtras().containsKey("spKeyHsPurchasedAutoDetect")) {
                enableAutoDetect();
            }
        }
    });

    /**
     * Selecting count minus one scrolls to the newest row, for example row 4 of 5; any exception
     * is printed and ignored.
     */
    private void scrollToLastMessage() {
        try {
            messageList.setSelection(messageList.getCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts free-form recognition in the language at fromIndex. The result comes back to the
     * request-code switch under speechRequestLeft, and if no activity can handle the intent a
     * short toast is shown instead.
     */
    private void startLeftSpeech() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languagesWithCodes.codes_SpeachRecog_Left[fromIndex]);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, a(R.string.speech_prompt));
        try {
            this.startActivityForResult(intent, speechRequestLeft);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), a(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    private void startRightSpeech() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // Uses the same codes_SpeachRecog_Left array as the left side but indexes it with
            // toIndex, so the right speaker is recognized in the target language. The outer catch
            // prints any other failure, such as a bad index.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languagesWithCodes.codes_SpeachRecog_Left[toIndex]);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, a(R.string.speech_prompt));
            try {
                this.startActivityForResult(intent, speechRequestRight);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), a(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the message list, the input field and both speak buttons, routing taps to
     * onSpeakLeftClick and onSpeakRightClick. A failed lookup is printed and leaves the later
     * fields unset.
     */
    private void bindViews(View view) {
        try {
            //Get the widgets references from XML
            messageList = view.findViewById(R.id.messagesContainer);
            s.c(messageList, true);
            messageInput = view.findViewById(R.id.messageEdit);
            speakLeftButton = view.findViewById(R.id.button);
            speakRightButton = view.findViewById(R.id.button2);
            speakLeftButton.setOnClickListener((v) -> {
                onSpeakLeftClick(v);
            });
            speakRightButton.setOnClickListener((v) -> {
                onSpeakRightClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start activity to capture speech for the right side
     *
     * @param view
     */
    private void onSpeakRightClick(View view) {
        startRightSpeech();
    }

    /**
     * Start activity to capture speech for the left side
     *
     * @param view
     */
    private void onSpeakLeftClick(View view) {
        startLeftSpeech();
    }


    /**
     * Inflates activity_chat without a parent, reads the language table from AppBase and returns
     * the root at once. All view lookups and list setup run in a Runnable posted 50 ms later, so
     * fields such as messageList stay null until then. languagesWithCodes is assigned only here.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_chat, null);
        Runtime.getRuntime().freeMemory();
        AppBase app = (AppBase) getActivity().getApplication();
        languagesWithCodes = app.getLanguages();


        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The fragment may be detached before the post runs; without this check the
                // lookups would call into a null activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // Order matters: findViews sets the widget fields, bindViews sets messageList,
                    // which refreshMessages then uses, and initChatStore runs last.
                    findViews();
                    bindViews(rootView);
                    refreshMessages();
                    initChatStore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 50);

        return rootView;
    }

    /**
     * Build request and sentence to translate
     *
     * @return
     */

    public PostReqParamsLanguage buildRequestLeft(String sentence, boolean hideResults) {
        // TextUtils.isEmpty treats null and "" alike, so both show the toast and make the method
        // return null; callers skip the request on null.
        if (TextUtils.isEmpty(sentence)) {
            Toast.makeText(getActivity(), "translating field should not be empty", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Auto-detect is on only when both spKeyHsPurchasedAutoDetect and spKeyHsAutoDetectSel are
        // true; any other combination turns it off.
        if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsPurchasedAutoDetect")) {
            if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsAutoDetectSel")) {
                autoDetect = true;
            } else {
                autoDetect = false;
            }
        } else {
            autoDetect = false;
        }
        // Passes the target code first and the source code second, the reverse of
        // buildRequestRight. Both helpers look up the current toLangCode and fromLangCode fields.
        PostReqParamsLanguage paramsLanguage = new PostReqParamsLanguage(getToLanguageCode(toLangCode), getFromLanguageCode(fromLangCode),
                sentence, autoDetect, "", "");
        // hideResults is stored in isReverseLanguage, and notSaveHis is set on every request built
        // here.
        paramsLanguage.isReverseLanguage = hideResults;
        paramsLanguage.notSaveHis = true;
        return paramsLanguage;
    }

    @Override
    public void a() {
        super.a();
    }


    /**
     * Handle results from voice recognition and the other screens
     */
    @Override
    public void a(int requestCode, final int resultCode, final Intent data) {
        super.a(requestCode, resultCode, data);


        switch (requestCode) {
            case speechRequestLeft:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleLeftSpeechResult(data);
                }
                break;
            // Handle speech result
            case speechRequestRight:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    handleRightSpeechResult(data);
                }
                break;
            case 1001:
                // Runs 50 ms later. showSharedText itself handles null data, so the close button
                // and the zoom still run when nothing is passed back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeButton.setVisibility(View.VISIBLE);
                        showSharedText(data);
                        AnimationUtil.startZoomIn(getActivity(), leftText, null);
                    }
                }, 50);


                break;
            case 1003:
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("textToTranslate")) {
                    closeButton.setVisibility(View.VISIBLE);
                    // The passed text is trimmed before it is shown in the input field.
                    leftText.setText(data.getStringExtra("textToTranslate").trim());
                }
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("itemPos")) {
                    closeButton.setVisibility(View.VISIBLE);
                    // restoreTranslation reads the translationObj extra, so itemPos only acts as
                    // the signal that one was sent.
                    restoreTranslation(data);
                }
                break;

            case 1004:
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("itemPos")) {
                    closeButton.setVisibility(View.VISIBLE);
                    restoreTranslation(data);
                }
                break;
            case 1005:
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("itemPos")) {
                    closeButton.setVisibility(View.VISIBLE);
                    restoreTranslation(data);
                }
                break;


        }

    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);

    }

    /**
     * Add new message to the list
     *
     * @param message
     */
    public void addMessage(ChatMessage message) {
        try {
            if (messageList != null) {
                messageList.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.emptyholder).setVisibility(View.GONE);
            }
            if (MainActivity.chatHistory == null) {
                MainActivity.chatHistory = new ArrayList<>();
                MainActivity.chatHistory.add(message);
            } else {
                MainActivity.chatHistory.add(message);
            }


            this.conversationAdapter = new ChatAdapter(getActivity(), MainActivity.chatHistory);
            messageList.setAdapter(conversationAdapter);

            this.conversationAdapter.notifyDataSetChanged();
            scrollToLastMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the old list object in place, points chatHistory at the given list and rebuilds the
     * view. If chatHistory is null, clear() throws and the catch skips the replacement.
     */
    public void replaceMessages(List<ChatMessage> chatMessageList) {
        try {
            MainActivity.chatHistory.clear();
            MainActivity.chatHistory = chatMessageList;
            refreshMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * action_settings leads to History under code 1004 and fav to Favourites under code 1005. When
     * the gate is ready, show() is called instead and navAction remembers the destination.
     */
    @Override
    public boolean a(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            navAction = NavAction.HISTORY;
            if (this.purchaseGate.isReady()) {
                this.purchaseGate.show();
            } else {
                openHistory();
            }
        }
        else if (id == R.id.fav) {
            navAction = NavAction.FAVOURITE;
            if (this.purchaseGate.isReady()) {
                this.purchaseGate.show();
            } else {
                openFavourites();
            }
        }
        return super.a(item);
    }

    /**
     * Creates the ChatRepository with a default callback whose onSaved hides the progress bar and
     * shows a saved or failed snackbar. It needs an attached activity for getApplication().
     */
    public void initChatStore() {
        try {
            ChatRepository.ChatCallback callback = new ChatRepository.ChatCallback() {
                @Override
                public void onMessagesLoaded(List<ChatMessage> list) {

                }

                @Override
                public void onSaved(boolean result) {
                    // The save can finish after the fragment is detached; rootView snackbars are
                    // then skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        hideProgress();

                        if (result) {
                            SnackbarUtils.showSnackbar(rootView, "Chat saved");
                        } else {
                            SnackbarUtils.showSnackbar(rootView, "Fail to save");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDeleted(boolean result) {

                }

            };
            chatStore = new ChatRepository(getActivity()
                    .getApplication(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the placeholder when chatHistory is null or empty, binds a new adapter, and installs
     * modal multi-select. A long-press checks the row in both the list and the adapter, and the
     * modal listener keeps the action-mode title count.
     */
    public void refreshMessages() {
        if (MainActivity.chatHistory == null || MainActivity.chatHistory.size() == 0) {
            rootView.findViewById(R.id.emptyholder).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.emptyholder).setVisibility(View.GONE);
        }
        this.conversationAdapter = new ChatAdapter(getActivity(), MainActivity.chatHistory);
        messageList.setAdapter(this.conversationAdapter);
        messageList.setLongClickable(true);
        messageList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

        messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View targetView, int index, long arg3) {
                // Starts a fresh selection holding only the pressed row and marks it in
                // selectedIndex; returning false leaves the press unconsumed.
                selectedPositions = new ArrayList<>();

                if (!selectedPositions.contains(index)) {
                    selectedPositions.add(index);
                }

                selectedIndex = index;
                messageList.setItemChecked(index, true);
                conversationAdapter.setChecked(index, true);
                return false;
            }
        });
        messageList.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            private int selectedCount = 0;

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int i, long l, boolean setSelected) {
                if (selectedPositions == null) {
                    selectedPositions = new ArrayList<>();
                }
                selectedIndex = i;
                if (!selectedPositions.contains(i)) {
                    selectedPositions.add(i);
                }
                if (setSelected) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                conversationAdapter.setChecked(i, setSelected);
                mode.setTitle(selectedCount + " selected");
            }

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                hideMainToolbar();
                selectedCount = 0;
                getActivity().getMenuInflater().inflate(R.menu.contextual_menu, menu);
                ConversationFrag.this.actionMode = actionMode;
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Returning false tells the framework that the menu did not change.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // The checked messages are read before clearChecked runs, so the delete receives
                // the current selection; the mode is then finished and the toolbar restored.
                if (menuItem.getItemId() == R.id.item_delete) {
                    selectedCount = 0;
                    deleteMessages(conversationAdapter.getCheckedMessages());
                    actionMode.finish();

                    showMainToolbar();
                    conversationAdapter.clearChecked();
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                // Runs however the mode ends, whether by delete or by back, so the toolbar always
                // comes back.
                showMainToolbar();
            }


        });
    }

    /**
     * Second-stage setup, run after LoadLanguagesTask. It fetches the app component 20 ms later,
     * builds the dialog helper and spinners, copies the spinner choices into the code fields and
     * refreshes the list, then registers listeners, builds the AdManager gate and resets AppUtils
     * state. If either spinner is missing it returns before those last steps.
     */
    public void initConversation() {

        android.support.v4.app.a_2.a((Context) getActivity(), Manifest.permission.CAMERA);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    repository = ((AppBase) getActivity().getApplication()).getAppComponent();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 20);
        initFlagStore();
        try {
            setupLanguageSpinners();
            if (toSpinner == null || fromSpinner == null) {
                return;
            }
            // Seeds the code fields from the selected items' string form; the spinner listeners
            // overwrite them with getLanguageCode results when they fire.
            toLangCode = toSpinner.getSelectedItem().toString();
            fromLangCode = fromSpinner.getSelectedItem().toString();
            refreshMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerPrefListeners();

        onSetupComplete();
        initPurchaseGate();
        resetTranslationState();

    }

    public void initPurchaseGate() {
        this.purchaseGate = new AdManager(getActivity());
    }

    /**
     * Both purchase keys route to the same prefListener, which chooses what to do from the extras.
     */
    public void registerPrefListeners() {
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver("spKeyHsPurchasedAutoDetect", prefListener);
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver("spKeyHsPurchasedCharacters", prefListener);
    }

    /**
     * Saves the purchase flag, but buildRequestLeft and buildRequestRight also need
     * spKeyHsAutoDetectSel before they send auto-detect as true.
     */
    public void enableAutoDetect() {
        AppPreferences.getInstance(getActivity()).putBoolean("spKeyHsPurchasedAutoDetect", true);
        autoDetect = true;
    }

    /**
     * Caches every widget from rootView; a failure is printed and leaves the rest unset, and later
     * null checks on progressBar depend on this.
     */
    public void findViews() {
        try {
            progressBar = rootView.findViewById(R.id.progressBar);
            leftText = rootView.findViewById(R.id.etLanguage);
            resultText = rootView.findViewById(R.id.result);
            toSpinner = rootView.findViewById(R.id.spinnerfromTo);
            fromSpinner = rootView.findViewById(R.id.spinnerfromIn);
            charCountView = rootView.findViewById(R.id.edTextCount);
            autoDetectSwitch = rootView.findViewById(R.id.switchautodetect);
            detectedLanguageView = rootView.findViewById(R.id.detectedLanguage);
            inputCard = rootView.findViewById(R.id.etHolder);
            cameraButton = rootView.findViewById(R.id.camera);
            micButton = rootView.findViewById(R.id.mic);
            closeButton = rootView.findViewById(R.id.closeIv);
            translationList = rootView.findViewById(R.id.rc);
            speakerButton = rootView.findViewById(R.id.speaker);
            speakerButtonAlt = rootView.findViewById(R.id.speakerIv2);
            fullscreenButton = rootView.findViewById(R.id.fullscreen);
            fromLangLabel = rootView.findViewById(R.id.langTxt1);
            toLangLabel = rootView.findViewById(R.id.langTxt2);
            emptyHolder = rootView.findViewById(R.id.emptyholder);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blanks entry 0 of both name arrays, binds adapters pairing the names with
     * codes_SpeachRecog_Left2, and restores the saved positions. Each selection then saves its
     * position, updates the index and code fields, and 10 ms later shows the code in parentheses
     * next to the label.
     */
    public void setupLanguageSpinners() {
        flagFromView = rootView.findViewById(R.id.flg1);
        flagToView = rootView.findViewById(R.id.flg2);


        // Position 0 is blanked in the shared LanguagesWithCodes arrays, so it shows an empty
        // name.
        languagesWithCodes.languageNameFrom[0] = "";
        fromLanguageAdapter = new LanguageSpinnerAdapter(getActivity(), languagesWithCodes.languageNameFrom,
                languagesWithCodes.codes_SpeachRecog_Left2);

        fromSpinner.setAdapter(fromLanguageAdapter);

        languagesWithCodes.languageNameTo[0] = "";
        toLanguageAdapter = new LanguageSpinnerAdapter(getActivity(), languagesWithCodes.languageNameTo,
                languagesWithCodes.codes_SpeachRecog_Left2);

        toSpinner.setAdapter(toLanguageAdapter);
        int position_cached = AppPrefs.getInstance(getContext()).getInt(TranslatorState.lastSelectedConverSourceLanPosKey);
        // A stored 0 is treated as no saved choice, so the source falls back to position 1 and the
        // target, below, to 88.
        if (position_cached == 0) {
            fromSpinner.setSelection(1);
        } else {
            fromSpinner.setSelection(position_cached);
        }

        int pos = AppPrefs.getInstance(getContext()).getInt(TranslatorState.lastSelectedConverDestLanPosKey);
        if (pos == 0) {
            toSpinner.setSelection(88);
        } else {
            toSpinner.setSelection(pos);
        }
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position_from_selection, final long l) {
                try {

                    // The target listener zooms flagFromView, while the source listener zooms
                    // flagToView.
                    AppPrefs.getInstance(getContext()).putInt(TranslatorState.lastSelectedConverDestLanPosKey, position_from_selection);
                    toIndex = position_from_selection;
                    String targetLanguage = languagesWithCodes.languageNameTo[position_from_selection];
                    toLangCode = languagesWithCodes.getLanguageCode(targetLanguage);
                    AnimationUtil.startZoomIn(getActivity(), flagFromView, null);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // Produces a label such as "( " + codes_SpeachRecog_Left2[5] + " )"
                            // for position 5; the check before it skips the update if the host
                            // went away during the delay.
                            toLangLabel.setText("( " + languagesWithCodes.codes_SpeachRecog_Left2[position_from_selection] + " )");
                            AnimationUtil.startZoomIn(getActivity(), toLangLabel, null);
                        }
                    }, 10);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the target code goes back to "ur"; the source listener
                // sets fromLangCode to the same value.
                toLangCode = "ur";
            }
        });

        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int position, final long l) {
                try {
                    AppPrefs.getInstance(getContext()).putInt(TranslatorState.lastSelectedConverSourceLanPosKey, position);
                    String sourceLanguage = languagesWithCodes.languageNameFrom[position];
                    fromIndex = position;
                    fromLangCode = languagesWithCodes.getLanguageCode(sourceLanguage);
                    AnimationUtil.startZoomIn(getActivity(), flagToView, null);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            fromLangLabel.setText("( " + languagesWithCodes.codes_SpeachRecog_Left2[position] + " )");
                            AnimationUtil.startZoomIn(getActivity(), fromLangLabel, null);
                        }
                    }, 10);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                fromLangCode = "ur";
            }
        });
    }

    public void onSetupComplete() {

    }

    /**
     * The chosen item returns under 1005 and is restored in the result switch.
     */
    public void openFavourites() {

        Intent intent = new Intent(getActivity(), FavouriteActivity.class);
        startActivityForResult(intent, 1005);

    }

    /**
     * progressBar is set only by findViews, so both helpers do nothing until that has run.
     */
    public void hideProgress() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void initFlagStore() {
        try {
            this.flagStoreListener = new DialogHelper.ButtonListener() {
                @Override
                public void onPositive(int result) {
                }

                @Override
                public void onNegative(int result) {
                }
            };
            // Needs an attached activity; a failure is printed and leaves flagStore null.
            flagStore = new DialogHelper(getActivity(), this.flagStoreListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetTranslationState() {
        AppUtils.resetState();
    }

    /**
     * The chosen item returns under 1004 and is restored in the result switch.
     */
    public void openHistory() {

        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        startActivityForResult(intent, 1004);

    }

    /**
     * Empties the shared list in place so the current adapter shows no rows, shows the
     * placeholder, then saves the empty list through TranslationRepository.saveHistory. If
     * conversationAdapter is still null, the notify throws and the save is skipped.
     */
    public void clearAllMessages() {
        try {
            MainActivity.chatHistory.clear();
            this.conversationAdapter.notifyDataSetChanged();
            showEmptyState();
            TranslationRepository.getInstance(getContext()).saveHistory(getContext(), MainActivity.chatHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs emptyHolder from findViews; the zoom draws attention to the placeholder.
     */
    public void showEmptyState() {
        emptyHolder.setVisibility(View.VISIBLE);
        AnimationUtil.startZoomIn(getContext(), emptyHolder, null);
    }

    public void promptSaveConversation() {
        try {
            showSaveDialog("Set Conversation name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when v() returns true. It clears the adapter's checked rows, calls c() on
     * actionModeCallback when one is set, and restores the main toolbar; no messages are removed
     * here.
     */
    public void deleteSelectedMessages() {
        try {
            if (v()) {
                conversationAdapter.clearChecked();
                if (actionModeCallback != null) {
                    actionModeCallback.c();
                }
                showMainToolbar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show action bar
     */
    public void showMainToolbar() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showActionBar();
        }
    }

    public void hideMainToolbar() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideActionBar();
        }
    }


    /**
     * Matches buildRequestLeft but reads the auto-detect flags before the empty check and passes
     * the source code before the target code; translateRightText always calls it with hideResults
     * true.
     */
    public PostReqParamsLanguage buildRequestRight(String sentence, boolean hideResults) {

        if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsPurchasedAutoDetect")) {
            if (AppPreferences.getInstance(getActivity()).getBoolean("spKeyHsAutoDetectSel")) {
                autoDetect = true;
            } else {
                autoDetect = false;
            }
        } else {
            autoDetect = false;
        }
        if (TextUtils.isEmpty(sentence)) {
            Toast.makeText(getActivity(), "translating field should not be empty", Toast.LENGTH_SHORT).show();
            return null;
        }
        PostReqParamsLanguage paramsLanguage = new PostReqParamsLanguage(
                getFromLanguageCode(fromLangCode), getToLanguageCode(toLangCode),
                sentence, autoDetect, "", "");
        paramsLanguage.isReverseLanguage = hideResults;
        paramsLanguage.notSaveHis = true;
        return paramsLanguage;
    }

    /**
     * Takes the recognizer's first candidate and wraps it in a ChatMessage with one random UUID as
     * both id and chat id. With null data, the previous leftMessage, if any, is translated again.
     */
    public void handleLeftSpeechResult(Intent data) {
        if (data != null) {
            List<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            UUID uuid = UUID.randomUUID();
            leftMessage = new ChatMessage(fromLangCode, toLangCode, results.get(0), "", uuid.toString());
            leftMessage.setChatId(uuid.toString());


        }
        if (leftMessage != null) {
            translateLeftMessage(leftMessage);
        }
    }


    public void translateLeftMessage(ChatMessage message) {
        translateLeftText(message.inputStr);
    }

    /**
     * Hides the keyboard, builds the request with hideResults false, shows progress and sends it
     * through the shared TranslationRepository instance, with LeftTranslationCallback handling the
     * reply.
     */
    public void translateLeftText(String text) {
        try {
            AppUtils.hideKeyboardSafely(getActivity());
            PostReqParamsLanguage request = buildRequestLeft(text, false);
            if (request != null) {
                progressBar.setVisibility(View.VISIBLE);
                TranslationRepository.getInstance(getContext()).translate(request, new LeftTranslationCallback());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Points chatHistory at the given list without clearing the old one, toggles the placeholder,
     * binds a new adapter and reinstalls the selection listeners. Unlike refreshMessages, its
     * long-press leaves selectedPositions as is and its action mode is not stored in actionMode.
     */
    public void showMessages(List<ChatMessage> chatMessageList) {
        try {
            MainActivity.chatHistory = chatMessageList;

            if (MainActivity.chatHistory == null || MainActivity.chatHistory.size() == 0) {
                rootView.findViewById(R.id.emptyholder).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.emptyholder).setVisibility(View.GONE);
            }

            this.conversationAdapter = new ChatAdapter(getActivity(), MainActivity.chatHistory);

            this.messageList.setAdapter(this.conversationAdapter);
            messageList.setLongClickable(true);
            messageList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
            messageList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View targetView, int index, long arg3) {

                    Toast.makeText(getContext(), "" + index, Toast.LENGTH_SHORT).show();
                    messageList.setItemChecked(index, true);
                    conversationAdapter.setChecked(index, true);
                    return false;
                }
            });
            messageList.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                private int selectedCount = 0;

                @Override
                public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean setSelected) {
                    if (selectedPositions == null) {
                        selectedPositions = new ArrayList<>();
                    }
                    selectedIndex = position;
                    if (!selectedPositions.contains(position)) {
                        selectedPositions.add(position);
                    }
                    if (setSelected) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    conversationAdapter.setChecked(position, setSelected);
                    mode.setTitle(selectedCount + " selected");
                }

                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    hideMainToolbar();
                    selectedCount = 0;
                    getActivity().getMenuInflater().inflate(R.menu.contextual_menu, menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {


                    // Here the toolbar is restored before the delete starts; the checked messages
                    // are still read before clearChecked.
                    if (menuItem.getItemId() == R.id.item_delete) {
                        selectedCount = 0;
                        showMainToolbar();
                        deleteMessages(conversationAdapter.getCheckedMessages());
                        actionMode.finish();

                        conversationAdapter.clearChecked();
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                    showMainToolbar();
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the left side, storing into rightMessage, with the request codes still taken from
     * the current from and to fields.
     */
    public void handleRightSpeechResult(Intent data) {
        if (data != null) {
            List<String> results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            UUID uuid = UUID.randomUUID();
            rightMessage = new ChatMessage(fromLangCode, toLangCode, results.get(0), "", uuid.toString());
            rightMessage.setChatId(uuid.toString());

        }
        if (rightMessage != null) {
            translateRightMessage(rightMessage);
        }
    }

    public void translateRightMessage(ChatMessage message) {
        translateRightText(message.inputStr);

    }

    /**
     * Builds a new TranslationRepository from the application for each call, unlike the left
     * side's shared instance, and uses RightTranslationCallback for the reply.
     */
    public void translateRightText(String text) {
        try {
            AppUtils.hideKeyboardSafely(getActivity());
            PostReqParamsLanguage request = buildRequestRight(text, true);
            if (request != null) {
                progressBar.setVisibility(View.VISIBLE);
                TranslationRepository repository = new TranslationRepository(getActivity().getApplication());
                TranslationRepository.TranslationCallback callback =
                        new RightTranslationCallback();
                repository.translate(request, callback);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows progress and asks chatStore to delete the messages. In onDeleted, whatever the result,
     * it shows a snackbar, removes the rows and selectedPositions from the adapter, clears the
     * positions, then reloads messages under the first message's savedID. A null selectedPositions
     * throws there and is caught.
     */
    public void deleteMessages(List<ChatMessage> messages) {
        showProgress();
        chatStore.deleteMessages(messages, new ChatRepository.ChatCallback() {
            @Override
            public void onMessagesLoaded(List<ChatMessage> list) {

            }

            @Override
            public void onSaved(boolean result) {

            }

            @Override
            public void onDeleted(boolean result) {
                try {

                    // For example, two messages give "items deleted " and one gives "item
                    // deleted".
                    SnackbarUtils.showSnackbar(messageList, messages.size() > 1 ? "items deleted " : "item deleted");
                    conversationAdapter.removeMessages(messages, selectedPositions);
                    selectedPositions.clear();

                    // Reload the remaining messages of the same saved conversation
                    chatStore.loadByKey(messages.size() > 0 ? messages.get(0).savedID : "", new ChatRepository.ChatCallback() {
                        @Override
                        public void onMessagesLoaded(List<ChatMessage> list) {
                            try {
                                hideProgress();
                                // An empty reload keeps the adapter's current list, so the rows
                                // stay visible instead of the placeholder appearing.
                                list = list.size() > 0 ? list : conversationAdapter.messages;
                                showMessages(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onSaved(boolean result) {

                        }

                        @Override
                        public void onDeleted(boolean result) {

                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The result depends only on the toLangCode field looked up in languagesWithCodes; the
     * argument is not read.
     */
    public String getToLanguageCode(String selectedLanguage) {
        return languagesWithCodes.getLanguageCode(toLangCode);
    }

    @Override
    public void d() {
        super.d();
    }

    /**
     * Restores a saved translation from the translationObj parcelable. It shows the input and
     * output text and moves both spinners to the stored languages' positions; when a position
     * changes, the spinner listeners save it and update the codes.
     */
    public void restoreTranslation(Intent data) {

        TranslationTable item = data.getParcelableExtra("translationObj");

        this.leftText.setText(item.inputStr);
        AnimationUtil.startZoomIn(getActivity(), leftText, null);
        this.resultText.setText(item.outputStr);
        AnimationUtil.startZoomIn(getActivity(), resultText, null);
        this.fromSpinner.setSelection(languagesWithCodes.getLanguagePos(item.inputLanguage));
        AnimationUtil.startZoomIn(getActivity(), fromSpinner, null);
        this.toSpinner.setSelection(languagesWithCodes.getLanguagePosForTo(item.outputLanguage));
        AnimationUtil.startZoomIn(getActivity(), toSpinner, null);

    }

    /**
     * The result depends only on the fromLangCode field; the argument is not read.
     */
    public String getFromLanguageCode(String selectedLanguage) {
        return languagesWithCodes.getLanguageCode(fromLangCode);
    }

    /**
     * Reads shared text stored under the "102" extra into the input field and clears the old
     * result; null data or a missing key leaves both fields unchanged.
     */
    public void showSharedText(Intent data) {
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("102")) {
            String text = data.getStringExtra("102");
            leftText.setText(text);
            resultText.setText("");
        }

    }

    /**
     * After the superclass call, starts LoadLanguagesTask, whose onPostExecute calls
     * initConversation.
     */
    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        new LoadLanguagesTask().execute();
    }

    @Override
    public void close() {
        try {

            // Closing the drawer clears any row selection and brings the toolbar back.
            deleteSelectedMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only HISTORY and FAVOURITE are assigned in this class, both by the menu handler.
     */
    enum NavAction {
        NONE, BACKPRESS, FAVOURITE, FULLSCREEN, CAMERA, HISTORY, TRANSLATE
    }

    // Loads the language list in the background, then initializes the screen

    public class LoadLanguagesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the main thread before the background work, so the progress bar shows while
         * languages load.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            showProgress();
        }

        /**
         * Builds LanguagesWithCodes off the main thread and stores it on AppBase.languages; it is
         * skipped when the fragment is already detached.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if (getActivity() != null) {
                    ((AppBase) getActivity().getApplication()).languages = new LanguagesWithCodes(getActivity());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // After 5 ms, and only when v() returns true, it runs initConversation and hides the
            // progress bar shown in onPreExecute.
            super.onPostExecute(result);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (v()) {
                        initConversation();
                        hideProgress();
                    }

                }
            }, 5);

        }
    }

    /**
     * Inflates dialogue_layout with the field prefilled as "Conversation ". Save hides the
     * keyboard and saves under whatever text the user entered, and cancel only closes the dialog.
     */
    public void showSaveDialog(String title) {
        AlertDialog.Builder builder;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialogue_layout, null);
        final EditText input = view.findViewById(R.id.edit1);
        input.setText("Conversation ");
        //Alert Dialog
        builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton("save",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.hideKeyboardSafely(getActivity());

                        saveConversation(input.getText().toString());
                    }

                });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.setView(view);
        Dialog mDialog = builder.create();
        // getWindow() is available once create() has run, so the animation style is set before
        // show().
        mDialog.getWindow().getAttributes().windowAnimations = R.style.dialogueStyle;
        mDialog.show();

    }

    /**
     * Stamps every message in chatHistory with the title, then saves the whole list; the callback
     * hides progress and reports the result. With an empty list only the placeholder is zoomed,
     * and a null list throws and is caught.
     */
    public void saveConversation(final String title) {
        try {
            if (MainActivity.chatHistory.size() > 0) {
                showProgress();
                for (ChatMessage m : MainActivity.chatHistory) {
                    m.conversation = title;
                }
                chatStore.saveMessages(MainActivity.chatHistory, new ChatRepository.ChatCallback() {
                    @Override
                    public void onMessagesLoaded(List<ChatMessage> list) {

                    }

                    @Override
                    public void onSaved(boolean result) {
                        hideProgress();

                        if (result) {
                            SnackbarUtils.showSnackbar(rootView, "Chat saved");
                        } else {
                            SnackbarUtils.showSnackbar(rootView, "Fail to save");
                        }
                    }

                    @Override
                    public void onDeleted(boolean result) {

                    }
                });
            } else {
                AnimationUtil.startZoomIn(getContext(), emptyHolder, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void y() {
        super.y();
    }

    public class RightTranslationCallback implements TranslationRepository.TranslationCallback {

        /**
         * A "Bad language pair:" message is replaced with a same-language notice; any other
         * message is shown as is with an OK action.
         */
        @Override
        public void onTranslationError(String message) {
            hideProgress();
            if (message.contains("Bad language pair:")) {
                SnackbarUtils.showSnackbarWithOk(rootView.findViewById(R.id.ctrl),
                        "Source and target languages should not be same");
            } else {
                SnackbarUtils.showSnackbarWithOk(rootView.findViewById(R.id.ctrl),
                        message);
            }

        }

        @Override
        public void onTranslationSuccess(List<Translation> translations) {
            hideProgress();
            try {

                // Joins each translated part with a trailing newline, so parts "a" and "b" give
                // "a\nb\n".
                String resultString = "";
                for (Translation t : translations) {
                    resultString += t.getTranslatedText();
                    resultString += "\n";
                    t.getDetectedSourceLanguage();
                }
                Long chatID = System.currentTimeMillis();
                // The reply is paired with rightMessage as it stands now and gets an id from the
                // current time in milliseconds.
                ChatMessage chatMessage = new ChatMessage(fromLangCode, toLangCode, rightMessage.inputStr, resultString, String.valueOf(chatID));
                chatMessage.setFlagId(rightMessage.flagId);
                chatMessage.setMe(false);
                chatMessage.setChatId(String.valueOf(chatID));
                // This call replaces the flag set from rightMessage just above, so the message
                // ends with toFlagId and fromFlagId, and it speaks in the language at fromIndex.
                chatMessage.setFlagId(toFlagId);
                chatMessage.setFlagIdFrom(fromFlagId);
                chatMessage.setLanToSpeak(languagesWithCodes.codes_SpeachRecog_Left[fromIndex]);
                addMessage(chatMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class LeftTranslationCallback implements TranslationRepository.TranslationCallback {
        @Override
        public void onTranslationError(String message) {
            // Same error handling as the right side: the language-pair case gets a fixed notice
            // and anything else shows the raw message.
            hideProgress();
            if (message.contains("Bad language pair:")) {
                SnackbarUtils.showSnackbarWithOk(rootView.findViewById(R.id.ctrl),
                        "Source and target languages should not be same");
            } else {
                SnackbarUtils.showSnackbarWithOk(rootView.findViewById(R.id.ctrl),
                        message);
            }
        }

        @Override
        public void onTranslationSuccess(List<Translation> translations) {
            hideProgress();

            try {

                // Builds the reply text the same way as the right side, one line per translated
                // part.
                String resultString = "";
                for (Translation t : translations) {
                    resultString += t.getTranslatedText();
                    resultString += "\n";
                    t.getDetectedSourceLanguage();
                }
                Long chatID = System.currentTimeMillis();
                ChatMessage chatMessage = new ChatMessage(fromLangCode, toLangCode, leftMessage.inputStr, resultString, String.valueOf(chatID));
                chatMessage.setFlagId(leftMessage.flagId);
                // Marked as the user's own message, with the flags in the opposite order to the
                // right side and the speaking language taken from toIndex.
                chatMessage.setMe(true);
                chatMessage.setFlagId(fromFlagId);
                chatMessage.setFlagIdFrom(toFlagId);
                chatMessage.setChatId(String.valueOf(chatID));
                chatMessage.setLanToSpeak(languagesWithCodes.codes_SpeachRecog_Left[toIndex]);
                addMessage(chatMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
