/*
 * Shows a list of chat messages with multi-select in a RecyclerView, choosing each row's layout
 * from a type code the item supplies. addList replaces the items with ChatItem wrappers around
 * each ChatMessage and redraws the list. getItemViewType asks each item for its code,
 * onCreateViewHolder inflates the chat row for code 2 and the native ad row otherwise, and
 * onBindViewHolder lets the item bind itself to the holder. Selection lives on each message's
 * isChek flag, with selCount kept in step by setSelectItem, and getSelectedItems collects the
 * checked messages.
 */
package free.translate.all.language.translator.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.ItemNativeAdInListBinding
import free.translate.all.language.translator.databinding.TranslationItemConverBinding
import free.translate.all.language.translator.model.BaseItem
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.view.ViewHolders.ChatHistoryViewHolder
import free.translate.all.language.translator.view.ViewHolders.NativeAdsHolder

import org.koin.core.component.KoinComponent

@SuppressLint("NotifyDataSetChanged")
class ConversationHistoryAdapter(
    var clickListener: ItemClickListener,
    var admobId: String,
    var facebook: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Running count of checked messages; within this class only setSelectItem changes it.
     */
    var selCount: Int = 0
    /**
     * Items in display order, so an index here is the adapter position; each entry supplies its
     * own view type and binding.
     */
    var list: ArrayList<BaseItem> = ArrayList()
    /**
     * Loaded ad objects by integer key, filled by the NativeAdsHolder callback and read at key 0
     * when an ad row is bound.
     */
    private val adsMap = HashMap<Int, Any?>()

    /**
     * Any viewType other than 2 falls through to the ad layout, so type 3 from NativeAdItem and
     * any unknown code both get a NativeAdsHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val binding =
                TranslationItemConverBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.translation_item_conver, parent, false)
                )
            return ChatHistoryViewHolder(binding, clickListener)
        }
        val binding =
            ItemNativeAdInListBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_native_ad_in_list, parent, false)
            )
        // Every loaded native ad is cached under key 0
        return NativeAdsHolder(binding, admobId, facebook) { key, nativeAd ->
            adsMap[0] = nativeAd
        }
    }

    /**
     * An ad item takes whatever is cached at key 0 before binding, which is null until some holder
     * has reported a loaded ad.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (item is NativeAdItem) {
            item.nativeAd = adsMap[0]
        }
        item.bind(holder, position)
    }

    /**
     * ChatItem returns 2 and NativeAdItem returns 3; onCreateViewHolder picks the layout from this
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].itemType()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears the check flag on every chat message and redraws the whole list; ad entries are
     * skipped.
     */
    fun unselectdAll() {
        list.forEach {
            if (it is ChatItem) {
                it.chatTable.isChek = false


            }
        }
        notifyDataSetChanged()
    }

    /**
     * The position must hold a ChatItem or the cast throws; e.g. tapping an unchecked row with
     * selCount 2 checks it and raises selCount to 3, and tapping it again brings it back to 2.
     */
    fun setSelectItem(position: Int) {
        val item = list[position] as ChatItem
        if (item.chatTable.isChek) {
            selCount--
            item.chatTable.isChek = false


        } else {
            selCount++
            item.chatTable.isChek = true


        }
        notifyItemChanged(position)
    }

    /**
     * Rebuilds the list with one ChatItem per message in the given order; a null list leaves the
     * adapter empty, and a message whose wrapping throws is skipped.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addList(
        translationModels: ArrayList<ChatMessage>?,
        isAdsRemove: Boolean,
        remoteAdDetails: RemoteAdDetails,
    ) {
        list.clear()
        translationModels?.forEachIndexed { index, conversationLanguage ->
            try {
                list.add(ChatItem(conversationLanguage))
            } catch (e: Exception) {

            }

        }
        notifyDataSetChanged()
    }

    /**
     * The holder cast holds because view type 2 always creates a ChatHistoryViewHolder.
     */
    private class ChatItem(var chatTable: ChatMessage) : BaseItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ChatHistoryViewHolder).bindData(chatTable, position)
        }

        override fun itemType(): Int {
            return 2
        }
    }

    /**
     * Ad row; priority is passed to the holder, and nativeAd is overwritten from adsMap on every
     * bind.
     */
    private class NativeAdItem(var priority: Int, var nativeAd: Any?) :
        BaseItem() {
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as NativeAdsHolder).setData(nativeAd, priority, position)
        }

        override fun itemType(): Int {
            return 3
        }
    }

    /**
     * Returns the checked messages in list order, or an empty list when none are checked.
     */
    fun getSelectedItems(): ArrayList<ChatMessage> {
        val selectedArray = ArrayList<ChatMessage>()
        list.forEach {
            if (it is ChatItem && it.chatTable.isChek) {
                selectedArray.add(it.chatTable)
            }
        }

        return selectedArray
    }
}
