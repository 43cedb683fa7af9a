/*
 * Binds one Country into a language-list row: the name and native-name text, a checked state shown
 * by a tick and red text, an optional flag, and a row click that reports the country and its
 * position to clickListener. Every visual state is set on each bind, so the code must run each
 * time a row is reused.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ItemLanguage2Binding
import free.translate.all.language.translator.model.Country

class LanguagesListViewHolder2(
    var view: ViewBinding,
    var clickListener: ((Country, position: Int) -> Unit),
    var showFlag: Boolean
) : RecyclerView.ViewHolder(
    view.root
) {
    /**
     * Does nothing unless the holder was built from ItemLanguage2Binding. Both branches set every
     * colour and visibility, because a recycled row keeps whatever the previous item left.
     */
    fun bindData(data: Country, position: Int) {
        if (view is ItemLanguage2Binding) {
            with(view as ItemLanguage2Binding) {
                tvName.text = data.name
                // A blank or whitespace-only countryName is dropped, so the line is organicName
                // alone. Otherwise, for example, organicName "Deutsch" and countryName
                // "Österreich" give "Deutsch (Österreich)".
                if (data.countryName.trim().isNotEmpty()) {
                    tvNativeName.text = "${data.organicName} (${data.countryName})"
                } else {
                    tvNativeName.text = data.organicName
                }

                if (data.ischecked) {
                    ivSelection.visibility = View.VISIBLE
                    tvName.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.red_700
                        )
                    )
                    tvNativeName.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.red_700
                        )
                    )
                } else {
                    // INVISIBLE rather than GONE keeps the tick's space, so the text does not
                    // shift when the selection changes.
                    ivSelection.visibility = View.INVISIBLE
                    tvName.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                    tvNativeName.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.grey_500
                        )
                    )
                }
                if (showFlag) {
                    // A null arImage and an id that does not resolve to a drawable both fall back
                    // to the placeholder flag.
                    try {
                        ivFlag.setImageResource(
                            data.arImage ?: R.drawable.flag_place_holder
                        )
                    } catch (e: Resources.NotFoundException) {
                        ivFlag.setImageResource(R.drawable.flag_place_holder)
                    }

                    ivFlag.visibility = View.VISIBLE
                } else {
                    ivFlag.visibility = View.GONE
                }

                // Set again on every bind, so the lambda captures this item and the position it
                // was bound at, not a recycled row's earlier data.
                root.setOnClickListener {

                    clickListener.invoke(data, position)
                }
            }
        }
    }
}
