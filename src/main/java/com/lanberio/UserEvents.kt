package com.lanberio

import com.c.data.CinemaLoadLog
import com.c.data.CinemaLog
import com.c.data.VideoLoadLog
import com.c.data.VodLoadLog
import com.c.data.VodLog
import com.events.EventChannel

/** Usage reports posted by the players and lists; start-up sends each to its log endpoint. */
object UserEvents {
    @JvmField val loginChannel = EventChannel<VodLog>()
    @JvmField val logoutChannel = EventChannel<VodLoadLog>()
    @JvmField val profileChannel = EventChannel<VideoLoadLog>()
    @JvmField val vipChannel = EventChannel<CinemaLog>()
    @JvmField val coinChannel = EventChannel<CinemaLoadLog>()
    /** Click-stats ids. */
    @JvmField val messageChannel = EventChannel<String>()
}
