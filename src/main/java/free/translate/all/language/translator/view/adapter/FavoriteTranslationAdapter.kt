/*
 * Shows saved favorite translations with multi-select in a RecyclerView, mirroring the chat
 * history adapter but wrapping FavoriteTable rows. addList wraps each row in a FavoriteItem and
 * redraws the list. Each item reports a type code that picks the row or ad layout and binds itself
 * to the matching holder. Check state lives on each row's isChek flag, with selCount kept in step
 * by setSelectItem. getSelectedItems and getAllItems read the rows back out.
 */
package free.translate.all.language.translator.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.ItemNativeAdInListBinding
import free.translate.all.language.translator.databinding.TranslationItemBinding
import free.translate.all.language.translator.model.BaseItem
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.view.ViewHolders.FavoriteHistoryViewHolder
import free.translate.all.language.translator.view.ViewHolders.NativeAdsHolder
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("NotifyDataSetChanged")
class FavoriteTranslationAdapter(
    var clickListener: ItemClickListener,
    var admobId: String,
    var facebook: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Running count of checked favorites; within this class only setSelectItem changes it.
     */
    var selCount: Int = 0
    /**
     * Resolved lazily from Koin on first access, through the KoinComponent interface.
     */
    val mainActivityViewModel: MainActivityViewModel by inject()

    /**
     * Loaded ads by the key each NativeAdsHolder reports; binding reads key 0.
     */
    private val adsMap = HashMap<Int, Any?>()
    /**
     * Items in display order, so an index here is the adapter position.
     */
    var list: ArrayList<BaseItem> = ArrayList()

    /**
     * Code 2 gets the favorite row; every other code, including 3 from NativeAdItem, gets the
     * native ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val binding =
                TranslationItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.translation_item, parent, false)
                )
            return FavoriteHistoryViewHolder(binding, clickListener)
        }
        val binding =
            ItemNativeAdInListBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_native_ad_in_list, parent, false)
            )
        // Each loaded ad is stored under the key the holder passes, not a fixed key.
        return NativeAdsHolder(binding, admobId, facebook) { key, nativeAd ->
            adsMap[key] = nativeAd
        }
    }

    /**
     * An ad item takes the ad cached at key 0, or null if nothing is stored there yet.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (item is NativeAdItem) {
            item.nativeAd = adsMap[0]
        }
        item.bind(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].itemType()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears the check flag on every favorite and redraws the whole list; ad entries are skipped.
     */
    fun unselectdAll() {
        list.forEach {
            if (it is FavoriteItem) {
                it.favoriteTable.isChek = false


            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the list with one FavoriteItem per row in the given order; a null list leaves it
     * empty, and a row whose wrapping throws is skipped.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(
        translationList: ArrayList<FavoriteTable>?,
        isAdsRemove: Boolean,
        remoteAdDetails: RemoteAdDetails
    ) {
        list.clear()
        translationList?.forEachIndexed { index, item ->
            try {
                list.add(FavoriteItem(item))
            } catch (e: Exception) {

            }
        }
        notifyDataSetChanged()
    }

    /**
     * The holder cast holds because view type 2 always creates a FavoriteHistoryViewHolder.
     */
    private class FavoriteItem(var favoriteTable: FavoriteTable) : BaseItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as FavoriteHistoryViewHolder).bindData(favoriteTable, position)
        }

        override fun itemType(): Int {
            return 2

        }
    }

    /**
     * Ad row whose nativeAd is replaced from adsMap each time it is bound.
     */
    private class NativeAdItem(var priority: Int, var nativeAd: Any?) : BaseItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NativeAdsHolder).setData(nativeAd, priority, position)
        }


        override fun itemType(): Int {
            return 3
        }
    }

    /**
     * Returns the checked favorites in list order, or an empty list when none are checked.
     */
    fun getSelectedItems(): List<FavoriteTable> {
        val selectedItems = ArrayList<FavoriteTable>()
        list.forEach {
            if (it is FavoriteItem) {
                if (it.favoriteTable.isChek) {
                    selectedItems.add(it.favoriteTable)

                }

            }
        }

        return selectedItems
    }

    /**
     * Returns every favorite regardless of check state, in list order; each call also redraws the
     * whole list through notifyDataSetChanged.
     */
    fun getAllItems(): List<FavoriteTable> {
        val allItems = ArrayList<FavoriteTable>()
        list.forEach {
            if (it is FavoriteItem) {
                allItems.add(it.favoriteTable)
            }
        }
        notifyDataSetChanged()
        return allItems
    }


    /**
     * The position must hold a FavoriteItem or the cast throws; e.g. a checked row with selCount 1
     * becomes unchecked and selCount drops to 0.
     */
    fun setSelectItem(position: Int) {
        val item = list[position] as FavoriteItem
        if (item.favoriteTable.isChek) {
            selCount--
            item.favoriteTable.isChek = false
        } else {
            selCount++
            item.favoriteTable.isChek = true
        }
        notifyItemChanged(position)
    }
}
