package com.threads

import android.content.Context
import android.os.Handler
import android.os.Looper

object UiThreads {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the block on the main thread: at once when already there, else posted. */
    @JvmStatic
    fun runOnUiThread(context: Context, block: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post { block() }
    }
}
