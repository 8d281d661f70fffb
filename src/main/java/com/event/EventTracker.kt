package com.event

import android.util.Log

// Analytics events: recorded in the log only.
object EventTracker {
    @JvmStatic
    fun track(name: String) {
        Log.i("Event", name)
    }
}
