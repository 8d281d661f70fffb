package com.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.b.rv.itemtype.ItemHolder

// Each item is shown by the first type whose itemClass it is an instance of.
open class SingleTypeAdapter(private vararg val types: ItemType) : RecyclerView.Adapter<ItemHolder>() {
    var items: List<Any?> = emptyList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = types.indexOfFirst { it.itemClass.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(types[viewType].createView(parent))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[holder.itemViewType].binder(holder, items[position])
    }

    /** Drops the row at position and tells the list. */
    fun removeAt(position: Int) {
        if (position !in items.indices) return
        items = items.filterIndexed { index, _ -> index != position }
        notifyItemRemoved(position)
    }
}
