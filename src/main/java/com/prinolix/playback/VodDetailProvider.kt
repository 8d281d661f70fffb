package com.prinolix.playback

import com.decoration.SpaceItemDecoration
import com.dimen.DimenUtils
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodPlaySourcesItem
import com.torvelia.config.AppLog
import com.tv.TvSelectDialog

/** The detail panel's lazy parts: 0 the all-episodes sheet (with a jump to episode N), 1 the sources sheet, 3 the grid spacing, 6 the TV code dialog, 7 the end of the TV request. */
class VodDetailProvider(private val fragment: VodDetailFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> EpisodeDialog(fragment.requireContext()) { fragment.viewModel.selectEpisode(it as VodEpisodeItem) }
        1 -> SourceListPopup(fragment.requireContext()) { fragment.switchSource(it as VodPlaySourcesItem) }
        3 -> SpaceItemDecoration(DimenUtils.dpToPx(fragment.resources, 5).toInt())
        6 -> TvSelectDialog(fragment.requireContext(), VodDetailFragment.TvConnectHandler(fragment))
        7 -> AppLog.log("tvConnectPlay end")
        else -> Unit
    }
}

