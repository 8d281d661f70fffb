package com.bt

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.LineStore
import com.bt.actions.BtListPrefs
import com.c.data.LineItem
import com.config.LineManager
import com.router.Checks
import com.solrenix.film.support.ServiceHolder
import com.solrenix.film.video.R
import com.solrenix.film.video.data.BtCloudItem
import com.solrenix.film.video.data.BtDisk
import com.solrenix.film.video.data.BtDiskList
import com.solrenix.film.video.ui.bt.BtDetailActivity
import com.solrenix.film.video.ui.bt.BtListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class BtMagnetTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem("stub", server.baseUrl(), server.baseUrl()))
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openList(): BtListActivity {
        Checks.navigate(app, Uri.parse("vod/magnets?id=1001"), Bundle(), null)
        return Robolectric.buildActivity(BtListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.texts(id: Int): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 5000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun listShowsMagnetsBySectionAndATapOpensTheDetail() {
        // The ad was shown 10 s ago, inside the 300 s interval, so the list comes straight away.
        BtListActivity.lastTimePref.setValue(BtListActivity.prefs, BtListPrefs.properties[0], System.currentTimeMillis() - 10_000)
        val activity = openList()
        waitFor { activity.sectionAdapter.itemCount > 0 }
        val sections = activity.binding().list
        assertEquals(listOf("1080P", "720P"), sections.texts(R.id.txt_header))
        val first = sections.getChildAt(0).findViewById<RecyclerView>(R.id.list)!!
        assertEquals(listOf("星河旅人.E01.1080p.mkv", "星河旅人.E02.1080p.mkv"), first.texts(R.id.txt_title))

        first.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BtDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("m1", intent.getStringExtra("magnetId"))
        // The cloud disks of the list are kept for the detail screen.
        val disks = BtListActivity.listDelegate.getParcelable(BtListActivity.prefs, BtListPrefs.properties[1]) as BtDiskList
        assertEquals(listOf("全部网盘", "常用网盘"), disks.list.map { it.title })
    }

    @Test
    fun detailCopiesTheMagnetAndShowsSixStoredCloudItems() {
        val items = (1..8).map { BtCloudItem("网盘$it") }
        ServiceHolder.setParcelable(BtListActivity.prefs, BtListPrefs.properties[1], BtDiskList(listOf(BtDisk("全部网盘", items))))
        Checks.navigate(app, Uri.parse("vod/magnet_detail?magnetId=m3"), Bundle(), null)
        val activity = Robolectric.buildActivity(BtDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = activity.bindingLazy.value
        waitFor { binding.fileNameView.text.isNotEmpty() }
        assertEquals("星河旅人.E01.720p.mp4", binding.fileNameView.text.toString())
        assertEquals("文件大小：未知", binding.fileSizeView.text.toString())

        binding.hintView.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(binding.magnetView.text.toString(), clip.getItemAt(0).text.toString())
        assertTrue(clip.getItemAt(0).text.startsWith("magnet:?xt=urn:btih:"))

        binding.diskList.measure(0, 0)
        binding.diskList.layout(0, 0, 1080, 5000)
        val grid = binding.diskList.getChildAt(0).findViewById<RecyclerView>(R.id.list1)!!
        assertEquals(6, grid.adapter!!.itemCount)
        binding.diskList.getChildAt(0).findViewById<android.view.View>(R.id.lyt_expand1)!!.performClick()
        assertEquals(8, grid.adapter!!.itemCount)
    }

    @Test
    fun failedLoadShowsTheLinePickerWhichReloads() {
        val good = LineItem("线路二", server.baseUrl(), server.baseUrl())
        LineStore.lineList = LineStore.LineList(listOf(good))
        LineManager.setCurrentLine(LineItem("线路一", "http://127.0.0.1:9/", "http://127.0.0.1:9/"))
        BtListActivity.lastTimePref.setValue(BtListActivity.prefs, BtListPrefs.properties[0], System.currentTimeMillis() - 10_000)
        val activity = openList()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(2, picker.listView.adapter.count)
        assertEquals("线路二", picker.listView.adapter.getItem(1))

        shadowOf(picker.listView).performItemClick(1)
        waitFor { activity.sectionAdapter.itemCount > 0 }
        assertEquals(good, LineManager.getCurrentLine())
        assertEquals(2, activity.sectionAdapter.itemCount)
    }
}
