package com.schedule

import android.os.Handler
import android.os.Looper

/** Runs scheduled tasks on the main thread; ClickHandler kind 10 takes one back off its handler. */
class TaskScheduler {
    val handler = Handler(Looper.getMainLooper())
}
