package com.runnable

import com.prinolix.playback.VodDetailFragment
import kotlin.jvm.internal.Ref

/** Scrolls the detail panel's episode list (28) to the row in position. */
class ScrollTask(private val fragment: VodDetailFragment, private val position: Ref.IntRef, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        fragment.binding.rvEpisodes.scrollToPosition(position.element)
    }
}
