package com.solrenix.film.video.ui.thread

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bririnex.VideoListAdapter
import com.c.ui.arch.XuArchActivity
import com.solrenix.film.video.R

/** A thread's videos (videoList, ThreadVideoDetail rows); a row opens the VOD the clip comes from. */
class ThreadVideoActivity : XuArchActivity(R.layout.activity_thread_video) {
    @JvmField val videoList = ArrayList<Any>()
    var selected = -1
        private set
    private val list by lazy { findViewById<RecyclerView>(R.id.thread_videos)!! }

    override fun initViews() {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = VideoListAdapter(0, videoList).also { it.tag = this }
    }

    fun selectEpisode(index: Int) = selectPosition(index)

    fun selectPosition(position: Int) {
        if (position !in videoList.indices) return
        selected = position
        list.adapter?.notifyDataSetChanged()
        list.scrollToPosition(position)
    }
}
