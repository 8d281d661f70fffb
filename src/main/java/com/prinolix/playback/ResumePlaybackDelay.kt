/*
 * Waits one second without blocking the thread, then resumes the video view.
 */
package com.prinolix.playback

import com.solrenix.film.video.ui.detail.VodDetailActivity
import kotlinx.coroutines.delay

suspend fun VodDetailActivity.resumePlaybackDelay() {
    delay(1000L)
    mVideoView.resume()
}
