/*
 * Compares two translation history lists for DiffUtil. Rows match by id, and a matched row counts
 * as unchanged only when the whole entries are equal.
 */
package free.translate.all.language.translator.callbacks

import androidx.recyclerview.widget.DiffUtil

import free.translate.all.language.translator.Data.room.TranslationTable

class DiffUtilTranslationHistory(var oldList: List<TranslationTable>, var newList:List<TranslationTable>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
       return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id== newList[newItemPosition].id

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame has already matched by id.
        return oldList[oldItemPosition]== newList[newItemPosition]

    }
}
