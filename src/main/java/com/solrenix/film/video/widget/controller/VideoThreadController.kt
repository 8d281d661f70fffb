package com.solrenix.film.video.widget.controller

import android.content.Context
import com.calsato.LifecycleRunnable
import xyz.doikki.videocontroller.StandardVideoController

/** The thread videos' controller: DKPlayer's standard controls, its progress tick run as LifecycleRunnable kind 17. */
class VideoThreadController(context: Context) : StandardVideoController(context) {
    init {
        mShowProgress = LifecycleRunnable(this, 17)
    }

    private fun tick() {
        val wrapper = mControlWrapper ?: return
        val position = wrapper.currentPosition.toInt()
        setProgress(wrapper.duration.toInt(), position)
        // While playing the tick comes back at the next whole second of the video.
        if (wrapper.isPlaying) postDelayed(mShowProgress, ((1000 - position % 1000) / wrapper.speed).toLong())
    }

    companion object {
        @JvmStatic
        fun runScheduledUpdate(controller: VideoThreadController) = controller.tick()
    }
}
