package com.sorting

import com.solrenix.film.video.data.VodEpisodeItem

/** Episode order (kind 18): by the episode's index within its source. */
class ItemComparator(val kind: Int) : Comparator<VodEpisodeItem> {
    override fun compare(a: VodEpisodeItem, b: VodEpisodeItem) = a.serverIndex.compareTo(b.serverIndex)
}
