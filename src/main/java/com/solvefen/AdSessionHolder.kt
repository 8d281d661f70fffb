package com.solvefen

import android.app.Activity

/** The splash-ad session run when the home screen opens after an ad entry; with no ad to show it ends at once. */
object AdSessionHolder {
    @JvmField var handler: ((Boolean) -> Unit)? = null

    @JvmField var active: Boolean = false

    @JvmStatic
    fun start(activity: Activity, onEnd: (Any?) -> Any?, mode: Int = 2) {
        active = true
        handler?.invoke(true)
        active = false
        handler?.invoke(false)
        onEnd(mode)
    }
}
