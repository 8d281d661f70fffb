/*
 * Holds the rows of a cursor-paged RecyclerView. Each row's view type is the index of the first
 * ItemType whose class matches the row. Binding the last row while hasMore and loaded are both
 * true clears loaded and posts onLoadMore; callers keep nextCursor and loaded up to date.
 */
package com.paging

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ItemType
import com.b.rv.itemtype.ItemHolder

/** A cursor-paged list: binding the last row asks onLoadMore for the page after nextCursor. */
class PagingAdapter(private vararg val types: ItemType) : RecyclerView.Adapter<ItemHolder>() {
    @JvmField val items: MutableList<Any?> = ArrayList()
    var nextCursor = ""
    var hasMore = false
        private set
    /**
     * Has to be set true again after each page arrives, because the load trigger clears it so that
     * it fires once per page.
     */
    var loaded = false
    var onLoadMore: (() -> Any?)? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = types.indexOfFirst { it.itemClass.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(types[viewType].createView(parent))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[holder.itemViewType].binder(holder, items[position])
        if (position == items.size - 1 && hasMore && loaded) {
            loaded = false
            // Posted so the callback runs after the current bind pass rather than during layout.
            holder.itemView.post { onLoadMore?.invoke() }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<*>, hasMore: Boolean, refresh: Boolean) {
        // With refresh false the page is appended; for example, 20 rows plus a page of 20 gives 40
        // rows.
        if (refresh) items.clear()
        items.addAll(list)
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    /** Drops the row at position and tells the list. */
    fun removeAt(position: Int) {
        // An index outside the list is ignored rather than throwing.
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
