package com.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.network.ApiClient
import com.prinolix.playback.ClickHandler
import com.request.subscribe
import com.solrenix.film.video.data.VideoDetail
import com.video.api.VideoApi

/** A short video's detail card; its share button copies the video's invite link. */
class VideoDetailFragment(private val video: VideoDetail = VideoDetail()) : Fragment() {
    var inviteVideoId = ""
    var inviteCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "分享"
            setOnClickListener { share(video) }
        }

    fun share(video: VideoDetail) {
        ApiClient.get(VideoApi::class.java).getVideoShare(video.id, video.channelId).subscribe(this, ClickHandler(this, video, 13))
    }
}
