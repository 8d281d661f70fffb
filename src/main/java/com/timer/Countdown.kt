package com.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Countdown {
    /** Ticks once a second with the seconds left (seconds down to 1), then calls onFinish. */
    @JvmStatic
    fun countdown(scope: CoroutineScope, seconds: Long, onTick: (Long) -> Any?, onFinish: () -> Any?): Job =
        scope.launch {
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
}
