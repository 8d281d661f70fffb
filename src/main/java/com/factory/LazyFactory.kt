package com.factory

import android.util.Log

object LazyFactory {
    /** The app's debug log. */
    @JvmStatic
    fun log(msg: String) {
        Log.d("App", msg)
    }
}
