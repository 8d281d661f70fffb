package com.release

import android.app.Activity
import xyz.doikki.videoplayer.player.VideoViewManager

/** Lets go of the activity's players when a player page goes away. */
object VideoReleaseHelper {
    @JvmStatic
    fun release(activity: Activity) {
        VideoViewManager.instance().releaseByTag(activity.javaClass.name)
    }
}
