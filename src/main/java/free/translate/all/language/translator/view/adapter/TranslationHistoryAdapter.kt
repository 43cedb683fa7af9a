/*
 * Feeds a RecyclerView with translation-history rows and native ad slots, all held as BaseItem
 * entries in one list whose itemType picks the holder to inflate and how each entry binds itself.
 * addList rebuilds that list from TranslationTable records, then either redraws everything or
 * dispatches a DiffUtil result against the previous records. Selection lives in each record's
 * isChek flag, which setSelectItem toggles per row and getSelectedItems reads back. A native ad
 * loaded by any ad holder is cached and handed to every ad item at bind time.
 */
package free.translate.all.language.translator.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.DiffUtilTranslationHistory
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.ItemNativeAdInListBinding
import free.translate.all.language.translator.databinding.TranslationItemBinding
import free.translate.all.language.translator.it.itHolders.TranslationHistoryViewHolder
import free.translate.all.language.translator.model.BaseItem
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.view.ViewHolders.NativeAdsHolder
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * clickListener goes to every translation row holder, and admobId and facebook are passed
 * unchanged to every ad holder.
 */
class TranslationHistoryAdapter(
    var clickListener: ItemClickListener,
    var admobId:String,
    var facebook:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Previous record list, used as the old side of the diff; while it is null, addList falls back
     * to a full redraw.
     */
    var oldList: List<TranslationTable>? = null
   /**
    * Running count of rows toggled by setSelectItem; each toggle moves it by one, so selecting and
    * then deselecting the same row leaves it where it began.
    */
   var selCount:Int=0
    val mainActivityViewModel: MainActivityViewModel by inject()
    var list: ArrayList<BaseItem> = ArrayList<BaseItem>()
    /**
     * Single-slot ad cache: the load callback always writes key 0, and onBindViewHolder always
     * reads key 0.
     */
    private val adsMap = HashMap<Int, Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 2 comes from TranslationItem; every other value, including 3 from
        // NativeAdItem, gets an ad holder.
        return when (viewType) {
            2 -> {
                val binding = TranslationItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.translation_item, parent, false)
                )
                TranslationHistoryViewHolder(binding, clickListener)
            }
            else -> {
                val binding = ItemNativeAdInListBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_native_ad_in_list, parent, false)
                )
                NativeAdsHolder(
                    binding,
                    admobId,
                    facebook,
                    callback = { position, ad ->
                        // All native ad slots share one cached ad under key 0
                       adsMap[0] = ad
                    },
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The cached ad is copied into the item on every bind, so an ad that finishes loading
        // after the item was created still reaches later rebinds; until then the value is null.
        if (item is NativeAdItem) {
            item.nativeAd = adsMap[0]
        }
        item.bind(holder, position)
    }

    override fun getItemViewType(position: Int): Int = list[position].itemType()
    override fun getItemCount(): Int = list.size

    /**
     * Clears the flag on every record and redraws all rows; ad entries are skipped.
     */
    fun unselectdAll(){
        for (item in list){
            if (item is TranslationItem){
                item.translationTable.isChek=(false)
            }
        }
        notifyDataSetChanged()
    }

    fun addList(
        translationList: java.util.ArrayList<TranslationTable>?,
        isAdsRemove: Boolean,
        remoteAdDetails
        : RemoteAdDetails
    ) {
       // Old entries are dropped on every call, even when translationList is null, which leaves
       // the list empty.
       list.clear()
        if (translationList != null) {
            if (oldList == null) {
                finalizeList(translationList, isAdsRemove, remoteAdDetails)
                notifyDataSetChanged()
            } else {
                // The diff is computed between the previous and new records before the list is
                // rebuilt. It is dispatched only after finalizeList, so the rows it rebinds read
                // the new contents.
                val diffResult = DiffUtil.calculateDiff(
                    DiffUtilTranslationHistory(
                        oldList!!,translationList
                    )
                )
                finalizeList(
                    translationList, isAdsRemove, remoteAdDetails
                )
                diffResult.dispatchUpdatesTo(this@TranslationHistoryAdapter)
                oldList = translationList
            }

        } else {
            notifyDataSetChanged()
        }

    }
    private fun finalizeList(
        translationList: java.util.ArrayList<TranslationTable>,
        isAdsRemove: Boolean,
        remoteAdDetails: RemoteAdDetails?
    ) {

        // Wraps the records in input order, so a record's index in translationList is its adapter
        // position; an entry that throws while being wrapped is left out.
        for (item in translationList) {
            try {

                list.add(TranslationItem(item))

            } catch (ex: Exception) {
            }
        }
    }

    private class TranslationItem(var translationTable: TranslationTable) : BaseItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TranslationHistoryViewHolder).bindData(translationTable, position)
        }
        override fun itemType(): Int = 2
    }
    private class NativeAdItem(var priority:Int,var nativeAd: Any?) : BaseItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NativeAdsHolder).setData(nativeAd,priority, position)
        }
        override fun itemType(): Int = 3
    }

    /**
     * Collects records whose isChek flag is set, in list order; ad entries are never included.
     */
    fun getSelectedItems(): List<TranslationTable> {
        val selectedItems = mutableListOf<TranslationTable>()
        for (item in list) {
            if (item is TranslationItem) {
                if (item.translationTable.isChek) {
                    selectedItems.add(item.translationTable)
                }
            }
        }
        return selectedItems
    }

    /**
     * Returns every record in list order and also triggers a full redraw.
     */
    fun getAllItems(): List<TranslationTable> {
        val selectedItems = mutableListOf<TranslationTable>()
        for (item in list) {
            if (item is TranslationItem) {
                selectedItems.add(item.translationTable)

            }

        }
        notifyDataSetChanged()

        return selectedItems
    }
    /**
     * Toggles the record at position and moves selCount by one in the same direction, then redraws
     * only that row. The position must hold a TranslationItem, because the cast throws for an ad
     * entry.
     */
    fun setSelectItem(position:Int) {
        val data = (list[position] as TranslationItem)
        if (data.translationTable.isChek) {
            selCount--
            data.translationTable.isChek=(false)
        } else {
            selCount++
            data.translationTable.isChek=(true)
        }
        notifyItemChanged(position)
    }


}
