/*
 * The popup inflates its layout in init and binds it lazily after the content view exists. It
 * fills a single-type list with episode titles and marks the selected row. Showing it through
 * showAtLocation starts the parent's hide countdown.
 */
package com.playback

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.adapter.ItemType
import com.adapter.SingleTypeAdapter
import com.databinding.SourcePopupBinding
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodEpisodeItem

/** The player's side popup listing the episodes of the current source; the selected one is marked, a tapped one goes to onPick. */
open class SourcePopup(activity: FragmentActivity, private val onPick: (Any?) -> Any? = {}) : BasePopup(activity) {
    @JvmField
    var selectedIndex = 0

    // This binds whatever contentView holds on first read, so it must first be read after init has
    // set contentView.
    val binding: SourcePopupBinding by lazy { SourcePopupBinding.bind(contentView) }
    val adapter = SingleTypeAdapter(ItemType(VodEpisodeItem::class.java, R.layout.item_source_episode) { holder, item ->
        val episode = item as VodEpisodeItem
        (holder.itemView as TextView).text = episode.title
        // selectedIndex counts from 1 while adapter positions count from 0: selectedIndex 3 marks
        // the row at position 2, and 0 marks no row.
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedIndex - 1
        holder.itemView.setOnClickListener {
            // The popup is dismissed before onPick runs, so the callback sees it already closing.
            dismiss()
            onPick(episode)
        }
    })

    init {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_source, null)
        binding.episodeList.layoutManager = LinearLayoutManager(activity)
        binding.episodeList.adapter = adapter
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The auto-hide countdown starts only after the window is on screen.
        resetHideTimer()
    }
}
