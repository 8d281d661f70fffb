package com.prinolix.playback

import com.listeners.ControllerEventSink
import com.listeners.PlayerHost
import com.solrenix.film.video.ui.detail.VodDetailActivity

/** What the detail player's overlays report to: the detail screen. */
class ControllerEventHandler(@JvmField val activity: VodDetailActivity) : ControllerEventSink, PlayerHost
