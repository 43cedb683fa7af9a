/*
 * Callbacks for row taps, with position and record id, and for long presses.
 */
package free.translate.all.language.translator.callbacks

import android.view.View

interface ItemClickListener {
    fun onItemClick(pos: Int, recordId: String)
    fun onLongClick(view: View?, pos: Int)

}
