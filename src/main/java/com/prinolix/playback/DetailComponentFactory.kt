/*
 * Maps a kind code to something bound to the detail activity: most kinds build a new view, panel,
 * dialog, controller or helper, kind 17 returns the system AudioManager, and kinds 23, 25, 27, 28
 * and any code outside 0–28 perform an action and return Unit. Some kinds nest further factories
 * and callbacks inside what they build, so an action kind runs only when that owner invokes it
 * later. For example, kind 7 hands its dialog a kind-25 factory, and kind 11 hands its watcher
 * kinds 27 and 28.
 */
package com.prinolix.playback

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.viewModelScope
import com.component.ActionPanel
import com.component.DetailPanel
import com.component.ScreenStateWatcher
import com.component.SelectionPanel
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.widget.component.XuVodCastView
import com.solrenix.film.video.widget.component.XuVodCompleteView
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView
import com.solrenix.film.video.widget.component.XuVodDanmakuView
import com.solrenix.film.video.widget.component.XuVodErrorView
import com.solrenix.film.video.widget.component.XuVodLoadingView
import com.solrenix.film.video.widget.component.XuVodPrepareView
import com.solrenix.film.video.widget.component.XuVodTitleView
import com.solrenix.film.video.widget.controller.VodStandardController
import com.torvelia.config.AppLog
import com.state.StateConfig
import com.support.ActivitySupport
import com.lanberio.ActionHandler
import com.playback.SpeedPanel as ActionDialog
import com.util.Closeables
import kotlinx.coroutines.launch

class DetailComponentFactory(
    val activity: VodDetailActivity,
    val kind: Int
) : () -> Any {
    /**
     * Every call builds a fresh object or reruns the action, and nothing is cached, so a caller
     * that needs one shared instance must keep the result itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> XuVodCastView(activity)
        1 -> XuVodControlSbBitrateView(activity)
        2 -> XuVodErrorView(activity)
        3 -> ActionPanel(activity, VodDetailActivity.PanelCallback(activity))
        4 -> PlayerHelper(activity)
        5 -> ActionDialog(activity, ActionHandler(activity, 7))
        6 -> SourceListPopup(activity, DetailActionCallback(activity, 20))
        // The kind-25 factory given here shows the source list popup when the dialog invokes it.
        7 -> DetailOptionsDialog(
            activity,
            DetailComponentFactory(activity, 25),
            DetailActionCallback(activity, 17),
            DetailActionCallback(activity, 18)
        )
        8 -> ChoiceDialog(activity, DetailActionCallback(activity, 24))
        9 -> ConfirmDialog(activity, DetailActionCallback(activity, 27))
        10 -> VodStandardController(activity)
        // The two nested factories are the screen handlers: kind 27 logs and calls onScreenActive,
        // and kind 28 logs and pauses the video view.
        11 -> ScreenStateWatcher(
            activity,
            DetailComponentFactory(activity, 27),
            DetailComponentFactory(activity, 28)
        )
        12 -> ActivitySupport(activity)
        13 -> DetailDialog(
            activity,
            VodDetailActivity.ConfirmCallback(activity),
            VodDetailActivity.CancelCallback(activity)
        )
        14 -> StateConfig().build(activity)
        15 -> ActivityController(activity)
        16 -> DetailPanel(activity)
        // This returns the existing platform service rather than a newly built object.
        17 -> activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        18 -> ListDialog(activity, DetailActionCallback(activity, 21))
        19 -> XuVodLoadingView(activity)
        20 -> SelectionPanel(activity, VodDetailActivity.SelectionCallback(activity))
        21 -> XuVodTitleView(activity)
        22 -> XuVodPrepareView(activity)
        23 -> {
            // A reload happens only when Closeables.isAvailable passes and a detail is already
            // loaded. It is launched in viewModelScope, so it does not block this call and is
            // cancelled with the view model.
            if (Closeables.isAvailable(activity) && activity.viewModel.currentDetail != null) {
                val task = activity.viewModel
                task.viewModelScope.launch { task.reloadDetail() }
            }
            Unit
        }
        24 -> XuVodCompleteView(activity)
        25 -> {
            // The popup is anchored on the window's decor view and shows the current play sources.
            val repository = activity.sourceListPopup
            repository.show(activity.window.decorView, activity.viewModel.playSources)
            Unit
        }
        26 -> XuVodDanmakuView(activity)
        27 -> {
            AppLog.log("screen ing")
            activity.onScreenActive()
            Unit
        }
        28 -> {
            AppLog.log("screen pause")
            activity.mVideoView.pause()
            Unit
        }
        else -> {
            val state = activity.viewModel
            // When switching is locked or there are fewer than two sources, there is nothing to
            // switch to. The activity is then told the sources are exhausted, along with whether
            // the video is full screen.
            if (state.sourceSwitchLocked || state.playSources.size < 2) {
                activity.onSourcesExhausted(activity.mVideoView.isFullScreen())
            } else {
                val index = state.playSources.indexOfFirst { it.selected }
                // If no source is marked as selected, playback starts from the first source.
                if (index < 0) {
                    state.selectSource(state.playSources.first())
                } else {
                    // The modulo wraps the last source back to the first. For example, with 3
                    // sources and the selection at index 2, (2 + 1) % 3 = 0 selects the first.
                    val next = state.playSources.getOrNull((index + 1) % state.playSources.size)
                    if (next != null) {
                        state.selectSource(next)
                    } else {
                        activity.onSourcesExhausted(activity.mVideoView.isFullScreen())
                    }
                }
            }
            Unit
        }
    }
}
