package com.video

import com.app.Registry
import com.detail.VideoTabFragment
import com.solrenix.film.video.R

/** 短视频: the short-video tab is the hot-video pager under its row of video channels. */
class VideoPage : Registry() {
    override fun onSetupUI() {
        super.onSetupUI()
        if (childFragmentManager.findFragmentById(R.id.video_tabs) == null) {
            childFragmentManager.beginTransaction().replace(R.id.video_tabs, VideoTabFragment()).commit()
        }
    }
}
