/*
 * Runs the conversation screen: two people take turns speaking into the recognizer, each utterance
 * is translated in the opposite direction, and the results appear as a chat list held in the
 * shared MainActivityViewModel. The flow is mic row click, recognizer intent, onActivityResult,
 * onResponseFromInput, getPostObj, the view model's translateData, languageTranslationCallBack,
 * displayMessage, and finally the chatMessagesList observer, which refreshes the adapter, the
 * empty-state views and the native ad slot. A bottom sheet chooses the two languages and persists
 * their ids in TinyDB. Ad placement picks between a YandexNativeAdManager path and an
 * experiment-driven native or banner path with fallback and a refresh countdown that pauses with
 * the lifecycle.
 */
package free.translate.all.language.translator.view.Fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hm.admanagerx.AdConfig
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.experiments.ExpRepo
import com.hm.admanagerx.experiments.ExperimentManager
import com.hm.admanagerx.experiments.hide
import com.hm.admanagerx.experiments.show
import com.hm.admanagerx.isOnline
import com.hm.admanagerx.isPremium

import free.translate.all.language.translator.Data.TinyDB
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.databinding.FragmentConversationBinding
import free.translate.all.language.translator.databinding.ItemBottomsheetForLanguageSelectionBinding
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation
import free.translate.all.language.translator.util.getNativeAdObject
import free.translate.all.language.translator.util.AnimationUtil
import free.translate.all.language.translator.util.setComingFromAd
import free.translate.all.language.translator.util.DialogueUtil
import free.translate.all.language.translator.util.DialogueUtil2
import free.translate.all.language.translator.util.isInternetAvailable
import free.translate.all.language.translator.util.toast
import free.translate.all.language.translator.util.debugAdToast
import free.translate.all.language.translator.util.OncePerDayBPAds
import free.translate.all.language.translator.util.Util
import free.translate.all.language.translator.util.yendexAds.YandexNativeAdManager
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.adapter.ConversationAdapter
import free.translate.all.language.translator.view.adapter.LanguagesListAdapter
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

/**
 * Fragment for the chat screen and the ItemClickListener for ConversationAdapter rows, so taps and
 * long presses on messages come back here to drive multi-select deletion.
 */
@Suppress("UNNECESSARY_SAFE_CALL")
class ConversationFrag : Fragment(), ItemClickListener {
    lateinit var binding: FragmentConversationBinding
    /**
     * Created in initViews; every use is null-safe, so calls made before onCreateView simply do
     * nothing.
     */
    private var mAdapter: ConversationAdapter? = null
    val mainActivityViewModel: MainActivityViewModel by activityViewModel()
    var sheetBehavior: BottomSheetBehavior<*>? = null
    var bsLanguagesAdapter: LanguagesListAdapter? = null
    /**
     * Chooses which side a language picked from the bottom-sheet list updates: true writes
     * sourceLanPos, false writes destLanPos.
     */
    var isSourceLanguageListSelected: Boolean = true
    /**
     * Mirrors the view model's isAutoAdsRemoved LiveData; onResume also re-reads the value
     * directly, so it is current even before the observer fires.
     */
    var isAutoAdsRemoved: Boolean = false
    /**
     * Passed to translateData with every request; the Use_Free_API observer overwrites it only
     * with non-null values.
     */
    var isUseFreeApi = true
    private val TAG = this::class.java.simpleName

    /**
     * Request codes tie a recognizer result to a speaker: 100 comes from the source-language mic
     * (isMe = true) and 101 from the destination-language mic (isMe = false).
     */
    private val REQ_CODE_SPEECH_INPUT = 100
    private val REQ_CODE_SPEECH_INPUT1 = 101
    /**
     * These are positions in getCountriesList(), not language ids; setBottomSheetForLanguages
     * converts the stored ids into positions and falls back to 30 and 78 when an id is not found.
     */
    var sourceLanPos: Int = 30
    var destLanPos: Int = 78

    var itemPosition: Int = 0
    var sourceImgId: Int = 0
    var taregtImgId: Int = 0
    /**
     * Only while true does a plain tap toggle a row's selection; the action mode sets it on
     * creation and clears it on teardown or deletion.
     */
    var isMultipleSelActivate = false


    var dialogueUtil: DialogueUtil? = null
    var dialogueListner: DialogueUtil.DialogueListner? = null

    /**
     * Holds the latest recognized utterance; languageTranslationCallBack reads its inputStr when
     * it builds the finished message, so it must be set before translateData is called.
     */
    var chatMessage1: ChatMessage? = null
    /**
     * Set once the YandexNativeAdManager load succeeds; loadAdsOnFragmentVisible checks it for
     * null so another visit does not request a second ad.
     */
    private var nativeAdYandex: Any? = null
    private lateinit var nativeAdManager: YandexNativeAdManager


    /**
     * Caches the last ad returned by loadOldImplNativeAd so toggleNativeAD can show it again after
     * the chat is cleared.
     */
    private var nativeAd: Any?=null

    var remoteAdDetail = RemoteAdDetails()
    var interstitialAd: Any?=null
    lateinit var countries: Array<String>
    private var oncePerDayBPAds: OncePerDayBPAds? = null


    /**
     * Remote settings for the ad slot shown while the chat is empty; its show flag hides the slot,
     * and its priority picks the ad path.
     */
    var emptyConvNativeAdConfig = RemoteAdDetails()
    /**
     * Fallback set by loadNativeFirst and run by loadNative's failure callback. It is never
     * cleared, so a later failed native reload also triggers the banner fallback.
     */
    private var onNativeAdFailedToLoad: (() -> Unit)? = null
    /**
     * Copied from emptyConvNativeAdConfig.priority in loadAdsOnFragmentVisible; the value 5 routes
     * both loading and toggleNativeAD to nativeBannerConversation instead of nativeAdviewTop.
     */
    private var priorityNativeConversation = 0

    /**
     * Built lazily so the experiment handler is made on first use; it bundles the native and
     * banner ad configs, with and without refresh, and uses the class simple name as the screen id
     * that ExpRepo state is stored under.
     */
    private val config by lazy {
        ExperimentManager(
            AdConfigManager.CHAT_NATIVE_REFRESH_AD,
            AdConfigManager.CHAT_BANNER_REFRESH_AD,
            AdConfigManager.CHAT_BANNER_NO_REFRESH_AD,
            AdConfigManager.CHAT_NATIVE_NO_REFRESH_AD,
            AdConfigManager.HANDLE_CHAT_NATIVE_BANNER_EXP,
            this::class.java.simpleName
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and bound by hand; initViews and setBottomSheetForLanguages both
        // need binding, so they must run after this point.
        val view = inflater.inflate(R.layout.fragment_conversation, null)
        binding = FragmentConversationBinding.bind(view)
        val runTime = Runtime.getRuntime()
        val free = runTime.freeMemory()
        initViews()
        setBottomSheetForLanguages()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again on each new view.
        setLiveObservers()
        context?.let {
            // Uses the application context so the once-per-day premium check does not hold a
            // reference to the activity.
            oncePerDayBPAds =
                OncePerDayBPAds(it.applicationContext)
        }
    }

    private fun setLiveObservers() {

        // When ad removal changes, this hides every ad container if ads are removed or there is no
        // internet, and then pushes the current list to the adapter again so rows are rebuilt with
        // the new ad flag.
        mainActivityViewModel.isAutoAdsRemoved().observe(viewLifecycleOwner) {
            isAutoAdsRemoved = it
            
            Log.d("CHECKING_REMOTE_CONFIG", "${emptyConvNativeAdConfig.show}")

            if (isAutoAdsRemoved || context == null || !context!!.isInternetAvailable())
            {
                binding.cvTopNative?.visibility = View.GONE
                binding.nativeBannerConversation?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            }
                
            // A null or empty list is skipped here; the chatMessagesList observer handles the
            // empty state.
            if (mainActivityViewModel.getChatMessagesList_2() != null && !mainActivityViewModel.getChatMessagesList_2()!!.isEmpty()) {
                mAdapter?.addList(
                    mainActivityViewModel.getChatMessagesList_2()!!,
                    isAutoAdsRemoved,
                    remoteAdDetail
                )
            }
        }
        mainActivityViewModel.Use_Free_API().observe(viewLifecycleOwner) {
            if (it != null) isUseFreeApi = it
        }
        // Only stored here; the next addList call picks up the new in-list ad settings.
        mainActivityViewModel.Conv_List_Native().observe(viewLifecycleOwner) { details ->
            remoteAdDetail = details
        }
        mainActivityViewModel.Conv_Save().observe(viewLifecycleOwner) { details ->
            if (details != null && details.show && !isAutoAdsRemoved) {
            }
        }

        // Hides the empty-chat ad views as soon as the remote flag is off or ads are removed, even
        // before any load is attempted.
        mainActivityViewModel.Conv_Empty_Native().observe(viewLifecycleOwner) {details ->
            emptyConvNativeAdConfig = details
            if (isAutoAdsRemoved || !emptyConvNativeAdConfig.show)
            {
                binding.nativeAdviewTop?.visibility = View.GONE
                binding.nativeBannerConversation?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            }
        }
        // Runs on every change to the conversation, including notifyListObserver after clear or
        // delete, and keeps the adapter, the ad slot and the empty placeholder in step.
        mainActivityViewModel.chatMessagesList.observe(
            viewLifecycleOwner,
            Observer<ArrayList<ChatMessage>> { chatList: ArrayList<ChatMessage>? ->
                mAdapter?.addList(chatList, isAutoAdsRemoved, remoteAdDetail)
                toggleNativeAD(chatList)
                toggleVisibility(chatList)
            })
    }
    /**
     * Chooses the ad path for the empty-chat slot. Priority 5 uses YandexNativeAdManager in
     * nativeBannerConversation; any other priority goes to the remote experiment in
     * startNativeBannerExp. Nothing loads when ads are removed, and on the priority-5 path nothing
     * loads if an ad is already held or the remote show flag is off.
     */
    fun loadAdsOnFragmentVisible() {
        priorityNativeConversation = emptyConvNativeAdConfig.priority

        if (priorityNativeConversation == 5){
            if (!isAutoAdsRemoved) {

                if (nativeAdYandex == null && emptyConvNativeAdConfig.show) {
                    // The shimmer placeholder is shown only when online; offline the request still
                    // goes out, but no loading skeleton is shown.
                    if (context?.isInternetAvailable() == true) {
                        binding.shimmerNative.shimmerRoot.visibility = View.VISIBLE
                    } else {
                        binding.shimmerNative.shimmerRoot.visibility = View.GONE
                    }
                    context?.let {
                        debugAdToast(
                            it,
                            "Conversation Yandex Native Ad request"
                        )
                    }
                    // The slot view passed to the manager as the parent it renders into.
                    var yendexNativeParent = binding.nativeBannerConversation

                    // Skipped if the fragment is detached, because the manager needs the host
                    // activity as its Context.
                    activity?.let { hostActivity ->
                        nativeAdManager = YandexNativeAdManager(
                            hostActivity as Context,
                            yendexNativeParent,
                            getString(R.string.conversation_native_yendex),
                            onAdLoaded = { loadedAd ->
                                nativeAdYandex = loadedAd
                                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                                val chatList = mainActivityViewModel.getChatMessagesList_2()
                                if (chatList == null || chatList.size == 0) {
                                    binding.nativeBannerConversation.visibility = View.VISIBLE
                                }
                                else
                                {
                                    binding.nativeBannerConversation.visibility = View.GONE
                                    binding.shimmerNative.shimmerRoot.visibility = View.GONE
                                }
                            },
                            onAdFailToLoad = {
                                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                            }
                        )
                        nativeAdManager.loadAd()
                    }
                }
            }
        }
        else
        {
            if (!isAutoAdsRemoved) {
                startNativeBannerExp()
            }
        }
    }
    /**
     * Loads one native ad through getNativeAdObject under the "Chat_native" name for the
     * empty-chat slot. startNativeBannerExp falls back to this when the remote experiment is
     * missing or switched off.
     */
    private fun loadOldImplNativeAd() {
        if (context?.isInternetAvailable() == true) {
            binding.shimmerNative.shimmerRoot.visibility = View.VISIBLE
        } else {
            binding.shimmerNative.shimmerRoot.visibility = View.GONE
        }
        activity?.let { hostActivity ->
            (hostActivity as Activity).getNativeAdObject(
                "Chat_native",
                getString(R.string.conv_empty_native),
                1,
            ) {
                // A late result is not shown over an existing conversation; the containers and
                // shimmer are hidden and the ad is not cached.
                if (mainActivityViewModel.getChatMessagesList_2() != null && mainActivityViewModel.getChatMessagesList_2()!!.size != 0) {
                    binding.nativeAdviewTop?.visibility = View.GONE
                    binding.fbNativeAdContainer?.visibility = View.GONE
                    binding.shimmerNative.shimmerRoot.visibility = View.GONE
                    return@getNativeAdObject
                }
                // A null result means the load failed, so the shimmer and both ad containers are
                // cleared.
                if (it == null) {
                    binding.shimmerNative.shimmerRoot.visibility = View.GONE
                    binding.nativeAdviewTop?.visibility = View.GONE
                    binding.fbNativeAdContainer?.visibility = View.GONE
                } else {
                    nativeAd = it
                    populateNativeAdOnView(it)
                }
            }
        }
    }

    /**
     * Switches between the empty-state placeholder and the clear-all button, and asks MainActivity
     * to hide the save and delete menu items when there is nothing to act on. A null list counts
     * as empty.
     */
    fun toggleVisibility(chatList: ArrayList<ChatMessage>?): Unit{
        if (chatList == null || chatList.size == 0) {
            binding.btnClearAllChat.visibility = View.GONE
            binding.emptyholder.visibility = View.VISIBLE
            if (activity != null) {
                (activity as MainActivity?)!!.hideMenuItem(R.id.save)
            }
            if (activity != null) {
                (activity as MainActivity?)!!.hideMenuItem(R.id.del)
            }
            // Plays the zoom-in animation each time the empty state is entered, including the
            // first call from initViews.
            AnimationUtil.startZoomIn(context, binding.emptyholder, null)
        } else {
            binding.btnClearAllChat?.visibility = View.VISIBLE
            if (activity != null) (activity as MainActivity?)!!.showMenuItem(R.id.save)
            if (activity != null) (activity as MainActivity?)!!.showMenuItem(R.id.del)
            binding.emptyholder?.visibility = View.GONE
        }
    }

    /**
     * Drives the ad slot from the list size. An empty list shows the priority-5 view or
     * repopulates the cached Google Mobile Ads NativeAd. A non-empty list hides the shimmer and
     * every ad container, including nativeAdviewTop. With ads removed and an empty list,
     * everything is hidden.
     */
    fun toggleNativeAD(chatList: ArrayList<ChatMessage>?) {
        if (chatList == null || chatList.size == 0) {

            if (!isAutoAdsRemoved) {
                if (priorityNativeConversation == 5)
                {
                    binding.nativeBannerConversation.visibility = View.VISIBLE
                }
                else
                {
                    val nativeAd = nativeAd
                    // The is-check both narrows the Any? cache to a NativeAd and skips the call
                    // when nothing has been cached yet.
                    if (nativeAd is com.google.android.gms.ads.nativead.NativeAd) {
                        populateNativeAdOnView(nativeAd)
                    }
                }
            } else {
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdviewTop?.visibility = View.GONE
                binding.nativeBannerConversation?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            }
        } else {
            if (!isAutoAdsRemoved) {
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdviewTop?.visibility = View.GONE
                binding.nativeBannerConversation?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Always records the tapped position; the selection changes only while multi-select is active,
     * and the action-mode title is then updated with the new count.
     */
    override fun onItemClick(pos: Int, recordId: String) {
        itemPosition = pos
        if (isMultipleSelActivate) {
            mAdapter?.setSelectItem(pos)
            addIncrementActionMode()
        }
    }

    /**
     * A long press starts the contextual delete mode. The counter is reset to zero first because
     * onCreateActionMode selects the pressed row and increments from there.
     */
    override fun onLongClick(view: View?, pos: Int) {
        mAdapter?.selCount = 0
        try {
            (context as AppCompatActivity)
                .startSupportActionMode(object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                        try {
                            hideActionBar()
                            // Stored in a static field on MainActivity so addIncrementActionMode
                            // and deleteChatItems can reach the running mode.
                            MainActivity.actionMode = mode
                            val inflater = activity?.menuInflater
                            inflater?.inflate(R.menu.contextual_menu, menu)
                            isMultipleSelActivate = true
                            mAdapter?.setSelectItem(pos)
                            addIncrementActionMode()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }

                    // Every contextual item deletes, so the menu is expected to hold only the
                    // delete action.
                    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                        deleteChatItems()
                        return false
                    }

                    // Runs on finish() and on back or close. It restores the toolbar, leaves
                    // selection mode and clears all row selections and the count.
                    override fun onDestroyActionMode(mode: ActionMode) {
                        showActionBar()
                        isMultipleSelActivate = false
                        mAdapter?.unselectedAll()
                        mAdapter?.selCount = 0
                    }

                    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                        return false
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the title to the count followed by the selected string; with 3 rows chosen it reads "3"
     * directly joined to that string, with no space added here.
     */
    fun addIncrementActionMode() {
        try {
            if (MainActivity.actionMode != null) MainActivity.actionMode!!.title =
                "${mAdapter?.selCount}${getString(R.string.selected)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Empties the view model's list in place and then notifies, so the chatMessagesList observer
     * shows the empty state and the empty-chat ad again.
     */
    fun clearChat() {
        try {
            mainActivityViewModel.getChatMessagesList_2()?.clear()
            mainActivityViewModel.notifyListObserver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Removes every ChatMessage whose isChecked flag is set, closes the action mode and refreshes
     * observers. A snackbar appears only when the size changed; for example 7 before and 5 after
     * shows it, while deleting with nothing checked shows nothing.
     */
    fun deleteChatItems() {
        mAdapter?.selCount = 0
        isMultipleSelActivate = false
        val beforDelsize =
            mainActivityViewModel.getChatMessagesList_2()?.run { this.size }
        // An explicit iterator is used because removing while iterating a list any other way
        // throws ConcurrentModificationException.
        val iterator: MutableIterator<*>? =
            mainActivityViewModel.getChatMessagesList_2()?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val chatMessage: Any? = iterator.next()
                if (chatMessage is ChatMessage) {
                    if (chatMessage.isChecked) {
                        iterator.remove()
                    }
                }
            }
        }
        // The checked entries are already removed at this point; finish() then runs
        // onDestroyActionMode, which clears the adapter's selection.
        if (MainActivity.actionMode != null) MainActivity.actionMode!!.finish()
        mainActivityViewModel.notifyListObserver()
        val afterDelsize =
            mainActivityViewModel.getChatMessagesList_2()?.run { this.size }
        if (beforDelsize != afterDelsize) {
            DialogueUtil2.showSnakBar(binding.rvMessages, getString(R.string.item_deleted))
        }
    }

    /**
     * Unhides the list at once so the new message is visible before the observer runs, then
     * appends through the view model so the LiveData observer refreshes the adapter.
     */
    fun displayMessage(message: ChatMessage?) {
        try {
            if (binding.rvMessages != null) {
                binding.rvMessages.visibility = View.VISIBLE
                binding.emptyholder.visibility = View.GONE
            }
            if (message != null) {
                mainActivityViewModel.addMessageInConversation(message)
            }
            scroll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scroll() {
        try {
            // Scrolls to the last row. A null adapter makes the !! throw, which the catch absorbs.
            binding.rvMessages.scrollToPosition(mAdapter?.getItemCount()!! - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onCreateView, before observers exist. It sets up the dialogue helper, the
     * adapter, the layout manager and the clear-all button, and applies the current list state
     * once so a returning view starts with the correct placeholder.
     */
    fun initViews() {
        try {
            ViewCompat.setNestedScrollingEnabled(binding.rvMessages, true)
            initDialogue()
            // The adapter receives this fragment as its click listener and the in-list native ad
            // unit string.
            mAdapter = ConversationAdapter(
                this,
                getString(R.string.conv_list_native),
                ""
            )
            if (binding.rvMessages != null) binding.rvMessages.layoutManager =
                LinearLayoutManager(activity as Context?)
            if (binding.rvMessages != null) binding.rvMessages.adapter = mAdapter
            toggleVisibility(mainActivityViewModel.getChatMessagesList_2())
            binding.btnClearAllChat?.setOnClickListener {
                showClearChatDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts loading the interstitial before the dialog appears, so it may be ready by the time
     * the user answers. Both buttons go through showInterAdOrClearChat; Cancel passes false, so
     * the ad can still show but the chat is kept.
     */
    private fun showClearChatDialog() {
        if (!AdsManagerX.isInterAdLoaded(AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD)) {
            AdsManagerX.loadInterAd(
                viewLifecycleOwner, AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD, onAdLoaded = {},
                onAdFailed = {},
                onAdDismiss = {}
            )
        }
        context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle("Clear Chat")
                .setMessage("Are you sure you want to clear the chat? This action cannot be undone.")
                .setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    showInterAdOrClearChat()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    showInterAdOrClearChat(false)
                }
                .show()
        }

    }

    /**
     * If the interstitial is loaded, the clear happens after the ad closes or fails to show, and a
     * dismissed ad is destroyed so the next dialog loads a fresh one. Otherwise the chat is
     * cleared at once and the subscribe screen may open. The ad is shown only when the host is a
     * MainActivity; with any other host nothing happens on that branch.
     */
    private fun showInterAdOrClearChat(shouldClear: Boolean = true) {
        if (AdsManagerX.isInterAdLoaded(AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD)) {
            val mainActivity = activity as? MainActivity
            mainActivity?.let { activity ->
                AdsManagerX.showInterAd(
                    activity = activity,
                    config = AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD,
                    onAdDismiss = {
                        if (shouldClear) {
                            clearChat()
                        }
                        AdsManagerX.destroyInterAd(AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD)
                    },
                    onAdFailShow = {
                        if (shouldClear) {
                            clearChat()
                        }
                    }
                )
            }
        } else {
            Log.i(TAG, "showInterAdOrClearChat: ")

            if (shouldClear) {
                clearChat()
            }
            // The subscribe screen opens only when the once-per-day counter allows it, the device
            // is online and the user is not premium; setComingFromAd(true) marks the navigation as
            // coming from an ad moment.
            if (oncePerDayBPAds?.canShowPremiumScreen() == true && context
                    ?.isOnline() == true
            ) {
                if (context?.isPremium() == false) {
                    setComingFromAd(true)
                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragmentContainer, free.translate.all.language.translator.view.activity.SubscriptionFragment())?.addToBackStack(null)?.commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Builds the translation request or returns null, after a toast, for null or empty text. The
     * speaker sets the direction: isMe translates source to destination, otherwise destination to
     * source. Auto detection is on only when it is both purchased and selected, and notSaveHis is
     * always true.
     */
    fun getPostObj(
        textToTranslate: String?,
        isMe: Boolean,
        isReverse: Boolean
    ): ReqParamsForApi? {
        val reqParams: ReqParamsForApi
        if (TextUtils.isEmpty(textToTranslate)) {
            Toast.makeText(
                activity?.applicationContext,
                "translating field should not be empty",
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
        // An unpurchased auto-detection feature is forced off even if its selection flag is set.
        val isAutoDetection: Boolean =
            if (mainActivityViewModel.isAutoDetectionPurchased()) {
                mainActivityViewModel.isAutoDetectionSelected()
            } else {
                false
            }
        if (isMe) {
            reqParams =
                ReqParamsForApi(
                    getString(R.string.google_translation_key),
                    textToTranslate,
                    isAutoDetection,
                    mainActivityViewModel?.getLanguageCode(sourceLanPos),
                    mainActivityViewModel?.getLanguageCode(destLanPos)
                )
            reqParams.isReverseLanguage = isReverse
            reqParams.notSaveHis = true
        } else {
            reqParams =
                ReqParamsForApi(
                    getString(R.string.google_translation_key),
                    textToTranslate,
                    isAutoDetection,
                    mainActivityViewModel?.getLanguageCode(destLanPos),
                    mainActivityViewModel?.getLanguageCode(sourceLanPos)
                )
            reqParams.isReverseLanguage = isReverse
            reqParams.notSaveHis = true
        }
        return reqParams
    }

    /**
     * Creates the shared DialogueUtil with a listener whose buttons do nothing; any exception,
     * such as a failed activity cast, is caught so initViews can go on.
     */
    fun initDialogue() {
        try {
            dialogueListner = object : DialogueUtil.DialogueListner {
                override fun onPositiveButtonClick(dialogType: Int) {
                }

                override fun onNegativeButtonClick(dialogType: Int) {
                }
            }
            dialogueUtil = DialogueUtil(activity as Activity?, dialogueListner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLimitExceedDialogue() {
        // Uses !!, so it needs initDialogue to have succeeded; the 1 passed last is the dialog
        // type handed back to the listener callbacks.
        dialogueUtil!!.showDialogue(
            "Premimum",
            "Character Limit Exceed. Do you want to purchase ?",
            "Purchase now", "Cancel",
            object : DialogueUtil.DialogueListner {
                override fun onPositiveButtonClick(dialogType: Int) {
                }

                override fun onNegativeButtonClick(dialogType: Int) {
                }
            }, 1
        )
    }

    /**
     * Only RESULT_OK results are handled; a cancelled recognizer leaves the conversation
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_SPEECH_INPUT -> {
                if (resultCode == Activity.RESULT_OK) {
                    onResponseFromInput(data, true)
                }
            }

            REQ_CODE_SPEECH_INPUT1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onResponseFromInput(data, false)
                }
            }
        }
    }

    /**
     * Turns the top recognizer result into chatMessage1 with language names ordered by speaker,
     * cleans the text and sends it to translateData with a callback that knows the speaker. Only
     * result[0], the recognizer's best match, is used.
     */
    fun onResponseFromInput(data: Intent?, isMe: Boolean) {
        var string: String = "";
        if (data != null) {
            val result =
                data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null) {
                val uid = UUID.randomUUID()
                if (isMe) chatMessage1 = ChatMessage(
                    mainActivityViewModel?.getLanguageName(sourceLanPos),
                    mainActivityViewModel?.getLanguageName(destLanPos),
                    result[0], "", uid.toString()
                ) else chatMessage1 = ChatMessage(
                    mainActivityViewModel?.getLanguageName(destLanPos),
                    mainActivityViewModel?.getLanguageName(sourceLanPos),
                    result[0], "", uid.toString()
                )
                chatMessage1?.setMe(isMe)
                chatMessage1!!.setChatId(uid.toString())
            }
        }
        // Runs whenever chatMessage1 is set, even when this intent had no results, in which case
        // the previous utterance is used.
        if (chatMessage1 != null) {
            try {
                Util.hideKeyboard(activity as Activity?)
                val textToTranslate = chatMessage1!!.inputStr
                val postObj = getPostObj(textToTranslate, isMe, false)
                if (postObj != null) {
                    string = postObj.encodedTxt

                    // Strips the characters | ? * # < and then collapses runs of whitespace; for
                    // example "Hi?  there#" becomes "Hi there".
                    string = string.replace("[|?*#<]".toRegex(), "")
                    string = string.replace("\\s+".toRegex(), " ")
                    postObj.setEncodedTxt(string)
                    mainActivityViewModel?.translateData(
                        postObj, isUseFreeApi
                    , true
                        , languageTranslationCallBack(isMe)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the system recognizer for the source language. Its result comes back with request code
     * 100 and is treated as the user's own (isMe) utterance.
     */
    @Suppress("DEPRECATION")
    private fun promptSpeechInput1() {
        try {
            val strLangeCode =
                mainActivityViewModel.getLanguageCodeForSpeech(sourceLanPos)
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, strLangeCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
            } catch (e: ActivityNotFoundException) {
                if (activity != null) {
                    toast(
                        activity as Context,
                        "" + (activity?.getString(R.string.language_is_not_supported))
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            context?.let {
                toast(
                    it,
                    getString(R.string.speech_not_supported)
                )
            }
        }
    }

    /**
     * Same as promptSpeechInput1 but for the other speaker: it recognizes in the destination
     * language and returns under request code 101, so the reply is translated back to the source
     * language.
     */
    @Suppress("DEPRECATION")
    private fun promptSpeechInput2() {
        try {
            val strLangeCode =
                mainActivityViewModel.getLanguageCodeForSpeech(destLanPos)
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, strLangeCode)
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT1)
            } catch (e: ActivityNotFoundException) {
                if (activity != null) {
                    toast(
                        activity as Context,
                        "" + (activity?.getString(R.string.language_is_not_supported))
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            context?.let {
                toast(
                    it,
                    getString(R.string.speech_not_supported)
                )
            }
        }
    }

    /**
     * Shows a non-cancelable naming dialog pre-filled with the conversations string; both buttons
     * go through showSaveInterAd, which runs the save or just hides the keyboard after the
     * interstitial step.
     */
    fun showDialoueWithView(title: String?) {
        context?.let {
            val alertLayout = LayoutInflater.from(it).inflate(
                R.layout.dialogue_layout, null,
                false
            )
            val edit1 = alertLayout.findViewById<EditText>(R.id.edit1)
            edit1.setText(getString(R.string.conversations))
            val alert = android.app.AlertDialog
                .Builder(activity as Context?)
            alert.setPositiveButton(getString(R.string.save)) { _, _ ->
                showSaveInterAd(edit1, true)
            }
            alert.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                showSaveInterAd(edit1 ,false)
            }
            alert.setView(alertLayout)
            val alertDialog = alert.create()
            alertDialog.setCancelable(false)
            val window = alertDialog.window
            if (window != null) {
                val wlp = window.attributes
                if (wlp != null) {
                    // Applies the dialogueStyle enter and exit animation to this dialog's window.
                    wlp.windowAnimations = R.style.dialogueStyle
                }
            }
            alertDialog.show()
        }
    }

    /**
     * When the interstitial is not loaded, this may first open the subscribe screen under the same
     * once-per-day, online and non-premium rules. It then asks AdsManagerX to show the ad on a
     * MainActivity host, doing the save or keyboard hide on dismiss or show failure. Without a
     * MainActivity host the action runs directly.
     */
    private fun showSaveInterAd(etName: EditText, isSaveBtn: Boolean) {
        if (!AdsManagerX.isInterAdLoaded(AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD)) {
            Log.i(TAG, "showSaveInterAd: Ad Not Loaded")
            if (oncePerDayBPAds?.canShowPremiumScreen() == true && context
                    ?.isOnline() == true
            ) {
                if (context?.isPremium() == false) {
                    Log.i(TAG, "showSaveInterAd: canShowPremiumScreen")
                    setComingFromAd(true)
                    activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.fragmentContainer, free.translate.all.language.translator.view.activity.SubscriptionFragment())?.addToBackStack(null)?.commitAllowingStateLoss()
                }
            }
        }
        val mainActivity = activity as? MainActivity
        mainActivity?.let { hostActivity ->
            AdsManagerX.showInterAd(
                activity = hostActivity,
                config = AdConfigManager.SAVE_CLEAR_DIALOG_INTER_AD,
                onAdDismiss = {
                    if (isSaveBtn) {
                        saveDialogDoneClicked(etName)
                    } else {
                        Util.hideKeyboard(activity as Activity?, etName)
                    }
                },
                onAdFailShow = {
                    if (isSaveBtn) {
                        saveDialogDoneClicked(etName)
                    } else {
                        Util.hideKeyboard(activity as Activity?, etName)
                    }
                }
            )
        } ?: kotlin.run {
            if (isSaveBtn) {
                saveDialogDoneClicked(etName)
            } else {
                Util.hideKeyboard(activity as Activity?, etName)
            }
        }
    }

    /**
     * Saves the current conversation under the typed name through the view model; on success it
     * moves to the saved-chats screen and shows a snackbar, and on failure it shows the
     * fail-to-save snackbar.
     */
    private fun saveDialogDoneClicked(etName: EditText) {
        Util.hideKeyboard(activity as Activity?, etName)
        if (TextUtils.isEmpty(etName.text)) {
            etName.requestFocus()
            etName.error = getString(R.string.enter_name)
        } else {
            mainActivityViewModel.saveMessages(
                etName.text.toString()
            ) { isSaved ->
                if (isSaved) {
                    (activity as? MainActivity)
                        ?.selectTab(2)

                    DialogueUtil2.showSnakBar(
                        binding.root,
                        getString(R.string.chat_saved)
                    )
                } else {
                    DialogueUtil2.showSnakBar(
                        binding.root,
                        getString(R.string.fail_to_save)
                    )
                }
            }
        }
    }


    /**
     * Shows interstitialAd when it holds a Google Mobile Ads InterstitialAd and ads are not
     * removed; otherwise it opens the naming dialog.
     */
    fun saveChat() {
        if (interstitialAd != null && !isAutoAdsRemoved) {
            if (interstitialAd is InterstitialAd)
                (interstitialAd as? InterstitialAd)?.show(
                    requireActivity() as Activity?
                )
        } else {
            showDialoueWithView("Set Conversation name")
        }
    }

    override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint()
    }

    /**
     * Both helpers cast activity to MainActivity; the action mode uses them to hide the toolbar
     * while the contextual bar is up and to restore it afterwards.
     */
    fun showActionBar() {
        if (activity != null) {
            (activity as MainActivity?)!!.showActionBar()
        }
    }

    fun hideActionBar() {
        if (activity != null) {
            (activity as MainActivity?)!!.hideActionBar()
        }
    }

    /**
     * Restores both languages and wires the picker sheet. TinyDB stores language ids, which are
     * mapped to positions in getCountriesList(); for example stored id 45 found at index 12 gives
     * sourceLanPos 12, and an id not found falls back to 30 or 78. The destination is read only
     * when its stored id is above 0. It returns early when detached because TinyDB needs a
     * Context.
     */
    private fun setBottomSheetForLanguages() {
        if (activity == null) return
        sourceLanPos =
            (TinyDB.getInstance(activity as Context?).getInt("last_selected_conv_slang", sourceLanPos))
        val countries =
            mainActivityViewModel.getCountriesList()
        // Stored values are language ids; convert them to list positions
        val sourceIndex = countries.indexOfFirst { it.id == sourceLanPos }
        sourceLanPos = if (sourceIndex == -1) 30 else sourceIndex

        if (TinyDB.getInstance(activity as Context?).getInt("last_selected_conv_dlang") > 0
        ) {
            destLanPos =
                (TinyDB.getInstance(activity as Context?).getInt("last_selected_conv_dlang"))
            val destIndex = countries.indexOfFirst { it.id == destLanPos }
            destLanPos = if (destIndex == -1) 78 else destIndex
        }
        if (binding.bottomsheet != null) {
            // One shared list instance is captured by the click lambdas below, so additions show
            // up in later addList calls and are saved back by addLanguageInRecentList.
            val recentlyUsedList: ArrayList<Country> =
                TinyDB.getInstance(activity as Context?)
                    .getListObject("recently_used_languages", Country::class.java)
            sheetBehavior = BottomSheetBehavior.from(binding.bottomsheet.getRoot())
            // On a pick, the language goes to the recent list, the chosen side's label and
            // position are updated, the sheet collapses, the list is rebuilt with the new position
            // marked and the id is persisted so it is restored on the next launch.
            bsLanguagesAdapter = LanguagesListAdapter(
                true, { coutry, _ ->
                    addLanguageInRecentList(recentlyUsedList, coutry)
                    if (isSourceLanguageListSelected) {
                        binding.bottomsheet.tvSourceLanguage.text =
                            coutry.name
                        val index = mainActivityViewModel.getCountriesList()
                            .indexOfFirst { it.id == coutry.id }
                        sourceLanPos = if (index == -1) 30 else index

                        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        bsLanguagesAdapter?.addList(
                            recentlyUsedList, mainActivityViewModel.getCountriesList(),
                            sourceLanPos
                        )
                        TinyDB.getInstance(activity as Context?)
                            .putInt("last_selected_conv_slang", coutry.id)
                    } else {
                        binding.bottomsheet.tvDestLanguage.text =
                            coutry.name
                        val index = mainActivityViewModel.getCountriesList()
                            .indexOfFirst { it.id == coutry.id }
                        destLanPos = if (index == -1) 78 else index

                        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        bsLanguagesAdapter?.addList(
                            recentlyUsedList, mainActivityViewModel.getCountriesList(),
                            destLanPos
                        )
                        TinyDB.getInstance(activity as Context?)
                            .putInt("last_selected_conv_dlang", coutry.id)
                    }
                    // Returns the list to the top, where the recent languages now sit.
                    binding.bottomsheet?.rvLanguages?.scrollToPosition(0)
                }, getString(R.string.conv_list_native)
            )

            binding.bottomsheet.rvLanguages.layoutManager = (LinearLayoutManager(
                activity as Context?
            ))
            binding.bottomsheet.rvLanguages.adapter = bsLanguagesAdapter

            binding.bottomsheet.tvSourceLanguage.text =
                mainActivityViewModel.getLanguageName(sourceLanPos)

            binding.bottomsheet.tvDestLanguage.text =
                mainActivityViewModel.getLanguageName(destLanPos)
            // The list starts out marked for the source side, matching
            // isSourceLanguageListSelected = true.
            bsLanguagesAdapter?.addList(
                recentlyUsedList, mainActivityViewModel.getCountriesList(),
                sourceLanPos
            )
            // Read once; onSlide mutates these params and sets them again on every slide event.
            val layoutParams: ViewGroup.LayoutParams? = binding.bottomsheet?.topLayout?.layoutParams
            if (sheetBehavior != null) {
                sheetBehavior?.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        val bottomsheetBinding =
                            ItemBottomsheetForLanguageSelectionBinding.bind(bottomSheet)
                        when (newState) {
                            // Page swiping in the host view pager is turned off while dragging and
                            // back on when collapsed, so a vertical sheet drag does not also
                            // change tabs.
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                (activity as MainActivity).binding.mainContent.mainViewPager.setUserInputEnabled(
                                    true
                                )
                                bottomsheetBinding.rlSource.setBackgroundResource(R.drawable.bg_grey_rounded_stroke_only_25dp)
                                bottomsheetBinding.rlDestination.setBackgroundResource(R.drawable.bg_grey_rounded_stroke_only_25dp)
                            }

                            // Only the side being edited gets the filled background when fully
                            // open.
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                if (isSourceLanguageListSelected
                                ) bottomsheetBinding.rlSource.setBackgroundResource(R.drawable.bg_grey_rounded_25dp) else bottomsheetBinding.rlDestination.setBackgroundResource(
                                    R.drawable.bg_grey_rounded_25dp
                                )
                            }

                            BottomSheetBehavior.STATE_DRAGGING -> {
                                (activity as MainActivity).binding.mainContent.mainViewPager.setUserInputEnabled(
                                    false
                                )
                            }

                            BottomSheetBehavior.STATE_SETTLING -> {}
                            BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                            BottomSheetBehavior.STATE_HIDDEN -> {}
                            else -> {}
                        }
                    }


                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        val bottomsheetBinding =
                            ItemBottomsheetForLanguageSelectionBinding.bind(bottomSheet)
                        // Setting the layout params again, rather than only mutating them, makes
                        // the header request a new layout at the new height.
                        layoutParams?.height = getHeaderHeight(slideOffset)
                        bottomsheetBinding.topLayout.layoutParams = layoutParams
                        // Flips the indicator gradually: 0 degrees when collapsed, 180 when fully
                        // expanded, and 90 halfway.
                        bottomsheetBinding.ivTopIndicator.rotationX = 180 * slideOffset
                        // The background blends from translucent white when collapsed to opaque
                        // white when expanded as the offset goes from 0 to 1.
                        val colorFrom = Color.parseColor("#1AFFFFFF")
                        val colorTo = Color.parseColor("#FFFFFF")
                        val color = interpolateColor(slideOffset, colorFrom, colorTo)
                        bottomSheet.setBackgroundColor(color)
                    }

                })
            }
            // Each language row serves two purposes: while the sheet is expanded it selects the
            // source side for editing, otherwise it starts speech input in the source language.
            binding.bottomsheet.rlSource.setOnClickListener(View.OnClickListener { view: View ->
                if (sheetBehavior != null && sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    view.setBackgroundResource(R.drawable.bg_grey_rounded_25dp)
                    binding.bottomsheet?.rlDestination?.setBackgroundResource(
                        R.drawable.bg_grey_rounded_stroke_only_25dp
                    )
                    isSourceLanguageListSelected = true
                    bsLanguagesAdapter?.addList(
                        recentlyUsedList, mainActivityViewModel.getCountriesList(),
                        sourceLanPos
                    )
                } else {
                    Timber.tag("Conv_mic_src_lng_click")
                        .i("Conversation source language mic button click for speech")
                    try {
                        promptSpeechInput1()
                    } catch (ignored: Exception) {
                    }
                }
            })
            // Mirrors the source row: when expanded it switches editing to the destination side,
            // otherwise it records speech in the destination language.
            binding.bottomsheet.rlDestination.setOnClickListener(View.OnClickListener { view: View ->
                if (sheetBehavior != null && sheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    view.setBackgroundResource(R.drawable.bg_grey_rounded_25dp)
                    binding.bottomsheet?.rlSource?.setBackgroundResource(R.drawable.bg_grey_rounded_stroke_only_25dp)
                    isSourceLanguageListSelected = false
                    bsLanguagesAdapter?.addList(
                        recentlyUsedList, mainActivityViewModel.getCountriesList(), destLanPos
                    )
                } else {
                    Timber.tag("Conv_mic_targt_lng_clik")
                        .i("Conversation target  language mic button click for speech")
                    try {
                        promptSpeechInput2()
                    } catch (ignored: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Keeps a most-recent-first list of at most five languages, compared by
     * codeForSpeechRecognizer so a repeated pick is not added twice and keeps its old place. For
     * example, with five entries and a new language, the last is dropped and the new one goes in
     * at index 0, leaving five. The list is saved to TinyDB after every call.
     */
    private fun addLanguageInRecentList(
        recentlyUsedList: ArrayList<Country>,
        coutry: Country
    ) {
        // Clears the checked flag before storing, so the saved copy does not carry a selection
        // mark.
        coutry.ischecked = false
        if (recentlyUsedList.size != 0) {
            val alreadyAdded = recentlyUsedList.any {
                it.codeForSpeechRecognizer == coutry.codeForSpeechRecognizer
            }
            if (!alreadyAdded) {
                // Keep at most five recent languages, newest first
                if (recentlyUsedList.size >= 5) {
                    recentlyUsedList.removeAt(recentlyUsedList.size - 1)
                    recentlyUsedList.add(0, coutry)
                } else {
                    recentlyUsedList.add(0, coutry)
                }
            }
        } else {
            recentlyUsedList.add(coutry)
        }
        TinyDB.getInstance(
            activity as Context?
        )
            .putListObject("recently_used_languages", recentlyUsedList)
    }

    /**
     * Last height returned by getHeaderHeight, starting at -1 for never set; offsets outside the
     * mapped steps reuse it.
     */
    var lastHeight = -1
    /**
     * Maps the slide offset to a header height in steps of 0.1. The offset is rounded to one
     * decimal; for example 0.43 gives round(4.3) / 10.0 = 0.4 and the _42sdp height. Each rounded
     * value is built by the same division as the literal it is compared with, so every offset from
     * 0 to 1 hits a branch. Negative offsets fall through to the last value, or to _50sdp if none
     * has been set yet.
     */
    private fun getHeaderHeight(slideOffset: Float): Int {
        val aa = Math.round(slideOffset * 10.0) / 10.0
        Log.i("slide off", "slide off set is : $aa")
        if (aa == 0.0) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._40sdp)
            return lastHeight
        }
        if (aa == 0.1) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._48sdp)
            return lastHeight
        }
        if (aa == 0.2) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._46sdp)
            return lastHeight
        }
        if (aa == 0.3) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._44sdp)
            return lastHeight
        }
        if (aa == 0.4) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._42sdp)
            return lastHeight
        }
        if (aa == 0.5) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._41sdp)
            return lastHeight
        }
        if (aa == 0.6) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._40sdp)
            return lastHeight
        }
        if (aa == 0.7) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._39sdp)
            return lastHeight
        }
        if (aa == 0.8) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._38sdp)
            return lastHeight
        }
        if (aa == 0.9) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._37sdp)
            return lastHeight
        }
        if (aa == 1.0) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._40sdp)
            return lastHeight
        }
        if (lastHeight == -1) {
            lastHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
        }
        return lastHeight
    }

    /**
     * ColorUtils.blendARGB blends each ARGB channel linearly: fraction 0 returns startColor, 1
     * returns endColor and 0.5 the midpoint.
     */
    private fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
        return ColorUtils.blendARGB(startColor, endColor, fraction)
    }

    /**
     * Receives the translate result for one utterance; isMe is captured per request so the speaker
     * and the speech language stay correct for that reply.
     */
    inner class languageTranslationCallBack
        (var isMe: Boolean) : TranslationCallBack {
        override fun onResponse(translationList: List<Translation>) {
            try {
                var target = ""
                // The response may hold several pieces, which are joined in order into one output
                // string. A null list makes the !! throw, which the catch absorbs, so no message
                // is added.
                for (detections in translationList!!) {
                    target += detections.translatedText
                }
                var uid: UUID? = null

                uid = UUID.randomUUID()
                val chatMessage = ChatMessage(
                    mainActivityViewModel?.getLanguageName(if (isMe) sourceLanPos else destLanPos),
                    mainActivityViewModel?.getLanguageName(if (isMe) destLanPos else sourceLanPos),
                    chatMessage1!!.inputStr,
                    target,
                    uid.toString()
                )
                // The flag is then set again from taregtImgId just below, so the later call wins.
                chatMessage.setFlagId(chatMessage1!!.flagId)
                chatMessage.setMe(isMe)
                chatMessage.setFlagId(taregtImgId)
                chatMessage.setFlagIdFrom(sourceImgId)
                chatMessage.setChatId(uid.toString())
                // The translation is spoken in the listener's language: the destination when the
                // user spoke, otherwise the source.
                if (isMe) chatMessage.setLanToSpeak(
                    mainActivityViewModel.getLanguageCode(
                        destLanPos
                    )
                ) else chatMessage.setLanToSpeak(
                    mainActivityViewModel.getLanguageCode(sourceLanPos)
                )
                displayMessage(chatMessage)
                mainActivityViewModel.setLangAndSpeakOut(
                    chatMessage.lanToSpeak,
                    chatMessage.outputStr
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(msg: String) {
            // A "Bad language pair:" reply gets a fixed same-language message; any other message
            // is shown as is.
            if (msg?.contains("Bad language pair:") == true) {
                if (activity != null) toast(
                    activity as Context,
                    "Source and target languages should not be same"
                )
            } else {
                if (activity != null) toast(activity as Context, "" + msg)
            }
        }

        override fun onNotSuccessful(msg: String) {
            if (msg?.contains("Bad language pair:") == true) {
                if (activity != null) toast(
                    activity as Context,
                    "Source and target languages should not be same"
                )
            } else {
                if (activity != null) toast(activity as Context, "" + msg)
            }
        }
    }

    /**
     * Fills the nativeAdviewTop assets from a Google Mobile Ads NativeAd, hides the parts the ad
     * lacks (rating, icon, call to action), then registers the ad and swaps the shimmer for the ad
     * view. The media view is always hidden. The call-to-action view is assigned before
     * setNativeAd so it is registered with the ad.
     */
    private fun populateNativeAdOnView(it: com.google.android.gms.ads.nativead.NativeAd?) {
        if (binding.root == null || it == null) return
        binding.tvAdTitle.text = it.headline
        binding.adMedia.visibility = View.GONE
        if (it.starRating != null) {
            binding.adRatingBar.rating = it.starRating!!.toFloat()
        } else {
            binding.adRatingBar.visibility = View.GONE
        }
        if (it.icon == null) {
            binding.ivAdIcon.visibility = View.GONE
        } else {
            binding.ivAdIcon.visibility = View.VISIBLE
            binding.ivAdIcon.setImageDrawable(it.icon!!.drawable)
        }
        if (it.callToAction == null) {
            binding.btnAdCallToAction.visibility = View.GONE
        } else {
            binding.btnAdCallToAction.visibility = View.VISIBLE
            binding.btnAdCallToAction.text = it.callToAction
            binding.nativeAdviewTop.callToActionView = binding.btnAdCallToAction
        }
        binding.nativeAdviewTop.setNativeAd(it)
        binding.shimmerNative.shimmerRoot.visibility = View.GONE
        binding.nativeAdviewTop.visibility = View.VISIBLE
    }


    /**
     * Experiment path: with a remote config whose isAdShow is true, an already-loaded ad is shown
     * first and new ads are requested only if none exists; otherwise it falls back to
     * loadOldImplNativeAd.
     */
    private fun startNativeBannerExp() {
        Log.i(TAG, "startNativeBannerExp: ")
        // Fetch ad configuration from remote config
        val adConfigExperiment = getFreshExpConfig()
        if (adConfigExperiment != null && adConfigExperiment.isAdShow) {
            // loadExistingAds returns null rather than false when nothing is loaded, so the elvis
            // operator runs loadNewAds only in that case.
            loadExistingAds() ?: loadNewAds(adConfigExperiment)
        } else {
            loadOldImplNativeAd()
            Log.i(TAG, "initializeAds: Ad is off from RC")
        }
    }

    /**
     * Fetches fresh ad configuration from remote config
     * @return AdConfig instance if available, null otherwise
     */
    private fun getFreshExpConfig(): AdConfig? {
        return config.expHandler.adConfig
            .fetchAdConfigFromRemote(config.expHandler.name)
    }

    /**
     * Shows an ad that is already loaded, if any
     * @return true if an existing ad was shown, null if no ads available
     */
    private fun loadExistingAds(): Boolean? {
        // Checks in a fixed order: refreshing banner, plain banner, refreshing native, plain
        // native. The first loaded one is shown in the current frame.
        return when {
            AdsManagerX.isBannerAdLoaded(config.bannerRefreshAd) -> {
                showBannerAd(config.bannerRefreshAd)
                true
            }

            AdsManagerX.isBannerAdLoaded(config.bannerNoRefreshAd) -> {
                showBannerAd(config.bannerNoRefreshAd)
                true
            }

            AdsManagerX.isNativeAdLoaded(config.nativeRefreshAd) -> {
                showNativeAd(config.nativeRefreshAd)
                true
            }

            AdsManagerX.isNativeAdLoaded(config.nativeNoRefreshAd) -> {
                showNativeAd(config.nativeNoRefreshAd)
                true
            }

            else -> null
        }
    }

    /**
     * Picks the refresh or no-refresh variant of each format from the remote flags, then the
     * order: adType 1 tries a banner first with a native fallback, and any other value tries a
     * native first with a banner fallback.
     */
    private fun loadNewAds(adConfigExperiment: AdConfig) {
        val adConfigNative =
            if (adConfigExperiment.nativeRefresh) config.nativeRefreshAd
            else config.nativeNoRefreshAd
        val adConfigBanner =
            if (adConfigExperiment.bannerRefresh) config.bannerRefreshAd
            else config.bannerNoRefreshAd

        when (adConfigExperiment.adType) {
            1 -> loadBannerFirst(adConfigBanner, adConfigNative)
            else -> loadNativeFirst(adConfigNative, adConfigBanner)
        }
    }

    /**
     * The fallback is stored before the load starts so it is in place if the failure comes back.
     */
    private fun loadBannerFirst(adConfigBanner: AdConfigManager, adConfigNative: AdConfigManager) {

        onBannerAdFailedToLoad = {
            loadNative(adConfigNative)
        }
        loadBannerAd(adConfigBanner)
    }

    private var onBannerAdFailedToLoad: (() -> Unit)? = null

    private fun loadNativeFirst(adConfigNative: AdConfigManager, adConfigBanner: AdConfigManager) {
        onNativeAdFailedToLoad = {
            loadBannerAd(adConfigBanner)
        }
        loadNative(adConfigNative)
    }

    /**
     * Re-reads the remote config on every call; position 1 chooses the top frame, and any other
     * value or a missing config chooses the bottom frame.
     */
    private fun getPosition(): FrameLayout {
        return getFreshExpConfig()?.let { if (it.position == 1) binding.adFrameTop else binding.adFrameBottom }
            ?: binding.adFrameBottom
    }

    /**
     * Shows the frame at once so the load has a container. On load it records the remote refresh
     * time; on impression it records whether this screen refreshes and starts the countdown. On
     * failure or a denied request it runs the fallback and hides the frame unless an ad for this
     * config is still loaded.
     */
    private fun loadNative(adConfigManager: AdConfigManager) {
        val position = getPosition()
        position.show()
        AdsManagerX.loadNativeAd(
            viewLifecycleOwner = viewLifecycleOwner,
            config = adConfigManager,
            viewGroup = position,
            onAdLoaded = {
                position.show()
                Log.i(TAG, "loadNative: onAdLoaded")
                setupRefreshTimer()
            },
            onAdFailed = {
                Log.i(TAG, "loadNative: onAdFailed")
                onNativeAdFailedToLoad?.invoke()
                if (AdsManagerX.isNativeAdLoaded(adConfigManager)) return@loadNativeAd
                position.hide()
            },
            onAdImpression = {
                Log.i(TAG, "loadNative: onAdImpression")
                ExpRepo.setNativeRefreshAd(config.screenId, isNativeRefreshingAd())

                if (ExpRepo.isNativeRefreshAd(config.screenId))
                    startRefreshTimer()
            },
            onAdRequestDenied = {
                Log.i(TAG, "loadNative: onAdRequestDenied")
                if (AdsManagerX.isNativeAdLoaded(adConfigManager)) return@loadNativeAd
                position.hide()
            }
        )
    }

    /**
     * Loads a banner into the current frame. A loaded banner sets this screen's native-refresh
     * flag to false, so startRefreshTimer will not replace it. Failure runs the native fallback
     * and hides the frame unless a banner for this config is still loaded.
     */
    private fun loadBannerAd(adConfig: AdConfigManager) {
        val position = getPosition()
        position.show()
        AdsManagerX.loadBannerAd(
            viewLifecycleOwner = viewLifecycleOwner,
            config = adConfig,
            viewGroup = position,
            onAdLoaded = {
                position.show()
                ExpRepo.setNativeRefreshAd(config.screenId, false)
            },
            onAdFailed = {
                onBannerAdFailedToLoad?.invoke()
                if (AdsManagerX.isBannerAdLoaded(adConfig)) return@loadBannerAd
                position.hide()
            },
            onAdRequestDenied = {
                if (AdsManagerX.isBannerAdLoaded(adConfig)) return@loadBannerAd
                position.hide()
            }
        )
    }

    private fun showNativeAd(
        adConfigManager: AdConfigManager
    ) {
        val position = getPosition()
        AdsManagerX.showNativeAd(adConfigManager, position)
    }

    private fun showBannerAd(
        adConfigManager: AdConfigManager
    ) {
        val position = getPosition()
        AdsManagerX.showBannerAd(adConfigManager, position)
    }

    /**
     * Uses the remote value when available, otherwise the locally held config on the experiment
     * handler.
     */
    private fun isNativeRefreshingAd(): Boolean {
        return (getFreshExpConfig() ?: config.expHandler.adConfig).nativeRefresh
    }

    /**
     * The running refresh countdown, or null when none is running; it is cancelled and cleared on
     * pause.
     */
    private var expCountDownTimer: CountDownTimer? = null
    /**
     * Cancels the countdown and marks the screen paused in ExpRepo. The remaining time is already
     * in ExpRepo because onTick lowers it on each tick.
     */
    private fun pauseRefreshTimer() {
        Log.i(TAG, "pauseRefreshTimer: ")
        expCountDownTimer?.cancel()
        expCountDownTimer = null
        ExpRepo.setScreenPaused(config.screenId, true)
    }

    /**
     * Restarts the countdown only if the screen was marked paused by onPause and no timer exists,
     * so a resume that follows no pause does not start one.
     */
    private fun resumeRefreshTimer() {
        Log.i(TAG, "resumeRefreshTimer: ")
        try {
            if (ExpRepo.isScreenPaused(config.screenId)) {
                ExpRepo.setScreenPaused(
                    config.screenId,
                    false
                )  // Reset the paused state for the next time
                if (expCountDownTimer == null) {
                    startRefreshTimer() // Restart the countdown timer
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies beforeAdLoadingTimeInMs from the refreshing native config into ExpRepo as the
     * starting countdown length; with no remote config the stored value is left unchanged.
     */
    private fun setupRefreshTimer() {
        Log.i(TAG, "setupRefreshTimer: ")
        val refreshTimeConfig = config
            .nativeRefreshAd
            .adConfig
            .fetchAdConfigFromRemote(config.nativeRefreshAd.name)
        if (refreshTimeConfig != null) {
            ExpRepo.setRefreshTime(
                config.screenId,
                refreshTimeConfig.beforeAdLoadingTimeInMs
            )
        }
    }
    /**
     * Any old timer is cancelled first so only one countdown runs. A new one starts only when the
     * screen is not paused, refreshing is enabled remotely and this screen is flagged for native
     * refresh. It runs for the remaining time from ExpRepo and, when it ends, loads a fresh
     * refreshing native ad.
     */
    private fun startRefreshTimer() {
        expCountDownTimer?.cancel()
        if (
            !ExpRepo.isScreenPaused(config.screenId) &&
            isNativeRefreshingAd() &&
            ExpRepo.isNativeRefreshAd(config.screenId)
        ) {
            expCountDownTimer = null
            expCountDownTimer = object : CountDownTimer(
                ExpRepo.getRefreshTime(config.screenId),
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Store the remaining time
                    val refreshTime = ExpRepo.getRefreshTime(config.screenId)

                    Log.i(TAG, "onTick: $refreshTime")
                    // Lowers the stored time by one second per tick, so a pause and resume
                    // continues from what is left; for example 30000 ms paused about ten ticks in
                    // restarts at about 20000 ms.
                    ExpRepo.setRefreshTime(config.screenId, refreshTime - 1000)
                }

                override fun onFinish() {
                    Log.i(TAG, "onFinish: ")
                    loadNative(config.nativeRefreshAd)
                }
            }
            expCountDownTimer?.start()
        }
    }

    /**
     * Pausing stops the refresh countdown so no new ad is requested while the screen is not
     * visible.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onResume: onPause")
        pauseRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: onResume")
        // The LiveData value is read directly because the observer may not have delivered yet;
        // with ads removed or a premium user, the ad frame is hidden and no countdown resumes.
        isAutoAdsRemoved = mainActivityViewModel.isAutoAdsRemoved().value ?: false
        if (isAutoAdsRemoved || context?.isPremium() == true) {
            Log.i(TAG, "onResume: Premium")
            getPosition().hide()
            return
        }
        resumeRefreshTimer()
    }

    private fun getInterstitialAd(priority: Int) {}


}
