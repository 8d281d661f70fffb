package com.solrenix.film.video.ui.video

import com.c.ui.arch.XuArchActivity
import com.solrenix.film.video.R

/** The short-video detail screen: its episodes, one of them current. */
class VideoDetailActivity : XuArchActivity(R.layout.fragment_tab_page) {
    val episodes = mutableListOf<Any>()
    var episodeIndex = 0
    var inviteVideoId = ""
    var inviteCode = ""

    /** Makes the episode at index current (an index outside the list does nothing). */
    fun selectEpisode(index: Int) {
        if (index in episodes.indices) episodeIndex = index
    }
}
