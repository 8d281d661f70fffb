/*
 * Robolectric tests of the magnet list, opened by the vod/magnets route for vod 1001. The first
 * BtListPrefs property holds the time the ad was last shown: a time 10 s old skips the ad, while
 * no stored time shows a countdown ad first. The tests cover the sectioned list and a tap into the
 * detail, the saved disk list, and the dividers after rebinding. They also cover a failed load
 * recovered through the line picker, and the countdown gate.
 */
package com.bt

import com.testing.StubServerRule
import com.testing.waitFor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.LineStore
import com.bt.actions.BtListPrefs
import com.c.data.LineItem
import com.config.LineManager
import com.router.Checks
import com.solrenix.film.video.R
import com.solrenix.film.video.data.BtDiskList
import com.solrenix.film.video.ui.bt.BtListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BtListTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Routes through Checks.navigate and replays the started intent into BtListActivity.
     */
    private fun openList(): BtListActivity {
        Checks.navigate(app, Uri.parse("vod/magnets?id=1001"), Bundle(), null)
        return Robolectric.buildActivity(BtListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Lays the list out at 1080x5000 so every row is attached, then collects the text of the given
     * view id from each child and skips children that lack it.
     */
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
        // The two section headers come in order, followed by the titles in the first section's
        // inner list.
        assertEquals(listOf("1080P", "720P"), sections.texts(R.id.txt_header))
        val first = sections.getChildAt(0).findViewById<RecyclerView>(R.id.list)!!
        assertEquals(listOf("星河旅人.E01.1080p.mkv", "星河旅人.E02.1080p.mkv"), first.texts(R.id.txt_title))

        // Clicking the first clip opens BtDetailActivity with magnetId m1.
        first.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.solrenix.film.video.ui.bt.BtDetailActivity", intent.component!!.className)
        assertEquals("m1", intent.getStringExtra("magnetId"))
        // The cloud disks of the list are kept for the detail screen.
        val disks = BtListActivity.listDelegate.getParcelable(BtListActivity.prefs, BtListPrefs.properties[1]) as BtDiskList
        assertEquals(listOf("全部网盘", "常用网盘"), disks.list.map { it.title })
        // section rows bound again keep one divider each
        activity.sectionAdapter.notifyDataSetChanged()
        sections.texts(R.id.txt_header)
        // After notifyDataSetChanged each inner list still has exactly one decoration, so
        // rebinding does not stack dividers.
        assertEquals(listOf(1, 1), (0 until 2).map { sections.getChildAt(it).findViewById<RecyclerView>(R.id.list)!!.itemDecorationCount })
    }

    @Test
    fun failedLoadShowsTheLinePickerWhichReloads() {
        val good = LineItem("线路二", server.baseUrl(), server.baseUrl())
        LineStore.lineList = LineStore.LineList(listOf(good))
        LineManager.setCurrentLine(LineItem("线路一", "http://127.0.0.1:9/", "http://127.0.0.1:9/"))
        // A recent ad time lets the load start at once and hit the unreachable line.
        BtListActivity.lastTimePref.setValue(BtListActivity.prefs, BtListPrefs.properties[0], System.currentTimeMillis() - 10_000)
        val activity = openList()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker shows two rows, and row 1 is the good line.
        assertEquals(2, picker.listView.adapter.count)
        assertEquals("线路二", picker.listView.adapter.getItem(1))

        shadowOf(picker.listView).performItemClick(1)
        waitFor { activity.sectionAdapter.itemCount > 0 }
        // Choosing it makes it the current line, and the reload fills two sections.
        assertEquals(good, LineManager.getCurrentLine())
        assertEquals(2, activity.sectionAdapter.itemCount)
    }

    @Test
    fun adGateCountsDownOnceAnIntervalThenOpensTheList() {
        val activity = openList()
        // Nothing shown yet: the stand-in's only ad type (dhz) opens before the list.
        waitFor { activity.binding().actionText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.binding().adContainer.visibility)
        // The countdown starts at 5 s; after 6 s on the main looper the text changes to the
        // clickable download label.
        assertEquals("5秒后下载", activity.binding().actionText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("点击下载", activity.binding().actionText.text.toString())
        val shownAt = BtListActivity.lastTimePref.getValue(BtListActivity.prefs, BtListPrefs.properties[0])
        // The shown time was saved during this test, so it lies within 10 s of now.
        assertTrue(System.currentTimeMillis() - shownAt < 10_000)

        // Clicking the action hides the ad and reveals the two sections.
        activity.binding().actionText.performClick()
        assertEquals(View.GONE, activity.binding().adContainer.visibility)
        assertEquals(2, activity.sectionAdapter.itemCount)
        // Within the interval the next list opens without the ad.
        val again = openList()
        waitFor { again.sectionAdapter.itemCount > 0 }
        assertEquals(View.GONE, again.binding().adContainer.visibility)
    }
}
