/*
 * Replaces an adapter's items with a copy of the list and redraws every row; the adapter must be a
 * SingleTypeAdapter, or the cast throws.
 */
@file:JvmName("AdapterHelper")

package com.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("NotifyDataSetChanged")
fun RecyclerView.Adapter<*>.setItems(list: List<*>) {
    (this as SingleTypeAdapter).items = list.toList()
    notifyDataSetChanged()
}

/**
 * A plain-function form of the same call, for Java callers.
 */
@JvmName("setItemsOf")
fun setItems(adapter: RecyclerView.Adapter<*>, list: List<*>) = adapter.setItems(list)
