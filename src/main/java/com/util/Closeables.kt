package com.util

import android.app.Activity

object Closeables {
    /** Whether the activity is still usable: neither finishing nor destroyed. */
    @JvmStatic
    fun isAvailable(activity: Activity) = !activity.isFinishing && !activity.isDestroyed
}
