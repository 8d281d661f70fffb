package com.solrenix.film.video.ui.thread

import com.c.ui.arch.XuArchActivity
import com.solrenix.film.video.R

/** The thread (post) video screen: the thread's videos, one of them current. */
class ThreadVideoActivity : XuArchActivity(R.layout.fragment_tab_page) {
    val videoList = mutableListOf<Any>()
    var position = 0

    /** Makes the video at index current (an index outside the list does nothing). */
    fun selectEpisode(index: Int) {
        if (index in videoList.indices) position = index
    }

    fun selectPosition(index: Int) = selectEpisode(index)
}
