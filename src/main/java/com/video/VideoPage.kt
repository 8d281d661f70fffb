package com.video

import com.app.Registry

/** 短视频: the short-video tab is the hot-video pager. */
class VideoPage : Registry()
