package com.torvelia.config

import com.c.data.VodLog
import com.c.data.VodPlayLogList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VodLogHolderTest {
    @Test
    fun playLogsAreKeptInTheVodLogStore() {
        assertEquals(0, VodLogHolder.INSTANCE.vodPlayLogList.list.size)
        VodLogHolder.INSTANCE.vodPlayLogList = VodPlayLogList(listOf(VodLog("1001", "7", "s1", 90)), 0, null)
        assertEquals(listOf(VodLog("1001", "7", "s1", 90)), VodLogHolder.INSTANCE.vodPlayLogList.list)
        assertEquals(true, VodLogHolder.logStore.decodeString("vodPlayLogList") != null)
    }
}
