package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import xyz.doikki.videocontroller.component.VodControlView

/** The player's control bar (DKPlayer's seek bar) over its danmaku overlay; LifecycleRunnable kind 4 hides the overlay. */
class XuVodControlBitrateView(context: Context) : VodControlView(context) {
    @JvmField val barrageView: View = FrameLayout(context)

    init {
        addView(barrageView, 0, LayoutParams(-1, -1))
    }
}
