/*
 * Hosts a VideoDetailFragment in video_detail_container and passes its episode and invite state
 * through as properties. initViews adds the fragment only when the container is empty, so a
 * fragment restored after recreation is kept rather than replaced.
 */
package com.solrenix.film.video.ui.video

import com.c.ui.arch.XuArchActivity
import com.detail.VideoDetailFragment
import com.solrenix.film.video.R

/** The videos of a group (extras groupId, videoChannelId, videoId): VideoDetailFragment holds the page. */
class VideoDetailActivity : XuArchActivity(R.layout.activity_video_detail) {
    /**
     * Looked up on every access and cast without a null check, so any member read before initViews
     * has added the fragment throws.
     */
    val content get() = supportFragmentManager.findFragmentById(R.id.video_detail_container) as VideoDetailFragment
    val episodes get() = content.episodes
    val episodeIndex get() = content.episodeIndex
    var inviteVideoId: String
        get() = content.inviteVideoId
        set(value) { content.inviteVideoId = value }
    var inviteCode: String
        get() = content.inviteCode
        set(value) { content.inviteCode = value }

    override fun initViews() {
        if (supportFragmentManager.findFragmentById(R.id.video_detail_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.video_detail_container, VideoDetailFragment()).commitNow()
        }
    }

    fun selectEpisode(index: Int) = content.selectEpisode(index)
}
