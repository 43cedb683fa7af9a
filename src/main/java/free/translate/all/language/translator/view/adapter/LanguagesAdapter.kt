/*
 * A RecyclerView adapter that shows languages as radio buttons, each labelled with the language
 * name and checked from its isSelected flag. setData replaces the adapter's own list and redraws
 * every row. When a row's button changes checked state, the LanguageModel at that row's current
 * position is passed to the constructor callback.
 */
package free.translate.all.language.translator.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import free.translate.all.language.translator.databinding.ItemLanguagesAtStartBinding
import free.translate.all.language.translator.model.LanguageModel

class LanguagesAdapter(
    private val callback: (LanguageModel) -> Unit
) : RecyclerView.Adapter<LanguagesAdapter.LanguagesViewHolder>() {

    var languagesList = ArrayList<LanguageModel>()

    inner class LanguagesViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: ItemLanguagesAtStartBinding = ItemLanguagesAtStartBinding.bind(view)

        fun bindData(languagesModel: LanguageModel) {
            binding.rbLanguage.apply {
                text = languagesModel.name
                isChecked = languagesModel.isSelected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        return LanguagesViewHolder(
            ItemLanguagesAtStartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    override fun onBindViewHolder(holder: LanguagesViewHolder, position: Int) {
        // The old listener is removed first so that setting isChecked during binding, including on
        // a recycled holder, does not fire the callback for the wrong item.
        holder.binding.rbLanguage.setOnCheckedChangeListener(null)
        holder.bindData(languagesList[holder.adapterPosition])
        holder.binding.rbLanguage.setOnCheckedChangeListener { compoundButton, ischeck ->
            if (holder.adapterPosition != -1) {
                callback(languagesList[holder.adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        return languagesList.size
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not show until setData is called again.
     */
    fun setData(arrayList: ArrayList<LanguageModel>) {
        languagesList.clear()
        languagesList.addAll(arrayList)
        notifyDataSetChanged()
    }
}
