package free.translate.all.language.translator.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

// The language list of fragment_language_at_start: a RecyclerView whose bottom edge fades.
class BottomFadingEdgeScrollView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun getTopFadingEdgeStrength(): Float = 0f
}
