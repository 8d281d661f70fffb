/*
 * Wraps a RecyclerView as a ViewBinding whose root is the list itself, and gives it a vertical
 * LinearLayoutManager on construction. The three subclasses add nothing, so each one gets that
 * same layout.
 */
package com.databinding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The player sheets' content: one vertical list. */
open class ListPanelBinding(@JvmField val recyclerView: RecyclerView) : ViewBinding {
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getRoot(): View = recyclerView
}

class EpisodeListBinding(recyclerView: RecyclerView) : ListPanelBinding(recyclerView)

class OptionListBinding(recyclerView: RecyclerView) : ListPanelBinding(recyclerView)

class EpisodeGridBinding(recyclerView: RecyclerView) : ListPanelBinding(recyclerView)
