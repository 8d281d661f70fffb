package com.adplace

import com.c.data.PlayUnit
import com.c.marketing.base.AdPlaceInfo

/** The ad places the server lists, by id, and the player's play units. */
object AdPlaceRegistry {
    @JvmField val places: MutableMap<String, AdPlaceInfo> = LinkedHashMap()

    @JvmField var playUnit: PlayUnit = PlayUnit()

    @JvmStatic
    fun put(place: AdPlaceInfo) {
        places[place.id] = place
    }
}
