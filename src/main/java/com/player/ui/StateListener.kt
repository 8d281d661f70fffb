package com.player.ui

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** Reports the ad video to the shared model: playing is loaded, an error means nothing to show. */
class StateListener(private val fragment: MkVideoFragment) : BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_PLAYING -> if (fragment.viewModel.loaded.value != true) fragment.viewModel.loaded.value = true
            VideoView.STATE_ERROR -> fragment.viewModel.refresh()
        }
    }
}
