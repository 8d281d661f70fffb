package com.detail

import androidx.viewpager2.widget.ViewPager2
import com.base.BaseFragment
import com.bririnex.VideoListAdapter
import com.network.ApiClient
import com.prinolix.playback.ClickHandler
import com.request.RequestLauncher
import com.request.subscribe
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VideoDetail
import com.video.api.VideoApi

/**
 * The content of VideoDetailActivity: the videos of a group (the activity's extras groupId, videoChannelId,
 * videoId), one a page, starting at videoId; a video's share copies its invite code.
 */
class VideoDetailFragment : BaseFragment(R.layout.fragment_video_hot) {
    val episodes = ArrayList<Any>()
    var episodeIndex = 0
    var inviteVideoId = ""
    var inviteCode = ""
    private val adapter = VideoListAdapter(1, episodes).also { it.tag = this }
    private val pager by lazy { requireView().findViewById<ViewPager2>(R.id.hot_pager)!! }

    override fun onSetupUI() {
        pager.adapter = adapter
        val intent = requireActivity().intent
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

    fun share(video: VideoDetail) {
        ApiClient.get(VideoApi::class.java).getVideoShare(video.id, video.channelId).subscribe(this, ClickHandler(this, video, 13))
    }
}
