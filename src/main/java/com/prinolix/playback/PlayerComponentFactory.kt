/*
 * Maps a kind code to an object for the player activity. Kind 0 returns the system AudioManager,
 * and most other kinds build new views, controllers, dialogs or helpers bound to the activity.
 * Kind 8 instead shows a fixed toast about downloaded-content playback failing and returns Unit.
 * Any code outside 0–13 builds the list dialog, which, like the options dialog, receives
 * InitTask(8) and a PlayerActionCallback, with kind 19 here and kind 13 for the options dialog.
 */
package com.prinolix.playback

import android.content.Context
import android.media.AudioManager
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.solrenix.film.video.widget.component.XuVodCompleteView
import com.solrenix.film.video.widget.component.XuVodLoadingView
import com.solrenix.film.video.widget.component.XuVodPrepareView
import com.solrenix.film.video.widget.component.XuVodTipView
import com.solrenix.film.video.widget.component.XuVodTitleView
import com.solrenix.film.video.widget.controller.VodStandardController
import com.torvelia.config.InitTask
import com.state.StateConfig
import com.support.ActivitySupport
import com.lanberio.ActionHandler
import com.playback.SpeedPanel as ActionDialog
import com.toast.ToastUtil

class PlayerComponentFactory(
    val activity: VodPlayerActivity,
    val kind: Int
) : () -> Any {
    /**
     * Nothing is cached, so each call creates a new object, and a caller must keep the result to
     * reuse it.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        1 -> XuVodLoadingView(activity)
        2 -> XuVodTitleView(activity)
        3 -> XuVodPrepareView(activity)
        4 -> XuVodCompleteView(activity)
        5 -> XuVodTipView(activity)
        6 -> StateConfig().build(activity)
        7 -> PlayerHelper(activity)
        8 -> {
            ToastUtil.show(
                activity,
                "抱歉，下载资源播放异常\n请切换线路下载或者网络直接观看"
            )
            Unit
        }
        9 -> ActionDialog(activity, ActionHandler(activity, 11))
        10 -> PlayerOptionsDialog(activity, InitTask(8), PlayerActionCallback(activity, 13))
        11 -> VodStandardController(activity)
        12 -> ActivitySupport(activity)
        13 -> ActivityController(activity)
        else -> PlayerListDialog(activity, InitTask(8), PlayerActionCallback(activity, 19))
    }
}
