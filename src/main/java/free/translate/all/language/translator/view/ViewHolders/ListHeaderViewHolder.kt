/*
 * Shows a section title in either of two header row layouts, picking the binding by its runtime
 * type.
 */
package free.translate.all.language.translator.view.ViewHolders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import free.translate.all.language.translator.databinding.ItemLanguagesHeader2Binding
import free.translate.all.language.translator.databinding.ItemLanguagesHeaderBinding
import org.koin.core.component.KoinComponent

class ListHeaderViewHolder( var view : ViewBinding) : RecyclerView.ViewHolder(view.root), KoinComponent {
    /**
     * A binding of neither header type leaves the row unchanged.
     */
    fun bindData(title: String, position: Int) {
        if(view is ItemLanguagesHeader2Binding)
        {
            val binding = view as ItemLanguagesHeader2Binding
            binding.tvName.text = title
        }
        else if(view is ItemLanguagesHeaderBinding)
        {
            (view as ItemLanguagesHeaderBinding).tvName.text = title
        }
    }

}
