/*
 * Binds a saved conversation to a list row: its name, a localized total count, and a selected or
 * unselected look driven by isChek. Taps and long presses are not handled here but forwarded to
 * the ItemClickListener with the bound position.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.TranslationItemConverBinding
import free.translate.all.language.translator.model.ChatMessage

class ChatHistoryViewHolder(var view: ViewBinding, var clickListener: ItemClickListener) : RecyclerView.ViewHolder(view.root){

    fun bindData(data: ChatMessage, position: Int) {
        // Only a TranslationItemConverBinding is bound; any other binding type leaves the row
        // untouched.
        when(val view = view) {
            is TranslationItemConverBinding -> {
                view.inputlangTV.text = data.conversationName
                // Shows the string resource, a colon and the count, e.g. a total of 4 renders as
                // the resource text followed by " : 4".
                view.outputlangTV.text = view.root.context.getString(R.string.total) + " : " + data.total
                view.fav.setOnClickListener {

                }
                // Both branches set the icon and background so a recycled row never keeps the
                // previous item's selection look.
                when(data.isChek) {
                    true -> {
                        view.fav.setImageResource(R.drawable.ic_select)
                        view.itemHolder.setBackgroundColor(ContextCompat.getColor(view.root.context, R.color.colorSelection))
                    }
                    false -> {
                        view.fav.setImageResource(R.drawable.ic_chevron_right_black_24dp)
                        view.itemHolder.setBackgroundColor(Color.TRANSPARENT)
                    }
                }

                // Reports the position captured at bind time together with the message's savedID.
                view.root.setOnClickListener {
                    clickListener.onItemClick(position, data.savedID)
                }
                view.root.setOnLongClickListener {
                    // Returning true consumes the long press so the ordinary click listener does
                    // not also fire.
                    clickListener.onLongClick(itemView, position)
                    true
                }
            }
        }
    }
}
