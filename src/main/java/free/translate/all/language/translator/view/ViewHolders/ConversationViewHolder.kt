/*
 * Binds one translated chat message to a row: the source and translated text, a selection
 * background from isChecked, a speak button that reads the output aloud through MainActivity's
 * view model, and click and long-click forwarding to the ItemClickListener.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.view.activity.MainActivity

class ConversationViewHolder(var view: View, var clickListener: ItemClickListener) : RecyclerView.ViewHolder(view) {
    fun bindData(data: ChatMessage, position: Int) {
        val text1: TextView = view.findViewById(R.id.txtMessage)
        val text11: TextView = view.findViewById(R.id.targetTrans)
        text1.text = data.inputStr
        text11.text = data.outputStr

        // Both cases set the background because rows are recycled and would otherwise keep another
        // item's highlight.
        when (data.isChecked) {
            true -> view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorSelection))
            false -> view.setBackgroundColor(Color.TRANSPARENT)
        }
        view.findViewById<ImageView>(R.id.speak).setOnClickListener {
            // Requires the hosting context to be a MainActivity; any exception, including a failed
            // cast, is printed and the tap does nothing else.
            try {
                (itemView.context as MainActivity).viewModel
                    .setLangAndSpeakOut(data.lanToSpeak, data.outputStr.toString() + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.setOnClickListener{
            // Uses the position given at bind time and the message's savedID.
            clickListener.onItemClick(position, data.savedID)
        }
        view.setOnLongClickListener{
            clickListener.onLongClick(view, position)
            // Returning true consumes the long press so no click follows it.
            true
        }
    }
}
