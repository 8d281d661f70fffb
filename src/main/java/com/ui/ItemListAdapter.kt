/*
 * Inflates item_bt_magnet rows into MagnetViewHolder, which also gets this adapter, and fills each
 * row from the item at its position.
 */
package com.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bt.actions.MagnetViewHolder
import com.solrenix.film.video.R
import com.solrenix.film.video.data.BtItem

/** The magnet rows of one quality section (kind 2): title and size; a tap hands the item on. */
class ItemListAdapter(
    private val items: List<*>,
    private val clickListener: (Any?) -> Any?,
    private val kind: Int,
) : RecyclerView.Adapter<MagnetViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MagnetViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_bt_magnet, parent, false))

    override fun onBindViewHolder(holder: MagnetViewHolder, position: Int) {
        // The list is untyped, so an entry that is not a BtItem throws ClassCastException here.
        val item = items[position] as BtItem
        holder.titleView.text = item.title
        holder.sizeView.text = item.size
        // Set on every bind, so a recycled row hands on the item it now shows.
        holder.itemView.setOnClickListener { clickListener(item) }
    }
}
