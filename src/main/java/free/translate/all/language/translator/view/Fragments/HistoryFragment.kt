/*
 * Shows the saved translation history as a list, lets the user open an entry in the home tab or
 * long-press to pick several and delete them, and manages the native ad areas around the list.
 * Data comes from the activity-scoped MainActivityViewModel: updateFragmentData fetches all
 * translations, reverses them, passes them to TranslationHistoryAdapter and then toggles the
 * empty-state view, menu icons and ads. Row taps and long presses come back through
 * ItemClickListener. Selection state is split between isMultipleSelActivate and the adapter's
 * selCount and selectedItems, while the open contextual mode is kept on MainActivity.actionMode.
 * The binding must be inflated in onCreateView before onViewCreated starts the data load, the ad
 * observers and the adapter setup.
 */
package free.translate.all.language.translator.view.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.nativead.NativeAd
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.experiments.hide
import com.hm.admanagerx.experiments.show
import com.hm.admanagerx.isOnline
import com.hm.admanagerx.isPremium

import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.FrgHistoryBinding
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.util.DialogueUtil2
import free.translate.all.language.translator.util.isAlive
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.adapter.TranslationHistoryAdapter
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

class HistoryFragment : Fragment(), ItemClickListener {
    lateinit var binding: FrgHistoryBinding
    val mainActivityViewModel: MainActivityViewModel by activityViewModel()
    /**
     * Holds the list in reversed order after each reload; its size decides whether the in-layout
     * native ad block stays hidden.
     */
    internal var translationTables: ArrayList<TranslationTable>? = null
    /**
     * True only while the contextual action mode is open, and switches onItemClick from opening an
     * entry to toggling its selection.
     */
    internal var isMultipleSelActivate: Boolean = false
    internal var historyAdapter: TranslationHistoryAdapter? = null
    private val TAG = javaClass.simpleName
    /**
     * Position and id of the most recently clicked row, overwritten on every tap.
     */
    var selectedItemPos = 0
    var recordID: String = ""
    var remoteAdDetail: RemoteAdDetails = RemoteAdDetails()
    private var nativeAd: Any? = null
    private var interstitialAd: Any? = null
    var isAutoAdsRemoved: Boolean = false
    /**
     * Only replaced by non-null emissions, so the default RemoteAdDetails remains until a config
     * arrives.
     */
    var emptyHistoryNativeAdConfig: RemoteAdDetails = RemoteAdDetails()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Returning null here means the framework does not call onViewCreated for this instance.
        if (activity == null || requireActivity().isFinishing) {
            return null
        }
        binding = FrgHistoryBinding.bind(inflater.inflate(R.layout.frg_history, null))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Home_history").i("Home history view")
        // The load starts before the adapter exists; its callback reaches the adapter through a
        // null-safe call, and the adapter is created at the end of this method.
        updateFragmentData()
        mainActivityViewModel.History_List_Native().observe(viewLifecycleOwner) { remoteConfig ->
            remoteAdDetail = remoteConfig
        }
        // Each emission stores the flag and re-evaluates the in-layout native ad views at once.
        mainActivityViewModel.isAutoAdsRemoved().observe(viewLifecycleOwner) {
            isAutoAdsRemoved = it
            showOrHideNativeAd()
        }
        mainActivityViewModel.History_Empty_Native().observe(viewLifecycleOwner) { remoteConfig ->
            if (remoteConfig != null) {
                emptyHistoryNativeAdConfig = remoteConfig
            }
        }
        initAndSetAdapter()

    }

    fun loadAdsOnFragmentVisible() {
        binding.shimmerNative.shimmerRoot.visibility = View.GONE
    }

    /**
     * With ads allowed and more than two entries, for example 3, the shimmer, ad view and
     * container are all hidden and the method returns. With zero to two entries, a held NativeAd
     * is drawn, or the views are hidden when hideOnFail is set and no ad is held. Removed ads
     * always hide everything.
     */
    private fun showOrHideNativeAd(hideOnFail: Boolean = false) {
        if (!isAutoAdsRemoved) {
            if (translationTables != null && translationTables!!.size > 2) {
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdview?.visibility = View.GONE
                binding.fbNativeAdContainer?.visibility = View.GONE
                return
            }
            if (nativeAd == null && hideOnFail) {
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdview?.visibility = View.GONE
            } else if (nativeAd != null && nativeAd is NativeAd) {
                populateNativeAdOnView(nativeAd as NativeAd?)
            }
        } else {
            binding.shimmerNative.shimmerRoot.visibility = View.GONE
            binding.nativeAdview?.visibility = View.GONE
            binding.fbNativeAdContainer?.visibility = View.GONE
        }
    }

    /**
     * The fragment is passed as the listener, so rows call back into onItemClick and onLongClick.
     */
    fun initAndSetAdapter() {
        historyAdapter = TranslationHistoryAdapter(
            this,
            getString(R.string.history_list_native),
            ""
        )
        binding.rc?.apply {
            adapter = historyAdapter
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    activity, DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    fun hideNoRecordFound() {
        binding.noRecordContainer?.visibility = View.GONE

    }

    fun showNoRecordFound() {
        binding.noRecordContainer?.visibility = View.VISIBLE
        // The empty state also hides the history ad frame that loadOrShowHistoryNativeAd shows for
        // a non-empty list.
        binding.adHistoryFrame.hide()
    }

    override fun onItemClick(pos: Int, recordId: String) {
        recordID = recordId
        selectedItemPos = pos
        // In selection mode a tap toggles that row and refreshes the count in the action mode
        // title instead of opening it.
        if (isMultipleSelActivate) {
            historyAdapter!!.setSelectItem(pos)
            addIncrementActionMode()
        } else {
            navigateToHomeScreen(pos, recordId)
        }
    }

    private fun navigateToHomeScreen(pos: Int, recordId: String) {
        // The entry is fetched by id and delivered in a callback. The Intent carries "itemPos" and
        // "translation", then setHomeFragment adds "intentType" and hands it to MainActivity.
        mainActivityViewModel.getTranslationById(recordId) {
            Intent().run {
                putExtra("itemPos", pos)
                putExtra("translation", it)
                (this)
            }.apply {
                setHomeFragment(this)
            }
        }

    }

    override fun onLongClick(view: View?, pos: Int) {
        // The count is reset before the mode starts, and the pressed row is selected inside
        // onCreateActionMode.
        historyAdapter!!.selCount = 0
        (context as AppCompatActivity).startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                hideActionBar()
                // Stored on MainActivity so addIncrementActionMode and deleteItems can update or
                // finish the same mode later.
                MainActivity.actionMode = mode
                activity?.getMenuInflater()?.inflate(R.menu.contextual_menu, menu)
                isMultipleSelActivate = true
                historyAdapter?.setSelectItem(pos)
                addIncrementActionMode()

                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning false tells the framework the menu was not changed.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                Timber.tag("HistryFrg_delete").i("History fragment delete history items")


                // Every contextual menu item leads to deletion, because the clicked item is not
                // checked.
                deleteItems()
                return false
            }

            // Runs when the mode finishes, whether from deleteItems or a user dismissal. It
            // restores the toolbar, leaves selection mode and clears the adapter selection.
            override fun onDestroyActionMode(mode: ActionMode) {
                showActionBar()
                isMultipleSelActivate = false
                historyAdapter!!.unselectdAll()
                historyAdapter!!.selCount = 0
            }
        })
    }

    private fun addIncrementActionMode() {
        // The count is placed directly before the string resource, with no separator added here.
        if (MainActivity.actionMode != null) MainActivity.actionMode!!.title =
            "${historyAdapter?.selCount}" + getString(R.string.selected)
    }

    private fun deleteItems() {
        historyAdapter!!.selCount = 0
        isMultipleSelActivate = false
        // The list reloads in the callback after deletion, while the mode is finished and the
        // snackbar shown right away, without waiting for it.
        mainActivityViewModel.clearTranslationHistory(
            historyAdapter!!.getSelectedItems()
        ) { updateFragmentData() }
        MainActivity.actionMode?.finish()
        DialogueUtil2.showSnakBar(binding.rc!!, getString(R.string.item_deleted))

    }

    fun setHomeFragment(it: Intent?) {
        // Tags the intent so MainActivity can tell it came from history; a null intent gets no
        // extra.
        it?.putExtra("intentType", "history")
        if (activity != null) (activity as MainActivity).selectHomeTab(it!!)


    }

    fun clearHistory() {
        // Deletes every adapter item. The empty state is shown immediately instead of waiting for
        // the reload callback.
        mainActivityViewModel.clearTranslationHistory(historyAdapter!!.getAllItems()) {
            updateFragmentData()
        }
        showNoRecordFound()

        DialogueUtil2.showSnakBar(binding.root, getString(R.string.clearing_history))
    }

    override fun getUserVisibleHint(): Boolean {
        return super.getUserVisibleHint()
    }

    fun updateFragmentData() {
        // The reload runs inside the imported isAlive helper.
        isAlive {
            mainActivityViewModel.getAllTranslationList {
                translationTables = it
                // Reversed in place, so the adapter receives the view model's order backwards.
                translationTables?.reverse()
                historyAdapter?.addList(translationTables, isAutoAdsRemoved, remoteAdDetail)
                // The save icon is hidden on every reload, and the delete icon is shown only when
                // the list is non-empty.
                if (activity != null) (activity as MainActivity).hideMenuItem(R.id.save)
                if (it != null && it.isNotEmpty()) {
                    if (activity != null) (activity as MainActivity).showMenuItem(R.id.del)
                    hideNoRecordFound()
                    loadOrShowHistoryNativeAd()
                    showOrHideNativeAd()

                } else {
                    if (activity != null) (activity as MainActivity).hideMenuItem(R.id.del)
                    showNoRecordFound()
                    showOrHideNativeAd()
                }
            }
        }
    }

    private fun loadOrShowHistoryNativeAd() {
        // A null context counts as not premium and as online, so only an explicit premium flag, an
        // explicit offline state or removed ads skip the ad.
        if ((context?.isPremium() != true) && (context?.isOnline() != false) && !isAutoAdsRemoved) {
            binding.adHistoryFrame.show()
            // An ad already loaded under the same key is shown instead of starting a new request.
            if (AdsManagerX.isNativeAdLoaded(AdConfigManager.HISTORY_NATIVE_AD)) {
                AdsManagerX.showNativeAd(
                    AdConfigManager.HISTORY_NATIVE_AD, // Use same key as in load call
                    binding.adHistoryFrame
                )
            } else {

                // The request is tied to the view lifecycle owner, and closing or failing hides
                // the frame again.
                AdsManagerX.loadNativeAd(
                    lifecycleOwner = viewLifecycleOwner,
                    key = AdConfigManager.HISTORY_NATIVE_AD,
                    adContainer = binding.adHistoryFrame,
                    onAdLoaded = {
                    },
                    onAdClosed = {
                        binding.adHistoryFrame.hide()

                    },
                    onAdFailed = {
                        binding.adHistoryFrame.hide()

                    }

                )
            }
        } else {
            binding.adHistoryFrame.hide()

            Log.i(TAG, "loadOrShowFavNativeAd: Either User is premium or no internet")
        }
    }

    fun showActionBar() {
        if (activity != null) (activity as MainActivity).showActionBar()
    }

    fun hideActionBar() {
        if (activity != null) (activity as MainActivity).hideActionBar()
    }

    /**
     * Fills the Google Mobile Ads view from the ad's assets. The headline is always set and the
     * media view always hidden, while the icon and call-to-action are shown only when present.
     */
    private fun populateNativeAdOnView(nativeAd: NativeAd?) {
        if (nativeAd == null) {
            return
        }
        if (binding.root == null) {
            return
        }
        binding.apply {
            tvAdTitle.text = nativeAd.headline

            adMedia.visibility = View.GONE
            if (nativeAd.icon == null) {
                ivAdIcon.visibility = View.GONE
            } else {
                ivAdIcon.visibility = View.VISIBLE
                ivAdIcon.setImageDrawable(nativeAd.icon?.drawable)
            }
            if (nativeAd.body == null) {
                tvAdBody.visibility = View.GONE
            } else {
                tvAdBody.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                btnAdCallToAction.visibility = View.GONE
            } else {
                btnAdCallToAction.visibility = View.VISIBLE
                btnAdCallToAction.text = nativeAd.callToAction
                // Registering the button as the call-to-action view before setNativeAd lets the ad
                // view associate clicks on it with the ad.
                nativeAdview.callToActionView = btnAdCallToAction
            }
            nativeAdview.setNativeAd(nativeAd)


            // After a 300 ms delay the filled ad view is shown and the shimmer placeholder hidden.
            Handler().postDelayed({
                nativeAdview.visibility = View.VISIBLE
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
            }, 300)
        }

    }

    override fun onResume() {

        super.onResume()
    }
}
