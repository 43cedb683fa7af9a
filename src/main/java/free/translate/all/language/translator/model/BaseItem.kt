/*
 * List row that binds itself into a RecyclerView holder and reports its view type.
 */
package free.translate.all.language.translator.model

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItem {
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun itemType(): Int
}
