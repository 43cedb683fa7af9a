/*
 * Shows the saved favourite translations in a list and manages the ad slots around it.
 * updateFragmentData asks MainActivityViewModel for every favourite, hands the list to
 * FavoriteTranslationAdapter and then sets the empty-state view, the toolbar delete icon and both
 * ad areas from the list size. Clicks come back through ItemClickListener. A long press starts a
 * support action mode that is shared through MainActivity.actionMode; after that, taps toggle
 * selection and the menu item deletes the selected rows, while a plain tap opens the record on the
 * home tab. Ad flags observed from the view model are read at refresh time, so a change reaches
 * the adapter only on the next refresh.
 */
package free.translate.all.language.translator.view.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.hm.admanagerx.AdConfigManager
import com.hm.admanagerx.AdsManagerX
import com.hm.admanagerx.isOnline
import com.hm.admanagerx.isPremium
import com.hm.admanagerx.experiments.hide
import com.hm.admanagerx.experiments.show

import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.FrgHistoryBinding
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.util.DialogueUtil2
import free.translate.all.language.translator.util.isAlive
import free.translate.all.language.translator.view.activity.MainActivity
import free.translate.all.language.translator.view.adapter.FavoriteTranslationAdapter
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

class FavouriteFragment : Fragment(), ItemClickListener {

    /**
     * Held as Any and drawn only when it is a Google NativeAd; showOrHideNativeAd compares it with
     * null to choose between hiding and populating the inline ad view.
     */
    private var nativeAd: Any? = null
    private var interstitialAd: Any? = null

    /**
     * Bound in onCreateView; every method that touches views relies on that having run first.
     */
    lateinit var binding: FrgHistoryBinding

    val mainActivityViewModel: MainActivityViewModel by activityViewModel()

    var isAutoAdsRemoved: Boolean = false
    /**
     * Passed to the adapter with each list in updateFragmentData and replaced whenever the
     * Favorite_List_Native observer fires.
     */
    var remoteAdDetail = RemoteAdDetails()
    /**
     * Overwritten only by non-null values from Favorite_Empty_Native; otherwise it keeps its
     * default RemoteAdDetails.
     */
    var emptyFavoriteNativeAdConfig = RemoteAdDetails()

    private val TAG = javaClass.simpleName
    var recordID: String = ""
    var isPause = true
    var selectedItemPos: Int = 0

    /**
     * True from onCreateActionMode until deleteItems or onDestroyActionMode; while it is true,
     * onItemClick toggles selection instead of navigating.
     */
    internal var isMultipleSelActivate = false

    var historyAdapter: FavoriteTranslationAdapter? = null
    /**
     * Latest list from the view model; showOrHideNativeAd uses its size to decide whether the
     * inline ad may show.
     */
    var translationTables: ArrayList<FavoriteTable>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        binding = FrgHistoryBinding.bind(inflater.inflate(R.layout.frg_history, null))
        val runtime = Runtime.getRuntime()
        runtime.freeMemory()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("Home_favorite").i("Home favorite view")
        // Requested before the observers below register, so if the callback arrives first, the
        // adapter gets the default ad values.
        updateFragmentData()

        mainActivityViewModel.Favorite_Empty_Native().observe(viewLifecycleOwner) {
            if (it != null) {
                emptyFavoriteNativeAdConfig = it
            }
        }

        mainActivityViewModel.Favorite_List_Native().observe(viewLifecycleOwner) {
            remoteAdDetail = it
        }

        // Each change to the flag re-evaluates the inline ad at once, not only on the next list
        // refresh.
        mainActivityViewModel.isAutoAdsRemoved().observe(viewLifecycleOwner) {
            isAutoAdsRemoved = it
            showOrHideNativeAd()
        }

        // The callback reaches the list through historyAdapter?., so a result that arrives before
        // the adapter is created here is not shown.
        initAndSetAdapter()
    }

    /**
     * Only hides the shimmer placeholder; no ad is requested here.
     */
    fun loadAdsOnFragmentVisible() {
        binding.shimmerNative.shimmerRoot.visibility = View.GONE
    }

    /**
     * The checks run in order. Ads switched off or not allowed hides everything. More than two
     * favourites hides the inline ad. A missing ad with hideOnFail hides the shimmer and the ad
     * view. Otherwise a loaded NativeAd is drawn. With 3 favourites the second check returns and
     * the ad stays hidden; with 2 it can show.
     */
    private fun showOrHideNativeAd(hideOnFail: Boolean = false) {
        Log.i(TAG, "showOrHideNativeAd: $nativeAd")
        if (isAutoAdsRemoved || !mainActivityViewModel.canRequestAds()) {
            binding.shimmerNative.shimmerRoot.visibility = View.GONE
            binding.nativeAdview?.visibility = View.GONE
            binding.fbNativeAdContainer?.visibility = View.GONE
            return
        }

        if (translationTables != null && translationTables?.size!! > 2) {
            binding.nativeAdview?.hide()
            binding.fbNativeAdContainer?.visibility = View.GONE
            binding.shimmerNative.shimmerRoot.visibility = View.GONE
            return
        }

        // hideOnFail defaults to false and no call in this class passes true; this path leaves
        // fbNativeAdContainer unchanged.
        if (nativeAd == null && hideOnFail) {
            binding.shimmerNative.shimmerRoot.visibility = View.GONE
            binding.nativeAdview?.visibility = View.GONE
            return
        }

        if (nativeAd != null) {
            if (nativeAd is com.google.android.gms.ads.nativead.NativeAd) {
                populateNativeAdOnView(nativeAd as NativeAd)
            }
        }
    }


    fun initAndSetAdapter() {
        historyAdapter = FavoriteTranslationAdapter(this, "", "")
        binding.rc.itemAnimator = DefaultItemAnimator()
        binding.rc.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rc.adapter = historyAdapter
        // Runs once per view from onViewCreated; each call adds one more divider decoration.
        binding.rc.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
    }

    /**
     * In selection mode the tap toggles pos and retitles the action mode; otherwise the record is
     * loaded by id and the home tab opens.
     */
    override fun onItemClick(pos: Int, recordId: String) {
        recordID = recordId
        selectedItemPos = pos
        if (isMultipleSelActivate) {
            historyAdapter?.setSelectItem(pos)
            addIncrementActionMode()
        } else {
            navigateToHomeFragment(pos, recordId)
        }
    }

    override fun onLongClick(view: View?, pos: Int) {
        // The count is reset before the mode starts, so after onCreateActionMode selects the
        // pressed row the title counts from that item.
        historyAdapter!!.selCount = 0
        val appCompatActivity = context as AppCompatActivity
        appCompatActivity.startSupportActionMode(object : ActionMode.Callback {


            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                hideActionBar()
                // Stored on MainActivity so that deleteItems and addIncrementActionMode can finish
                // or retitle the same mode.
                MainActivity.actionMode = mode
                activity!!.menuInflater.inflate(R.menu.contextual_menu, menu)
                isMultipleSelActivate = true
                historyAdapter!!.setSelectItem(pos)
                addIncrementActionMode()
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

                // Returning false reports that the menu was not changed.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                Timber.tag("FavFrg_delete").i("History fragment delete history items")
                deleteItems()
                return false
            }

            // Runs both on finish() from deleteItems and on user dismissal, restoring the toolbar
            // and clearing the selection either way.
            override fun onDestroyActionMode(mode: ActionMode) {
                showActionBar()
                isMultipleSelActivate = false
                historyAdapter!!.unselectdAll()
                historyAdapter!!.selCount = 0
            }
        })
    }


    private fun deleteItems() {
        historyAdapter!!.selCount = 0
        isMultipleSelActivate = false
        // The selected items are read here, before finish() below triggers onDestroyActionMode,
        // which unselects everything. The list reloads only in the completion callback.
        mainActivityViewModel.clearFavTranslationHistory(historyAdapter!!.getSelectedItems()) { updateFragmentData() }
        if (MainActivity.actionMode != null) {

            MainActivity.actionMode!!.finish()
        }
        DialogueUtil2.showSnakBar(binding.rc, getString(R.string.item_deleted))
    }

    fun clearHistory() {
        // Every adapter item is sent for removal; the empty state is shown at once, before the
        // callback's refresh confirms the empty list.
        mainActivityViewModel.clearFavTranslationHistory(historyAdapter!!.getAllItems()) { updateFragmentData() }
        showNoRecordFound()
        DialogueUtil2.showSnakBar(
            binding.root,
            getString(R.string.clearing_history)
        )
    }

    private fun addIncrementActionMode() {
        if (MainActivity.actionMode != null) {
            // Produces, for example, "3" followed directly by the selected string, with no
            // separator added.
            MainActivity.actionMode?.title = "${historyAdapter?.selCount}" + getString(R.string.selected)
        }
    }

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

    private fun navigateToHomeFragment(pos: Int, recordId: String) {
        mainActivityViewModel.getFavoriteTranslationById(recordId) {
            val intent = Intent().apply {
                putExtra("itemPos", pos)
                // The callback value is cast to Parcelable; a value that does not implement it
                // throws ClassCastException.
                putExtra("translation", it as Parcelable)
                putExtra("intentType", "favorite")
            }
            // If the fragment is detached when the lookup returns, no navigation happens.
            if (activity != null) (activity as MainActivity).selectHomeTab(intent)
        }
    }


    private fun hideNoRecordFound() {
        binding.noRecordContainer.visibility = View.GONE
    }

    private fun showNoRecordFound() {
        binding.noRecordContainer.visibility = View.VISIBLE
        binding.adFavFrame.hide()
    }

    /**
     * Shows a toast each time the hint is read, then returns the default value.
     */
    override fun getUserVisibleHint(): Boolean {
        Toast.makeText(context?.applicationContext, "visible", Toast.LENGTH_SHORT).show()
        return super.getUserVisibleHint()
    }

    fun updateFragmentData() = isAlive {
        Log.i(TAG, "updateFragmentData: ")
        mainActivityViewModel.getAllFavTranslationList { translationTables ->
            this@FavouriteFragment.translationTables = translationTables
            historyAdapter?.addList(translationTables, isAutoAdsRemoved, remoteAdDetail)
            // A null or empty list takes the else branch: the delete icon is hidden, the empty
            // state is shown, and no favourites ad is loaded.
            if (this@FavouriteFragment.translationTables != null && this@FavouriteFragment.translationTables!!.size > 0) {
                if (activity != null) {
                    (activity as MainActivity?)!!.showMenuItem(R.id.del)
                }
                hideNoRecordFound()
                loadOrShowFavNativeAd()
                showOrHideNativeAd()
            } else {
                if (activity != null) {
                    (activity as MainActivity?)!!.hideMenuItem(R.id.del)
                }
                showNoRecordFound()
                showOrHideNativeAd()
            }
        }
    }

    private fun loadOrShowFavNativeAd() {
        // Skips ads for premium users, when offline, or when auto ads are removed; a null context
        // skips the first two checks instead of hiding.
        if ((context != null && isPremium(context!!)) || (context != null && !isOnline(context!!)) || isAutoAdsRemoved) {
            Log.i(TAG, "loadOrShowFavNativeAd: Either User is premium or no internet")
            binding.adFavFrame.hide()
            return
        }
        binding.adFavFrame.show()
        // A cached ad is shown directly. Otherwise a load tied to viewLifecycleOwner starts, and
        // the frame is hidden from either of the last two callbacks.
        if (AdsManagerX.isNativeAdLoaded(AdConfigManager.FAV_NATIVE_AD)) {
            AdsManagerX.showNativeAd(AdConfigManager.FAV_NATIVE_AD, binding.adFavFrame)
            return
        } else {
            AdsManagerX.loadNativeAd(viewLifecycleOwner, AdConfigManager.FAV_NATIVE_AD, binding.adFavFrame, {}, { binding.adFavFrame.hide() }) {
                binding.adFavFrame.hide()
            }
        }
    }

    private fun populateNativeAdOnView(it: NativeAd?) {
        if (it == null) {
            return
        }
        if (binding.root != null) {

            binding.tvAdTitle?.text = it.headline

            // The media view is always hidden; only the icon, headline, body and call to action
            // are shown.
            binding.adMedia.visibility = View.GONE


            if (it.icon == null) {
                binding.ivAdIcon.visibility = View.GONE
            } else {
                binding.ivAdIcon.visibility = View.VISIBLE
                binding.ivAdIcon.setImageDrawable(it.icon!!.drawable)
            }

            if (it.body != null) {
                binding.tvAdBody.text = it.body
            } else {
                // Unlike the icon and button, the body view is never set back to VISIBLE here.
                binding.tvAdBody.visibility = View.GONE
            }

            if (it.callToAction == null) {
                binding.btnAdCallToAction.visibility = View.GONE
            } else {
                binding.btnAdCallToAction.visibility = View.VISIBLE
                binding.btnAdCallToAction.text = it.callToAction
                // Registering the button as callToActionView lets the ad SDK handle its clicks;
                // setNativeAd follows once the assets are set.
                binding.nativeAdview.callToActionView = binding.btnAdCallToAction
            }
            binding.nativeAdview.setNativeAd(it)
            // The 300 ms delay keeps the shimmer visible briefly before the populated ad view
            // replaces it; Handler() binds to the calling thread's looper.
            Handler().postDelayed({
                binding.shimmerNative.shimmerRoot.visibility = View.GONE
                binding.nativeAdview.visibility = View.VISIBLE
            }, 300)

        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
        // isPause starts true and flips on every resume and pause.
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: ")
        isPause = true
    }
}
