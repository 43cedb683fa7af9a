/*
 * Shows the user's saved conversations and manages the ad slots around them. onViewCreated calls
 * updateFragmentData, whose getAllChat callback passes the raw messages to getCombineChat.
 * getCombineChat groups them into one row per conversation on an IO coroutine, then on the main
 * thread hands chatMessagesSub to the adapter, sets the empty state and calls showOrHideNativeAd.
 * Rows call back into onItemClick and onLongClick, and a long press opens a contextual action mode
 * for multi-select delete. The ad decisions read shared fields: isAutoAdsRemoved,
 * priorityNativeSaveChat, the loaded ad objects and the size of chatMessagesSub.
 */
package free.translate.all.language.translator.view.Fragments

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.experiments.hide
import com.hm.admanagerx.experiments.show
import com.hm.admanagerx.isOnline
import com.hm.admanagerx.isPremium

import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.FrgHistoryBinding
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.util.DialogueUtil2
import free.translate.all.language.translator.util.debugAdToast
import free.translate.all.language.translator.util.isAlive
import free.translate.all.language.translator.util.yendexAds.YandexNativeAdManager
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.adapter.ConversationHistoryAdapter
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

/**
 * Implements ItemClickListener because initAndSetAdapter passes this fragment to the adapter, so
 * row taps and long presses come back to onItemClick and onLongClick.
 */
class SavedChatFragment : Fragment(), ItemClickListener {
    /**
     * Assigned the same list object as chatMessagesSub once grouping finishes, not a copy of it.
     */
    internal var ConversationHis: List<ChatMessage>? = null
    internal var historyAdapter: ConversationHistoryAdapter? = null
    /**
     * True from onCreateActionMode until deleteItems or onDestroyActionMode. While true,
     * onItemClick toggles a row's selection instead of opening the conversation.
     */
    internal var isMultipleSelActivate = false
    /**
     * Replaced with a fresh empty list each time the action mode starts.
     */
    internal var selectedIDs: List<Int>? = null
    lateinit var binding: FrgHistoryBinding


    val mainActivityViewModel: MainActivityViewModel by activityViewModel()
    /**
     * Holds one representative message per conversation. getCombineChat clears and refills it, and
     * its size decides whether any list ad may appear.
     */
    val chatMessagesSub = mutableListOf<ChatMessage>()
    /**
     * Mirrors the view model's LiveData. When true, every branch of showOrHideNativeAd hides all
     * ad containers.
     */
    var isAutoAdsRemoved = false
    /**
     * Filled from Saved_Conv_List_Native and forwarded to the adapter in addList.
     */
    var remoteAdDetail = RemoteAdDetails()
    var convID: String = ""
    private val TAG = javaClass.simpleName
    /**
     * Its priority and show flag gate the request made in loadAdsOnFragmentVisible.
     */
    var emptySCNativeAdConfig: RemoteAdDetails = RemoteAdDetails()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with a null parent, so the root takes no layout params from container.
        binding = FrgHistoryBinding.bind(inflater.inflate(R.layout.frg_history, null))
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            updateFragmentData()
            Timber.tag("Home_saved_chats").i("Home saved chat view")
            // The shimmer stays visible until showOrHideNativeAd or populateNativeAdOnView hides
            // it.
            binding.shimmerNative.shimmerRoot.visibility = View.VISIBLE
            // Every emission stores the flag, hides cvNativeAd when ads may not be requested, and
            // re-runs the visibility decision with the new value.
            mainActivityViewModel.isAutoAdsRemoved().observe(
                viewLifecycleOwner,
            ) { isAutoAdsRemoved: Boolean ->
                this.isAutoAdsRemoved = isAutoAdsRemoved
                if (!mainActivityViewModel.canRequestAds()) {
                    binding.cvNativeAd?.visibility = View.GONE
                }

                showOrHideNativeAd()
            }
            // Null emissions are ignored, so the previous config is kept.
            mainActivityViewModel.Saved_Conv_Empty_Native().observe(viewLifecycleOwner, Observer {
                it?.let { emptySCNativeAdConfig = it }
            })

            mainActivityViewModel.Saved_Conv_List_Native().observe(viewLifecycleOwner, Observer {
                remoteAdDetail = it
            })
            // Creates the adapter and shows the empty state; rows only appear later, when
            // getCombineChat calls historyAdapter?.addList.
            initAndSetAdapter(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Copied from emptySCNativeAdConfig.priority in loadAdsOnFragmentVisible. Until then it is 0,
     * so showOrHideNativeAd takes the non-5 branch by default.
     */
    private var priorityNativeSaveChat = 0
    private var nativeAdManager: YandexNativeAdManager? = null
    /**
     * Set by the manager's onAdLoaded. Once non-null, loadAdsOnFragmentVisible sends no further
     * request.
     */
    private var nativeAdYandex: Any? = null
    /**
     * When non-null and conditions allow, showOrHideNativeAd binds it into nativeAdview through
     * populateNativeAdOnView.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Sends a request only when all of these hold: priority is 5, ads are not removed, no ad is
     * held yet, the config's show flag is true and canRequestAds passes. For example, a priority
     * of 3 does nothing. The failure callback is empty, so nativeAdYandex stays null and a later
     * call can retry.
     */
    fun loadAdsOnFragmentVisible() {
        priorityNativeSaveChat = emptySCNativeAdConfig.priority
        if (priorityNativeSaveChat == 5) {
            if (!isAutoAdsRemoved) {
                if (nativeAdYandex == null) {
                    if (emptySCNativeAdConfig.show) {
                        if (mainActivityViewModel.canRequestAds()) {
                            context?.let { it.debugAdToast("Saved Chat Yandex Native Ad request") }
                            val yandexAdView = binding.nativeBannerSaveChat
                            activity?.let {
                                // The manager is kept in a field, and also { it.loadAd() } starts
                                // the request right after construction. The load callback stores
                                // the ad and re-runs showOrHideNativeAd.
                                nativeAdManager = YandexNativeAdManager(
                                    context = it,
                                    adContainer = yandexAdView,
                                    adId = getString(R.string.save_chat_native_yendex),
                                    onAdLoaded = { ad ->
                                        this@SavedChatFragment.nativeAdYandex = ad
                                        this@SavedChatFragment.showOrHideNativeAd()
                                    },
                                    onAdFailToLoad = {
                                    }
                                ).also { it.loadAd() }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the visibility of the shimmer and the three ad views. With priority 5,
     * nativeBannerSaveChat shows only when ads are not removed, at least one conversation is
     * grouped and an ad is held. Otherwise every container goes. Example: not removed, two
     * conversations, nativeAdYandex null gives all containers GONE. In the other branch the held
     * nativeAd is populated under the same conditions. That is the one path where the shimmer is
     * not hidden at once; populateNativeAdOnView hides it after a delay.
     */
    fun showOrHideNativeAd() {
        if (priorityNativeSaveChat == 5) {
            if (!isAutoAdsRemoved) {
                if (chatMessagesSub.size > 0) {
                    if (nativeAdYandex != null) {
                        binding.shimmerNative.shimmerRoot.visibility = View.GONE
                        binding.nativeBannerSaveChat.visibility = View.VISIBLE

                        binding.nativeAdview?.visibility = View.GONE
                        binding.fbNativeAdContainer?.visibility = View.GONE
                    } else {
                        binding.shimmerNative.shimmerRoot.visibility = View.GONE
                        binding.nativeBannerSaveChat.visibility = View.GONE
                        binding.nativeAdview?.visibility = View.GONE
                        binding.fbNativeAdContainer?.visibility = View.GONE
                    }
                } else {
                    binding.shimmerNative.shimmerRoot.visibility = View.GONE
                    binding.nativeBannerSaveChat.visibility = View.GONE
                    binding.nativeAdview?.visibility = View.GONE
                    binding.fbNativeAdContainer?.visibility = View.GONE
                }
            } else {
                binding.nativeBannerSaveChat.visibility = View.GONE
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdview?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            }
        } else if (priorityNativeSaveChat != 5) {

            if (!isAutoAdsRemoved) {
                if (chatMessagesSub.size > 0) {
                    if (nativeAd == null) {
                        binding.nativeAdview?.visibility = View.GONE
                        binding.shimmerNative.shimmerRoot.visibility = View.GONE
                        binding.fbNativeAdContainer?.visibility = View.GONE
                    } else {
                        populateNativeAdOnView(nativeAd)
                    }
                } else {
                    binding.shimmerNative.shimmerRoot.visibility = View.GONE
                    binding.nativeAdview?.visibility = View.GONE
                    binding.fbNativeAdContainer?.visibility = View.GONE
                }
            } else {
                binding.nativeAdview?.visibility = View.GONE
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            }


        }
    }


    /**
     * The argument only chooses the empty or non-empty state. The adapter is always created empty,
     * and rows arrive through addList.
     */
    fun initAndSetAdapter(translationTables: List<ChatMessage>?) {
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        if (translationTables == null || translationTables.isEmpty()) {
            showNoRecordFound()
        } else {
            hideNoRecordFound()
        }
        // The adapter gets this fragment as its click listener plus the list native ad unit
        // string.
        historyAdapter = ConversationHistoryAdapter(this, getString(R.string.saved_chat_list_native), "")
        binding.rc?.let { rc ->
            rc.itemAnimator = DefaultItemAnimator()
            rc.layoutManager = layoutManager
            rc.adapter = historyAdapter
            rc.addItemDecoration(DividerItemDecoration(activity, RecyclerView.VERTICAL))
        }
    }

    fun hideNoRecordFound() {
        binding.noRecordContainer?.visibility = View.GONE
    }

    /**
     * Besides showing the placeholder, this also hides the adSavedChats container, so no ad sits
     * over an empty list.
     */
    fun showNoRecordFound() {
        binding.noRecordContainer?.visibility = View.VISIBLE
        hide(binding.adSavedChats)
    }

    /**
     * Stores the clicked id. In selection mode it toggles row pos and refreshes the title count.
     * Otherwise it asks the view model to load that conversation and switches MainActivity to tab
     * 1, which assumes the host is MainActivity.
     */
    override fun onItemClick(pos: Int, convID: String) {
        this.convID = convID
        if (isMultipleSelActivate) {
            historyAdapter!!.setSelectItem(pos)
            addIncrementActionMode()
        } else {
            mainActivityViewModel.getAllChatById(convID)
            (activity as MainActivity).selectTab(1)
        }
    }

    /**
     * The count is reset before the mode starts. The pressed row itself is selected inside
     * onCreateActionMode, after the mode is stored so addIncrementActionMode can title it.
     */
    override fun onLongClick(view: View?, pos: Int) {
        historyAdapter!!.selCount = 0
        try {
            (context as AppCompatActivity?)?.startSupportActionMode(object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    try {
                        hideActionBar()
                        // Stored in a static on MainActivity so deleteItems and
                        // addIncrementActionMode can reach the running mode.
                        MainActivity.actionMode = mode
                        val inflater = activity?.menuInflater
                        inflater!!.inflate(R.menu.contextual_menu, menu)
                        isMultipleSelActivate = true
                        selectedIDs = ArrayList()
                        historyAdapter!!.setSelectItem(pos)
                        addIncrementActionMode()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    return true
                }

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    // Returning false tells the framework the menu was not changed.
                    return false
                }

                // Any contextual item runs deleteItems. Returning false leaves ending the mode to
                // the delete callback, which calls finish.
                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    try {
                        deleteItems()

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    return false
                }

                // Runs however the mode ends, including the finish from deleteItems. It restores
                // the toolbar, leaves selection mode and clears every selection and the count.
                override fun onDestroyActionMode(mode: ActionMode) {
                    showActionBar()
                    isMultipleSelActivate = false
                    historyAdapter!!.unselectdAll()
                    historyAdapter!!.selCount = 0
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showActionBar() {
        if (activity != null) {
            (activity as MainActivity?)?.showActionBar()

        }
    }

    fun hideActionBar() {
        if (activity != null) {
            (activity as MainActivity?)?.hideActionBar()
        }
    }

    /**
     * The title is the adapter's count followed directly by the string, with no separator; a count
     * of 3 gives "3" plus R.string.selected.
     */
    fun addIncrementActionMode() {
        try {
            if (MainActivity.actionMode != null) {
                MainActivity.actionMode!!.setTitle(historyAdapter!!.selCount.toString() + getString(R.string.selected))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Resets the count and the mode flag before the view model deletes the adapter's selected
     * items. Its callback reloads the list and hides every ad container if no conversation
     * remains. It then ends the action mode, which triggers onDestroyActionMode, and shows a
     * snackbar.
     */
    fun deleteItems() {
        historyAdapter!!.selCount = 0
        isMultipleSelActivate = false
        mainActivityViewModel.deleteSelectedItemHistory(historyAdapter!!.getSelectedItems(), {
            try {
                updateFragmentData()
                if (chatMessagesSub.size == 0) {
                    binding.nativeBannerSaveChat.visibility = View.GONE
                    binding.shimmerNative.shimmerRoot.visibility = View.GONE
                    binding.nativeAdview?.visibility = View.GONE
                    binding.fbNativeAdContainer?.visibility = View.GONE
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            if (MainActivity.actionMode != null) {
                MainActivity.actionMode!!.finish()
            }

            DialogueUtil2.showSnakBar(binding.root, this@SavedChatFragment.getString(R.string.item_deleted))

        })

    }

    /**
     * Empties the adapter at once, then has the view model clear stored history. The callback
     * shows the empty state and a snackbar, and hides all ad containers.
     */
    fun clearHistory() {
        try {
            historyAdapter!!.clearItems()
            mainActivityViewModel.clearAllHistory({
                showNoRecordFound()
                DialogueUtil2.showSnakBar(binding.root, this@SavedChatFragment.getString(R.string.clearing_history))
                binding.nativeBannerSaveChat.visibility = View.GONE
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdview?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }


    override fun getUserVisibleHint(): Boolean {
        // Every read of the hint shows a short "visible" toast before returning the default value.
        Toast.makeText(context?.applicationContext, "visible", Toast.LENGTH_SHORT).show()
        return super.getUserVisibleHint()
    }

    /**
     * All work runs inside the isAlive block. The two view model calls are wrapped separately, so
     * a failure in getAllTranslationsList does not stop getAllChat.
     */
    fun updateFragmentData() {
        isAlive {
            Log.i(TAG, "updateFragmentData: ")
            try {
                mainActivityViewModel.getAllTranslationsList()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                // The callback always hides the save icon. It shows the delete icon and requests
                // the list ad only when messages exist, and then hands the list, even an empty or
                // null one, to getCombineChat.
                mainActivityViewModel.getAllChat { chat_messages ->
                    if (activity != null) {
                        (activity as MainActivity?)?.hideMenuItem(R.id.save)
                    }

                    if (chat_messages != null && chat_messages.size > 0) {
                        loadOrShowSavedChatsNativeAd()

                        if (activity != null) {
                            (activity as MainActivity?)?.showMenuItem(R.id.del)
                        }
                    } else {
                        if (activity != null) {
                            (activity as MainActivity?)?.hideMenuItem(R.id.del)
                        }
                    }
                    getCombineChat(chat_messages)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }

    }

    /**
     * Hides the container and returns early when the user is premium, offline or has auto ads
     * removed. Otherwise it shows the container and either displays an ad already loaded for
     * SAVED_CHATS_NATIVE_AD or loads one tied to viewLifecycleOwner. Both the failure and the
     * shimmer callbacks hide the container.
     */
    private fun loadOrShowSavedChatsNativeAd() {
        if (context?.isPremium() == true || context?.isOnline() == false || isAutoAdsRemoved == true) {
            hide(binding.adSavedChats)
            Log.i(TAG, "loadOrShowFavNativeAd: Either User is premium or no internet")
            return
        }
        show(binding.adSavedChats)
        if (AdsManagerX.isNativeAdLoaded(AdConfigManager.SAVED_CHATS_NATIVE_AD)) {
            AdsManagerX.showNativeAd(AdConfigManager.SAVED_CHATS_NATIVE_AD, binding.adSavedChats)
        } else {
            AdsManagerX.loadNativeAd(
                owner = viewLifecycleOwner,
                position = AdConfigManager.SAVED_CHATS_NATIVE_AD,
                nativeAdContainer = binding.adSavedChats,
                onAdLoaded = { },
                onAdFailedToLoad = { hide(binding.adSavedChats) },
                showShimmerEffect = { hide(binding.adSavedChats) })
        }
    }

    /**
     * Clearing happens synchronously, so the list returned is the same object and is empty on
     * return. It is refilled later on the main thread once the IO coroutine has grouped the
     * messages. Each message not already contained (by
     * equals) is added, and a title that is exactly "Conversation" is renamed with a running
     * number. Example: three messages that are not equal, with savedIDs 7, 7 and 9, become
     * "Conversation 1", "Conversation 2" and "Conversation 3", with totals 2, 2 and 1.
     */
    fun getCombineChat(chatMessages1: List<ChatMessage>?): MutableList<ChatMessage> {
        chatMessagesSub.clear()
        CoroutineScope(Dispatchers.IO).launch {
            val grouped = ArrayList<ChatMessage>()
            try {
                chatMessages1?.let {
                    // Each repeat gets its position in the run of consecutive repeats. For new,
                    // repeat, repeat the entries are 0, 1, 2, since count resets to 0 on each new
                    // message.
                    val repeatingCount = IntArray(it.size)
                    var count = 0
                    var subCount = 0

                    val integers: MutableList<String?> = ArrayList()
                    for (index in it.indices) {
                        integers.add(it[index].savedID)
                    }
                    for (index in it.indices) {
                        if (grouped.contains(it[index])) {
                            count++
                            repeatingCount[index] = count

                            // The numbering restarts after any repeat, so the next new message
                            // after a repeat is numbered 1 again.
                            subCount = 0
                        } else {
                            subCount++
                            if (it[index].conversation.equals("Conversation", true)) {
                                // This and the total assignment mutate the caller's message
                                // objects in place.
                                it[index].conversation = "Conversation $subCount"
                            }

                            // total is the number of input messages sharing this savedID, counted
                            // over the full input rather than the grouped list.
                            val freq = Collections.frequency(integers, it[index].savedID)
                            it[index].total = freq
                            grouped.add(it[index])
                            count = 0
                        }
                    }
                    if (grouped.size == 0 && it.size > 0) {
                        it[0].apply {
                            conversation = "Conversation 1"
                            total = it.size
                        }
                        grouped.add(it[0])
                    }

                    ConversationHis = chatMessagesSub
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The main-thread block runs even if grouping threw, so whatever was collected so far
            // is shown.
            withContext(Dispatchers.Main) {
                try {
                    chatMessagesSub.clear()
                    chatMessagesSub.addAll(grouped)
                    // The cast works because mutableListOf creates an ArrayList on the JVM.
                    historyAdapter?.addList(
                        chatMessagesSub as ArrayList<ChatMessage>,
                        isAutoAdsRemoved, remoteAdDetail
                    )
                    // The empty state follows the raw input size, not the grouped size.
                    if ((chatMessages1?.size ?: 0) > 0) {
                        hideNoRecordFound()
                    } else {
                        showNoRecordFound()
                    }
                    showOrHideNativeAd()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        return chatMessagesSub
    }

    /**
     * Binds a Google Mobile Ads NativeAd into the layout: media is always hidden, and the icon,
     * body and call-to-action are hidden when missing. Assigning nativeAdview.nativeAd registers
     * the view with the ad.
     */
    private fun populateNativeAdOnView(nativeAd: NativeAd?) {
        nativeAd ?: return

        with(binding) {
            tvAdTitle.text = nativeAd.headline
            adMedia.visibility = View.GONE


            // Icon
            nativeAd.icon?.let { icon ->
                ivAdIcon.visibility = View.VISIBLE
                ivAdIcon.setImageDrawable(icon.drawable)
            } ?: run {
                ivAdIcon.visibility = View.GONE
            }


            // Body
            nativeAd.body?.let { body ->
                tvAdBody.text = body
            } ?: run {
                tvAdBody.visibility = View.GONE
            }

            // Call to Action
            if (nativeAd.callToAction != null) {
                btnAdCallToAction.visibility = View.VISIBLE
                btnAdCallToAction.text = nativeAd.callToAction
                nativeAdview.callToActionView = btnAdCallToAction
            } else {
                btnAdCallToAction.visibility = View.GONE
            }

            // Assign native ad container
            nativeAdview.setNativeAd(nativeAd)
            // After 300 ms the shimmer is hidden and the ad view revealed. Handler() posts to the
            // calling thread's looper, here the main thread.
            Handler().postDelayed({
                shimmerNative.shimmerRoot.visibility = View.GONE
                nativeAdview.visibility = View.VISIBLE
            }, 300)
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, so a premium state gained while the fragment was paused
        // hides the container when it returns.
        if (context?.isPremium() == true) {
            hide(binding.adSavedChats)
        }
    }
}
