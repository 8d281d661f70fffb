/*
 * Base for the player overlays. It implements IControlComponent with empty callbacks, so
 * subclasses override only those they need. attach stores the ControlWrapper that subclasses query
 * and drive. Until attach runs, controlWrapper is null and both isFullScreen and isLocked read
 * false.
 */
package com.solrenix.film.video.widget.component

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/** Common part of the player's state views: the attached ControlWrapper and no-op callbacks. */
abstract class XuStateComponent(context: Context) : FrameLayout(context), IControlComponent {
    @JvmField
    var controlWrapper: ControlWrapper? = null

    val isFullScreen: Boolean get() = controlWrapper?.isFullScreen == true

    val isLocked: Boolean get() = controlWrapper?.isLocked == true

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {}

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
