/*
 * Feeds a RecyclerView with a chat list mixing ChatItem messages and NativeAdItem placeholders;
 * each BaseItem reports its own view type and binds itself to its holder. addList rebuilds the
 * list and inserts an ad placeholder before every fifth message when ads are allowed. Ad holders
 * report each loaded ad with its position into adsMap, and binding passes that ad back to the
 * item. Selection is kept in each message's chatTable.isChecked, and selCount counts toggles.
 */
package free.translate.all.language.translator.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.AdsCallBack
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.model.BaseItem
import free.translate.all.language.translator.model.ChatItem
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.view.ViewHolders.ConvNativeAdsHolder
import free.translate.all.language.translator.view.ViewHolders.ConversationViewHolder

class ConversationAdapter(
    private var clickListener: ItemClickListener, var admobId: String, var facebook: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdsCallBack {

    /**
     * Indexes here are adapter positions, so each inserted ad shifts every later message down by
     * one.
     */
    private var mList = ArrayList<BaseItem>()
    /**
     * Keyed by adapter position and filled by the ad holders' callbacks. onBindViewHolder reads it
     * back for ad items.
     */
    private val adsMap = hashMapOf<Int,Any>()
    /**
     * Only setSelectItem changes this count: it adds one when a message becomes checked and
     * subtracts one when it is unchecked.
     */
    var selCount = 0

    companion object {
        const val LeftItem = 1
        const val RightItem = 2
        const val LeftNativeAd = 3
        const val RightNativeAd = 4
    }

    /**
     * The view type comes from the item's itemType(). Any type without its own branch, LeftItem
     * included, gets the left conversation layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RightItem -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_right_conversation, parent, false)
                ConversationViewHolder(item, clickListener)
            }
            LeftNativeAd -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_conv_left_native_ad, parent, false)
                ConvNativeAdsHolder(item, admobId, facebook){ any, pos ->
                    adsMap[pos] = any
                }
            }
            RightNativeAd -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_conv_right_native_ad, parent, false)
                ConvNativeAdsHolder(item, admobId, facebook){ any, pos ->
                    adsMap[pos] = any
                }
            }
            else -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_left_conversation, parent, false)
                ConversationViewHolder(item, clickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        // An ad item receives whatever adsMap holds for this position, or null if no holder has
        // stored one yet.
        if (item is NativeAdItem)
            item.nativeAd = adsMap[position]
        item.bind(holder, position)
    }

    override fun getItemViewType(position: Int): Int = mList[position].itemType()

    override fun getItemCount(): Int = mList.size

    /**
     * Example with ads allowed and 11 messages: ads go before indexes 5 and 10. That gives
     * positions 0–4 for messages 0–4, an ad at 5, messages 5–9 at 6–10, an ad at 11 and message 10
     * at 12, 13 entries in all. A null list leaves the adapter empty.
     */
    fun addList(list: ArrayList<ChatMessage>?, autoAdsRemoved : Boolean, remoteAdDetails: RemoteAdDetails) {
        mList.clear()
        list?.forEachIndexed { index, chatMessage ->
            if (!autoAdsRemoved && remoteAdDetails.show) {
                // index > 0 keeps an ad from appearing before the first message.
                if (index>0 && index%5==0) {
                    mList.add(NativeAdItem(remoteAdDetails.priority, null,chatMessage.isMe))
                }
                mList.add(ChatItem(chatMessage))
            } else {
                mList.add(ChatItem(chatMessage))
            }
        }
        notifyDataSetChanged()
    }

    fun unselectedAll() {
        mList.forEach {
            if (it is ChatItem) {
                it.chatTable.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    fun setSelectItem(position: Int) {
        // Toggles the checked state of the message at this position and moves selCount up or down
        // to match.
        val item = mList[position] as ChatItem?
        val chatTable = item?.chatTable
        if (chatTable != null && chatTable.isChecked) {
            selCount--
            item.chatTable.isChecked = false
        } else {
            selCount++
            item?.chatTable?.isChecked = true
        }
        notifyDataSetChanged()
    }

    override fun onNewAdLoaded(nativeAd: UnifiedNativeAd, position: Int) {
    }

    override fun onAdFailed(position: Int) {
    }

    override fun onAdClicked(position: Int) {
    }

    class NativeAdItem(var priority: Int, var nativeAd: Any?, var isMe: Boolean) : BaseItem() {
        /**
         * isMe true selects the left native-ad layout and false the right one, so the ad takes the
         * side given by the message it was inserted before.
         */
        override fun itemType(): Int = if (isMe) LeftNativeAd else RightNativeAd

        /**
         * The cast holds because onCreateViewHolder builds a ConvNativeAdsHolder for both
         * native-ad view types.
         */
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ConvNativeAdsHolder).setData(priority, nativeAd, position)
        }
    }
}
