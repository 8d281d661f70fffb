package com.prinolix.playback

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.adapter.ItemType
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.b.rv.itemtype.ItemHolder
import com.databinding.EpisodeInputBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrenix.film.video.R

/** The rows of an episode chooser; a tapped episode goes to onPick. */
fun episodeAdapter(onPick: (Any?) -> Unit) = SingleTypeAdapter(ItemType(Any::class.java, R.layout.item_vod_detail_episode) { holder: ItemHolder, item ->
    holder.itemView.setOnClickListener { onPick(item) }
    DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
})

/** An episode chooser (the detail panel's sheet, the player's popup): its views, its rows, and a pick that closes it. */
interface EpisodeChooser {
    val binding: EpisodeInputBinding
    val adapter: SingleTypeAdapter
    val onPick: (Any?) -> Any?

    fun dismiss()

    fun binding() = binding

    fun episodes() = adapter

    fun selectEpisode(item: Any?) {
        dismiss()
        onPick(item)
    }
}

/** Bottom sheet of all episodes of the detail panel, with a jump to episode N. */
class EpisodeDialog(context: Context, override val onPick: (Any?) -> Any?) : BottomSheetDialog(context), EpisodeChooser {
    override val binding = EpisodeInputBinding(context)
    override val adapter = episodeAdapter(::selectEpisode)

    init {
        binding.list.adapter = adapter
        binding.jumpButton.setOnClickListener { ClickHandler(this, binding, 1).invoke(it) }
        setContentView(binding.root)
    }

    fun show(anchor: View, items: List<Any?>) {
        adapter.setItems(items)
        show()
    }
}
