package com.state

/** Where the playback of the current hot video is. */
enum class PlayState { None, Preparing, Playing, Paused, Completed, Error }
