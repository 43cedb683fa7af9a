/*
 * Spinner that calls its stored selection listener from its own setSelection whenever the
 * requested position becomes selected, including the one already shown.
 */
package free.translate.all.language.translator.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class MySpinner(context: Context, attributeSet: AttributeSet?) :
    AppCompatSpinner(context, attributeSet) {

    private var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null

    /**
     * invoke true goes through the overriding setSelection and notifies the listener; false calls
     * the base version, which skips it.
     */
    fun setItemInSpinner(position: Int, invoke: Boolean) {
        if (invoke)
            setSelection(position)
        else
            super.setSelection(position)
    }

    /**
     * Not passed to super, so the base spinner holds no listener.
     */
    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    // Also notifies the listener when the same position is selected again
    override fun setSelection(position: Int) {
        super.setSelection(position)
        if (position == selectedItemPosition) {
            if (onItemSelectedListener != null) {
                onItemSelectedListener!!.onItemSelected(null, null, position, 0)
            }
        }
    }
}
