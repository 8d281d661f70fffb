/*
 * A bottom sheet whose rows are data-bound to each item. show(anchor, items) replaces the rows
 * before showing, and the anchor is not used. A tap closes the sheet and passes that row's item to
 * onPick.
 */
package com.prinolix.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ItemType
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrenix.film.video.R

/** Bottom sheet listing sources (or episodes); a tapped row goes to onPick and closes the sheet. */
class SourceListPopup(context: Context, private val onPick: (Any?) -> Any?) : BottomSheetDialog(context) {
    class Binding(root: View) {
        /**
         * The !! fails at construction if the layout lacks this id.
         */
        val rvSources: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_sources)!!
    }

    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.popup_vod_sources, null))
    private val adapter = SingleTypeAdapter(ItemType(Any::class.java, R.layout.item_vod_source_detail) { holder, item ->
        holder.itemView.setOnClickListener {
            // Dismiss comes before onPick, so the pick handler runs with the sheet already
            // closing.
            dismiss()
            onPick(item)
        }
        // The item is set only when the row view has a data binding; otherwise this step is
        // skipped.
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView)?.setVariable(4, item)
    })

    init {
        binding.rvSources.adapter = adapter
        setContentView(binding.rvSources)
    }

    fun listAdapter(): RecyclerView.Adapter<*> = adapter

    fun show(anchor: View, items: List<Any?>) {
        adapter.setItems(items)
        show()
    }
}
