package com.playback

/** Run when a player overlay closes itself. */
typealias CloseAction = () -> Unit
