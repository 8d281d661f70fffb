/*
 * Robolectric tests of the magnet detail screen, opened through the vod/magnet_detail route. The
 * first stores eight cloud items and checks the file name, the magnet copied to the clipboard, and
 * a grid that shows six items until it is expanded. The second points the current line at an
 * unreachable address and reloads through the line picker. The third checks that
 * BtDetailResultHandler launches an installed app, otherwise opens the web URL, and otherwise
 * shows an install toast.
 */
package com.bt

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bt.actions.BtListPrefs
import com.router.Checks
import com.solrenix.film.support.ServiceHolder
import com.solrenix.film.video.R
import com.solrenix.film.video.data.BtCloudItem
import com.solrenix.film.video.data.BtDisk
import com.solrenix.film.video.data.BtDiskList
import com.solrenix.film.video.ui.bt.BtDetailActivity
import com.solrenix.film.video.ui.bt.BtListActivity
import com.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.bt.actions.BtDetailResultHandler
import com.solrenix.film.video.data.BtSchemeItem
import com.testing.waitFor
import androidx.appcompat.app.AlertDialog
import com.app.LineStore
import com.c.data.LineItem
import com.config.LineManager
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BtDetailTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun detailCopiesTheMagnetAndShowsSixStoredCloudItems() {
        val items = (1..8).map { BtCloudItem("网盘$it") }
        // The disk list is stored under the second BtListPrefs property, the same key BtListTest
        // reads after the list screen saves it.
        ServiceHolder.setParcelable(BtListActivity.prefs, BtListPrefs.properties[1], BtDiskList(listOf(BtDisk("全部网盘", items))))
        Checks.navigate(app, Uri.parse("vod/magnet_detail?magnetId=m3"), Bundle(), null)
        val activity = Robolectric.buildActivity(BtDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // bindingLazy.value forces the binding so its views can be read.
        val binding = activity.bindingLazy.value
        waitFor { binding.fileNameView.text.isNotEmpty() }
        assertEquals("星河旅人.E01.720p.mp4", binding.fileNameView.text.toString())
        assertEquals("文件大小：未知", binding.fileSizeView.text.toString())

        // Tapping the hint copies the magnet text shown in magnetView.
        binding.hintView.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(binding.magnetView.text.toString(), clip.getItemAt(0).text.toString())
        assertTrue(clip.getItemAt(0).text.startsWith("magnet:?xt=urn:btih:"))

        // Unspecified measure specs and a layout 5000 px tall attach the first disk row.
        binding.diskList.measure(0, 0)
        binding.diskList.layout(0, 0, 1080, 5000)
        val grid = binding.diskList.getChildAt(0).findViewById<RecyclerView>(R.id.list1)!!
        // Of the eight items only six show until lyt_expand1 is clicked, and then all eight do.
        assertEquals(6, grid.adapter!!.itemCount)
        binding.diskList.getChildAt(0).findViewById<android.view.View>(R.id.lyt_expand1)!!.performClick()
        assertEquals(8, grid.adapter!!.itemCount)
    }

    @Test
    fun aFailedDetailShowsTheLinePickerWhichReloads() {
        // The store holds only the good line, while the current line points at port 9 on
        // localhost, where the first load fails.
        val good = LineItem("线路二", server.baseUrl(), server.baseUrl())
        LineStore.lineList = LineStore.LineList(listOf(good))
        LineManager.setCurrentLine(LineItem("线路一", "http://127.0.0.1:9/", "http://127.0.0.1:9/"))
        Checks.navigate(app, Uri.parse("vod/magnet_detail?magnetId=m3"), Bundle(), null)
        val activity = Robolectric.buildActivity(BtDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // Row 1 of the picker is the stored good line, and choosing it reloads the detail.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        waitFor { activity.bindingLazy.value.fileNameView.text.isNotEmpty() }
        assertEquals("星河旅人.E01.720p.mp4", activity.bindingLazy.value.fileNameView.text.toString())
    }

    @Test
    fun cloudItemOpensItsAppThenItsUrlElseAsksToInstall() {
        Checks.navigate(app, Uri.parse("vod/magnet_detail?magnetId=m1"), Bundle(), null)
        val activity = Robolectric.buildActivity(BtDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A launcher entry is registered only for the first package, so only that app counts as
        // installed.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.baidu.netdisk")
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.baidu.netdisk"; name = "com.baidu.netdisk.Main" }
        })
        val open = BtDetailResultHandler(activity, 2)

        open.invoke(BtCloudItem("百度网盘", androidScheme = BtSchemeItem("com.baidu.netdisk", "bdnetdisk://", "https://pan.baidu.com")))
        // The app is installed, so its launcher activity starts.
        assertEquals("com.baidu.netdisk", shadowOf(activity).nextStartedActivity.component!!.packageName)

        open.invoke(BtCloudItem("夸克网盘", androidScheme = BtSchemeItem("com.quark.browser", "quark://", "https://pan.quark.cn")))
        // The app is not installed but has a web URL, so that URL opens as the intent data.
        assertEquals("https://pan.quark.cn", shadowOf(activity).nextStartedActivity.dataString)

        open.invoke(BtCloudItem("迅雷", androidScheme = BtSchemeItem("com.xunlei.downloadprovider", "", "")))
        // With no installed app and a blank scheme and URL, nothing starts and the install toast
        // shows.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals("请先安装该应用", ShadowToast.getTextOfLatestToast())
    }
}
