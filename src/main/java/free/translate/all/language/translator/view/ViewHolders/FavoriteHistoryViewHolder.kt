/*
 * Binds one saved favorite translation into a TranslationItemBinding row: input and output text
 * with their language codes in brackets, the favorite icon hidden, and a highlight when isChek is
 * set. Clicks on the inner itemHolder report the position and the row id as a string, while long
 * presses on the whole row report the pressed view.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.TranslationItemBinding

import org.koin.core.component.KoinComponent

class FavoriteHistoryViewHolder(var view: ViewBinding, var clickListener: ItemClickListener) :
    RecyclerView.ViewHolder(view.root), KoinComponent {

    fun bindData(data: FavoriteTable, position: Int) {
        // Other binding types are ignored, so the row is only filled for a TranslationItemBinding.
        when (val view = view) {
            is TranslationItemBinding -> {
                view.inputlangTV.text = data.inputStr
                view.outputlangTV.text = data.outputStr
                // An exception while setting the codes is printed and skipped, leaving the texts
                // bound above in place.
                try {
                    // Codes are wrapped in brackets, e.g. a source code en shows as (en).
                    view.langNameSource.text = "(" + data.sourceLanCode + ")"
                    view.langNamedest.text = "(" + data.destLanCode + ")"

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The favorite icon is always hidden in this row.
                view.fav.visibility = View.GONE


                view.itemHolder.setOnClickListener {
                    // The numeric id is passed as text, e.g. id 12 becomes "12".
                    clickListener.onItemClick(position, data.id.toString())
                }
                // Both branches set the background so recycled rows do not keep a stale highlight.
                if (data.isChek) {
                    view.itemHolder.setBackgroundColor(
                        ContextCompat.getColor(
                            view.itemHolder.context,
                            R.color.colorSelection
                        )
                    )
                } else {
                    view.itemHolder.setBackgroundColor(Color.TRANSPARENT)
                }
                // This listener sits on itemView rather than itemHolder, so v is the row root;
                // returning true consumes the press.
                itemView.setOnLongClickListener { v ->
                    clickListener.onLongClick(v, position)
                    true
                }
            }
        }

    }

}
