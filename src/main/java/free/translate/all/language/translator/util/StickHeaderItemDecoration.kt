/*
 * Draws the header of the section at the top of a list over the list, pushed up by the next
 * header as it arrives. The adapter says which rows are headers and fills the header view.
 */
package free.translate.all.language.translator.util

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws over the list, so the header covers the rows beneath it. The listener answers which row is
 * a header, which header owns a row, and which layout to inflate.
 */
class StickHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View?, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }

    /**
     * onDrawOver runs after the rows are drawn, which is why the header ends up on top of them.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list has no child 0, so nothing is drawn.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // The top child can have no adapter position, for example while it is being removed; no
        // header is drawn then.
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        // A fresh header view is inflated and bound on every frame.
        val header = LayoutInflater.from(parent.context)
            .inflate(listener.getHeaderLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        // The header is never attached to the list, so it must be measured and laid out by hand
        // before bottom and height mean anything.
        fixLayoutSize(parent, header)
        // The header was laid out at top 0, so its bottom equals its measured height.
        val contactPoint = header.bottom
        // Finds the row that straddles the header's bottom line, if any.
        val childInContact = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }
        // save/restore keeps the translation from leaking into later drawing on the canvas.
        c.save()
        // Example: header height 48 and the next header's row at top 30, bottom 90. It straddles
        // 48, so the canvas moves by 30 - 48 = -18 and the old header is pushed up 18 px.
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            c.translate(0f, (childInContact.top - header.height).toFloat())
        }
        header.draw(c)
        c.restore()
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its natural height, up to nothing from the
        // list.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // The list's horizontal padding is taken from the width offered to the header, so the
        // header's width matches the content area.
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
