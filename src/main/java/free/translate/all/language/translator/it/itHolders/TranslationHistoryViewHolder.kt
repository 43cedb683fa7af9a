/*
 * Binds one translation-history record into a TranslationItemBinding row, in the form of
 * FavoriteHistoryViewHolder: input and output text with their language codes in brackets and a
 * highlight when isChek is set. Unlike the favourite row, the fav icon shows here: a black star
 * for a favourite, a gray one otherwise, and tapping it flips isfav and stores it through
 * updateFavTranslation. Clicks on itemHolder report the position and the row id as a string, and
 * long presses on the whole row report the pressed view.
 */
package free.translate.all.language.translator.it.itHolders

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.callbacks.ItemClickListener
import free.translate.all.language.translator.databinding.TranslationItemBinding
import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TranslationHistoryViewHolder(var view: ViewBinding, var clickListener: ItemClickListener) :
    RecyclerView.ViewHolder(view.root), KoinComponent {

    val mainActivityViewModel: MainActivityViewModel by inject()

    fun bindData(data: TranslationTable, position: Int) {
        when (val view = view) {
            is TranslationItemBinding -> {
                view.inputlangTV.text = data.inputStr
                view.outputlangTV.text = data.outputStr
                try {
                    view.langNameSource.text = "(" + data.sourceLanCode + ")"
                    view.langNamedest.text = "(" + data.destLanCode + ")"

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view.fav.visibility = View.VISIBLE
                view.fav.setImageResource(if (data.isfav) R.drawable.ic_star_black_24dp else R.drawable.ic_star_gray_24dp)
                view.fav.setOnClickListener {
                    data.isfav = !data.isfav
                    view.fav.setImageResource(if (data.isfav) R.drawable.ic_star_black_24dp else R.drawable.ic_star_gray_24dp)
                    mainActivityViewModel.updateFavTranslation(data)
                }

                view.itemHolder.setOnClickListener {
                    clickListener.onItemClick(position, data.id.toString())
                }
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
                itemView.setOnLongClickListener { v ->
                    clickListener.onLongClick(v, position)
                    true
                }
            }
        }

    }

}
