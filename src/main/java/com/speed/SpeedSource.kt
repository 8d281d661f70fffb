package com.speed

import com.solrenix.film.video.data.VodSpeed

/** The playback speeds offered by the players. */
object SpeedSource {
    @JvmStatic
    fun getSpeeds() = arrayListOf(
        VodSpeed(0.5f, "0.5X"), VodSpeed(0.75f, "0.75X"), VodSpeed(1f, "1.0X"),
        VodSpeed(1.25f, "1.25X"), VodSpeed(1.5f, "1.5X"), VodSpeed(2f, "2.0X"),
    )
}
