package com.schedule

import android.os.Handler
import android.os.Looper
import com.prinolix.playback.ClickHandler
import com.task.ScheduledTask

/** Runs blocks later on the main thread; schedule returns the call that takes the block back. */
class TaskScheduler {
    val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMs: Long, block: () -> Unit): () -> Unit {
        val task = ScheduledTask(block)
        handler.postDelayed(task, delayMs)
        val cancel = ClickHandler(this, task, 10)
        return { cancel(null) }
    }
}
