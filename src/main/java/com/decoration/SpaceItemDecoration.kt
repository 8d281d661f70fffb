/*
 * Sets item offsets so that grid and linear RecyclerView lists get an even spacePx gap between
 * neighbouring items and none on the outer edges; any other layout manager gets spacePx on the
 * right and bottom of every item.
 */
package com.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Puts spacePx between neighbouring items, none on the outer edges.
class SpaceItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, returns early with no
        // offset set here.
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val span = lm.spanCount
                val column = position % span
                // With spacePx 30 and span 3, column 0 gets 0 and 20, column 1 gets 10 and 10, and
                // column 2 gets 20 and 0, so each pair of neighbouring insets adds up to 30.
                val across = spacePx * column / span
                val after = spacePx - spacePx * (column + 1) / span
                // Only items past the first row get a leading gap, which keeps the first row flush
                // with the edge.
                val between = if (position >= span) spacePx else 0
                if (lm.orientation == RecyclerView.VERTICAL) outRect.set(across, between, after, 0)
                else outRect.set(between, across, 0, after)
            }
            is LinearLayoutManager -> {
                // The last item gets no trailing gap.
                val gap = if (position < count - 1) spacePx else 0
                if (lm.orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, gap) else outRect.set(0, 0, gap, 0)
            }
            else -> outRect.set(0, 0, spacePx, spacePx)
        }
    }
}
