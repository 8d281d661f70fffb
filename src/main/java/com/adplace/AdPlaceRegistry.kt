package com.adplace

import com.c.data.PlayUnit
import com.c.marketing.base.AdPlaceInfo
import com.event.LiveEvent

/** The ad places the server lists, by id, and the player's play units. */
object AdPlaceRegistry {
    @JvmField val places: MutableMap<String, AdPlaceInfo> = LinkedHashMap()

    @JvmField var playUnit: PlayUnit = PlayUnit()

    /** Posted as places arrive, for the ad slots already shown. */
    @JvmField val placesEvent = LiveEvent()

    @JvmStatic
    fun put(place: AdPlaceInfo) {
        places[place.id] = place
        placesEvent.post(place.id)
    }
}
