/*
 * Lists a thread's clips and tracks which row is selected. The adapter is handed videoList itself,
 * so rows appended here show after a notify. On a successful load the rows are appended. The list
 * then posts a scroll to the row whose id equals the videoId extra, or a LifecycleRunnable of kind
 * 23 when no row matches. selectPosition is the only place that changes selected.
 */
package com.solrenix.film.video.ui.thread

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bririnex.VideoListAdapter
import com.c.ui.arch.XuArchActivity
import com.calsato.LifecycleRunnable
import com.cinema.ScrollRunnable
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.video.R
import com.solrenix.film.video.data.ThreadVideoDetail
import com.video.api.VideoApi

/**
 * A thread's videos (route thread/videos, extras groupId and videoId; ThreadVideoDetail rows from the server),
 * the opened video selected; a row opens the VOD the clip comes from.
 */
class ThreadVideoActivity : XuArchActivity(R.layout.activity_thread_video) {
    @JvmField val videoList = ArrayList<Any>()
    /**
     * Starts at -1 and changes only through selectPosition.
     */
    var selected = -1
        private set
    private val list by lazy { findViewById<RecyclerView>(R.id.thread_videos)!! }

    override fun initViews() {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = VideoListAdapter(0, videoList).also { it.tag = this }
        // A missing or non-numeric groupId falls back to 0, which is still requested.
        val groupId = intent.getStringExtra("groupId")?.toIntOrNull() ?: 0
        RequestLauncher.launch(ApiClient.create(VideoApi::class.java).getThreadVideos(groupId), this) { result ->
            if (!result.isSuccess) return@launch Unit
            videoList.addAll(result.data)
            list.adapter?.notifyDataSetChanged()
            val index = result.data.indexOfFirst { it: ThreadVideoDetail -> it.id == intent.getStringExtra("videoId") }
            // Posting lets the list lay out the new rows before the scroll runs.
            list.post(if (index >= 0) ScrollRunnable(index, 4, this) else LifecycleRunnable(this, 23))
        }
    }

    fun selectEpisode(index: Int) = selectPosition(index)

    fun selectPosition(position: Int) {
        // With 3 rows, for example, positions -1 and 3 return here and leave selected unchanged.
        if (position !in videoList.indices) return
        selected = position
        list.adapter?.notifyDataSetChanged()
        list.scrollToPosition(position)
    }
}
