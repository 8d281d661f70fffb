package com.solrenix.film.video.ui.video

import androidx.viewpager2.widget.ViewPager2
import com.bririnex.VideoListAdapter
import com.c.ui.arch.XuArchActivity
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VideoDetail
import com.video.api.VideoApi

/** The videos of a group (extras groupId, videoChannelId, videoId), one a page, starting at videoId. */
class VideoDetailActivity : XuArchActivity(R.layout.fragment_video_hot) {
    val episodes = ArrayList<Any>()
    var episodeIndex = 0
    var inviteVideoId = ""
    var inviteCode = ""
    private val adapter = VideoListAdapter(1, episodes).also { it.tag = this }
    private val pager by lazy { findViewById<ViewPager2>(R.id.hot_pager)!! }

    override fun initViews() {
        pager.adapter = adapter
        val request = ApiClient.create(VideoApi::class.java)
            .getVideoGroupList(intent.getIntExtra("groupId", 0), intent.getStringExtra("videoChannelId").orEmpty())
        RequestLauncher.launch(request, this) {
            if (it.isSuccess) {
                episodes.addAll(it.data)
                adapter.notifyDataSetChanged()
                val id = intent.getStringExtra("videoId")
                selectEpisode(it.data.indexOfFirst { video: VideoDetail -> video.id == id }.coerceAtLeast(0))
            }
        }
    }

    /** Makes the episode at index current (an index outside the list does nothing). */
    fun selectEpisode(index: Int) {
        if (index !in episodes.indices) return
        episodeIndex = index
        pager.setCurrentItem(index, false)
    }
}
