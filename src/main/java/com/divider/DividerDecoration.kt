/*
 * Reserves size pixels under each row except the adapter's last, and paints a rectangle in that
 * space for every attached child but the last. Because size starts at 0, no line appears until
 * setLine is called.
 */
package com.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A line of the given colour and thickness under every row but the last. */
class DividerDecoration(private val kind: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var size = 0f

    fun setLine(color: Int, px: Float) {
        paint.color = color
        size = px
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Checks against the adapter's item count, so the final item gets no gap even when it is
        // the only one.
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (last) 0 else size.toInt())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // The rectangle fills the reserved gap, from the child's bottom edge down by size.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + size, paint)
        }
    }
}
