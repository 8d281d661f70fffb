package com.prinolix.playback

import com.solrenix.film.video.ui.detail.VodPlayerActivity

/** Where the local player's dialogs report, by kind (13 options, 19 list). */
class PlayerActionCallback(@JvmField val activity: VodPlayerActivity, @JvmField val kind: Int)
