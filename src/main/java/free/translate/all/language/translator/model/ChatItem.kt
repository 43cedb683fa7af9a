package free.translate.all.language.translator.model

import androidx.recyclerview.widget.RecyclerView
import free.translate.all.language.translator.ui.holders.ChatViewHolder

class ChatItem(var chatTable: ChatMessage) : BaseItem() {
    /**
     * Any holder other than ChatViewHolder throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatViewHolder).bind(chatTable, position)
    }

    override fun itemType(): Int {
        return when {
            // 1 when isMe, 2 otherwise.
            chatTable.isMe -> 1
            else -> 2
        }
    }
}
