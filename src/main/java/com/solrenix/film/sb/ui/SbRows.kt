/*
 * Shared helpers for the wallet screens. sbApi builds the SbApi client, and rowType describes the
 * two-text list row. titleBar and recycler set up the views found under fixed ids in the current
 * activity.
 */
package com.solrenix.film.sb.ui

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ItemType
import com.base.widget.CenteredTitleBar
import com.network.ApiClient
import com.solrenix.film.sb.R
import com.solrenix.film.sb.api.SbApi

/**
 * This is a getter, so each access calls ApiClient.create again; nothing is cached here.
 */
internal val sbApi: SbApi get() = ApiClient.create(SbApi::class.java)

/** A two-text row (title left, value right) for items of cls; onClick, if given, on a tap. */
internal fun <T> rowType(cls: Class<T>, title: (T) -> String, value: (T) -> String, onClick: ((T) -> Unit)? = null) =
    ItemType(cls, R.layout.item_sb_row) { holder, item ->
        @Suppress("UNCHECKED_CAST") val row = item as T
        holder.itemView.findViewById<TextView>(R.id.rowTitle)!!.text = title(row)
        holder.itemView.findViewById<TextView>(R.id.rowValue)!!.text = value(row)
        // When onClick is null, the row's view is given no click listener.
        if (onClick != null) holder.itemView.setOnClickListener { onClick(row) }
    }

internal fun Activity.titleBar(title: String): CenteredTitleBar =
    findViewById<CenteredTitleBar>(R.id.titleBar)!!.also { it.title = title }

internal fun Activity.recycler(adapter: RecyclerView.Adapter<*>): RecyclerView =
    findViewById<RecyclerView>(R.id.recyclerView)!!.also {
        it.layoutManager = LinearLayoutManager(this)
        it.adapter = adapter
    }
