/*
 * EpisodeChooser is implemented here as a full-width popup: rows come from episodeAdapter, and a
 * tapped row goes through selectEpisode, which dismisses before calling onPick. show replaces the
 * items and places the popup at the bottom of the anchor's window, over a mostly opaque white
 * background.
 */
package com.prinolix.playback

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.adapter.setItems
import com.databinding.EpisodeInputHolder

/** The player's episode popup over the bottom of the screen, with a jump to episode N. */
class EpisodeDialogHolder(anchor: View, override val onPick: (Any?) -> Any?) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), EpisodeChooser {
    override val binding = EpisodeInputHolder(anchor.context)
    override val adapter = episodeAdapter(::selectEpisode)

    init {
        binding.list.adapter = adapter
        binding.jumpButton.setOnClickListener { ClickHandler(this, binding, 3).invoke(it) }
        binding.root.setBackgroundColor(0xE6FFFFFF.toInt())
        contentView = binding.root
        isFocusable = true
    }

    fun show(anchor: View, items: List<Any?>) {
        adapter.setItems(items)
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }
}
