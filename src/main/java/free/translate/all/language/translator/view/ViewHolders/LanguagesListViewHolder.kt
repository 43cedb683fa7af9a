/*
 * Binds one Country to a language picker row. The name is always shown, the country name only when
 * it is non-empty, and the selected entry gets a selection icon and red text while the others use
 * black and grey. Flags appear only when the holder was built with showFlag, with a placeholder
 * for missing or unresolvable images. Tapping the row passes the Country and its bound position to
 * the clickListener lambda.
 */
package free.translate.all.language.translator.view.ViewHolders

import android.content.res.Resources
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ItemLanguageBinding
import free.translate.all.language.translator.model.Country

class LanguagesListViewHolder(
    var viewBinding: ViewBinding,
    var clickListener: (Country, Int) -> Unit,
    var showFlag: Boolean
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindData(data: Country, position: Int) {
        // Only an ItemLanguageBinding is bound; other binding types leave the row untouched.
        when (val viewBinding = viewBinding) {
            is ItemLanguageBinding -> {
                viewBinding.tvName.text = data.name
                // An empty countryName collapses that line with GONE instead of leaving blank
                // space.
                if (data.countryName.isNotEmpty()) {
                    viewBinding.tvCountryName.text = data.countryName
                    viewBinding.tvCountryName.visibility = View.VISIBLE
                } else {
                    viewBinding.tvCountryName.visibility = View.GONE
                }
                // Both branches set the icon and both text colors so a recycled row does not carry
                // the previous item's selection colors.
                if (data.ischecked) {
                    viewBinding.ivSelection.visibility = View.VISIBLE
                    viewBinding.tvName.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.red_700))
                    viewBinding.tvCountryName.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.red_700))
                } else {
                    viewBinding.ivSelection.visibility = View.GONE
                    viewBinding.tvName.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.black))
                    viewBinding.tvCountryName.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.grey_500))
                }

                if (showFlag) {
                    try {
                        // A null arImage falls back to the placeholder; an id that does not
                        // resolve throws Resources.NotFoundException, which is caught and also
                        // mapped to the placeholder.
                        viewBinding.ivFlag.setImageResource(data.arImage ?: R.drawable.flag_place_holder)
                    } catch (e: Resources.NotFoundException) {
                        viewBinding.ivFlag.setImageResource(R.drawable.flag_place_holder)
                    }
                    viewBinding.ivFlag.visibility = View.VISIBLE
                } else {
                    // With showFlag false the flag is removed from the layout for every row bound
                    // by this holder.
                    viewBinding.ivFlag.visibility = View.GONE
                }
                viewBinding.root.setOnClickListener {
                    // Passes the data object and the position captured when this row was bound.
                    clickListener.invoke(data, position)
                }
            }
        }
    }
}
