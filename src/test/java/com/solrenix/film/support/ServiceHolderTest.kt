package com.solrenix.film.support

import android.os.Bundle
import com.tencent.mmkv.MMKV
import com.torvelia.config.MmkvProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceHolderTest {
    private class LogPrefs : MmkvProvider {
        override fun getLogStore(): MMKV = MMKV.mmkvWithID("testLog")
        var saved: Bundle? = null
    }

    private class ListPrefs {
        var disks: Bundle? = null
    }

    @Test
    fun parcelablePropertyLivesInTheOwnersStore() {
        val fallback = Bundle()
        val owner = LogPrefs()
        val property = ServiceHolder(Bundle::class.java, fallback, 27)
        assertSame(fallback, property.getParcelable(owner, LogPrefs::saved))
        ServiceHolder.setParcelable(owner, LogPrefs::saved, Bundle().apply { putString("id", "a1") })
        assertEquals("a1", (property.getParcelable(owner, LogPrefs::saved) as Bundle).getString("id"))
        // An owner without a store of its own keeps its values in the default store.
        ServiceHolder.setParcelable(ListPrefs(), ListPrefs::disks, Bundle().apply { putString("id", "d1") })
        assertEquals("d1", MMKV.defaultMMKV().decodeParcelable("disks", Bundle::class.java)!!.getString("id"))
    }
}
