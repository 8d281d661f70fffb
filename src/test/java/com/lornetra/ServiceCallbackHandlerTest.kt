package com.lornetra

import com.c.data.Me
import com.c.data.XuSimpleResult
import com.c.marketing.base.AdPlaceInfo
import com.c.marketing.base.AppMarketingInfo
import com.hen.common.data.HenConfig
import com.hen.common.data.HenNullResult
import com.lanberio.UserInfo
import com.adplace.AdPlaceRegistry
import com.tencent.mmkv.MMKV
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
    fun resultsUpdateUserConfigAndMarketing() {
        ServiceCallbackHandler(17).invoke(XuSimpleResult(code = 0, value = Me(id = "7", nickname = "新用户")))
        ServiceCallbackHandler(16).invoke(XuSimpleResult(code = 1, value = Me(id = "8")))
        assertEquals("新用户", UserInfo.getUser().nickname)

        val json = Json { ServiceCallbackHandler(21).invoke(this) }
        assertEquals(Line("a"), json.decodeFromString(Line.serializer(), "{name:a,extra:1}"))

        ServiceCallbackHandler(24).invoke(HenNullResult(data = HenConfig(listOf("txt.example"), 30)))
        assertEquals(30, MMKV.defaultMMKV().decodeInt("mUserMaxDays", 0))

        AdPlaceRegistry.places.clear()
        ServiceCallbackHandler(29).invoke(AppMarketingInfo(data = listOf(AdPlaceInfo("10005"))))
        assertEquals(setOf("10005"), AdPlaceRegistry.places.keys)
    }
}
