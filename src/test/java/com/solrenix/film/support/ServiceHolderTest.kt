/*
 * Exercises two uses of ServiceHolder: a parcelable property backed by MMKV and a progress
 * callback on a list row. The first test checks three things: an unset property reads as the
 * fallback, a stored Bundle reads back, and an owner without its own store writes to MMKV's
 * default store under the property's name. The second test lays out a three-row list and checks
 * that a progress change for row 1 notifies the adapter with that row and the progress as payload.
 */
package com.solrenix.film.support

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.torvelia.config.MmkvProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceHolderTest {
    /**
     * Owner that supplies its own MMKV instance through MmkvProvider.
     */
    private class LogPrefs : MmkvProvider {
        override fun getLogStore(): MMKV = MMKV.mmkvWithID("testLog")
        var saved: Bundle? = null
    }

    /**
     * Owner without MmkvProvider, used to reach the default-store path.
     */
    private class ListPrefs {
        var disks: Bundle? = null
    }

    @Test
    fun parcelablePropertyLivesInTheOwnersStore() {
        val fallback = Bundle()
        val owner = LogPrefs()
        val property = ServiceHolder(Bundle::class.java, fallback, 27)
        // Nothing is saved under saved yet, so the very fallback object comes back.
        assertSame(fallback, property.getParcelable(owner, LogPrefs::saved))
        ServiceHolder.setParcelable(owner, LogPrefs::saved, Bundle().apply { putString("id", "a1") })
        assertEquals("a1", (property.getParcelable(owner, LogPrefs::saved) as Bundle).getString("id"))
        // An owner without a store of its own keeps its values in the default store.
        ServiceHolder.setParcelable(ListPrefs(), ListPrefs::disks, Bundle().apply { putString("id", "d1") })
        // Read straight from the default store under the key disks, the property's name.
        assertEquals("d1", MMKV.defaultMMKV().decodeParcelable("disks", Bundle::class.java)!!.getString("id"))
    }

    @Test
    fun threadVideoProgressRedrawsItsItem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // A fixed 400x400 layout, so row 1 is laid out and has a view holder to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 400)
        // Records only range changes that carry a payload, as start position and payload.
        val changes = ArrayList<Pair<Int, Any?>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes.add(positionStart to payload)
            }
        })
        ServiceHolder(list.findViewHolderForAdapterPosition(1)!!, adapter, 21).onProgressChanged(4200L)
        // Exactly one change, at position 1, with the progress 4200 as payload.
        assertEquals(listOf(1 to 4200L), changes)
    }
}
