/*
 * Wraps one ChatMessage as a list row, binding it to a ConversationViewHolder and picking the view
 * type from the sender flag.
 */
package free.translate.all.language.translator.model

import androidx.recyclerview.widget.RecyclerView
import free.translate.all.language.translator.view.ViewHolders.ConversationViewHolder

class ChatItem(var chatTable: ChatMessage) : BaseItem() {
    /**
     * Any holder other than ConversationViewHolder throws ClassCastException.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConversationViewHolder).bindData(chatTable, position)
    }

    /**
     * isMe true gives 1, otherwise 2.
     */
    override fun itemType(): Int {
        return when {
            chatTable.isMe -> 1
            else -> 2
        }
    }
}
