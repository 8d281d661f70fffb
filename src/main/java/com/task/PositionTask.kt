package com.task

import com.prinolix.playback.SourceListPopup
import com.prinolix.playback.VodDetailFragment

/** Scrolls a list to position: 7 the detail panel's sources, 14 the sources sheet. */
class PositionTask(private val position: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as VodDetailFragment).run { if (view != null) binding.sourceList.scrollToPosition(position) }
            else -> (target as SourceListPopup).binding.rvSources.scrollToPosition(position)
        }
    }
}
