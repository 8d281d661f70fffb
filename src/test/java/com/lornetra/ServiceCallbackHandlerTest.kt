package com.lornetra

import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.adplace.AdPlaceRegistry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceCallbackHandlerTest {
    @Serializable
    data class Line(val name: String)

    @Test
    fun jsonConfigAndMarketingResults() {
        val json = Json { ServiceCallbackHandler(21).invoke(this) }
        assertEquals(Line("a"), json.decodeFromString(Line.serializer(), "{name:a,extra:1}"))

        AdPlaceRegistry.places.clear()
        ServiceCallbackHandler(29).invoke(AppMarketingInfo(data = listOf(AdPlaceInfo("10005"))))
        assertEquals(setOf("10005"), AdPlaceRegistry.places.keys)
    }
}
