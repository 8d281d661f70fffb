package com.solrenix.film.video.widget.controller

import android.content.Context
import com.solrenix.film.video.R
import xyz.doikki.videoplayer.controller.GestureVideoController

/** The ad video's controller: an empty frame whose components (prepare, bar, complete, error) are added by the page. */
class VideoMkController(context: Context) : GestureVideoController(context) {
    override fun getLayoutId(): Int = R.layout.layout_mk_controller
}
