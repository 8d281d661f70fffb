package com.engine

import android.content.Context
import xyz.doikki.videoplayer.player.AndroidMediaPlayer
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory

/** The players' engine by kind; every kind plays through the system MediaPlayer (the only engine served). */
class VideoPlayerFactory(private val kind: Int) : PlayerFactory<AndroidMediaPlayer>() {
    override fun createPlayer(context: Context): AndroidMediaPlayer = AndroidMediaPlayerFactory.create().createPlayer(context)
}
