package com.prinolix.playback

import com.b.rv.itemtype.ItemHolder
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodPlaySourcesItem

/** A tapped row of the detail panel: 0 a play source, 1 an episode. */
class VodDetailHolderAction(private val fragment: VodDetailFragment, private val kind: Int) : (ItemHolder, Any?) -> Unit {
    override fun invoke(holder: ItemHolder, item: Any?) {
        when (kind) {
            0 -> fragment.switchSource(item as VodPlaySourcesItem)
            else -> fragment.viewModel.selectEpisode(item as VodEpisodeItem)
        }
    }
}
