package com.jaldanix

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.media3.exoplayer.offline.Download
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.c.data.VodDownloadItem
import com.common.ClassInstanceCache
import com.common.DownloadConfig
import com.downloadui.DownloadView
import com.download.VodDownloadService
import com.download.VodDownloads
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.shelf.DownloadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer
import com.zalvilix.DispatchHolder

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    @Test
    fun queuedEpisodeDownloadsAndIsListedByTab() {
        val server = StubServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The device's network is up and validated, as media3's network requirement asks.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            val item = VodDownloadItem(id = "v1", title = "山河", episodeId = "e1", episodeTitle = "第1集")
            val id = ClassInstanceCache.adapter<VodDownloadItem>(VodDownloadItem::class.java).toJson(item)
            val media = MediaItem.Builder().setUri(server.baseUrl() + "files/episode/e1.mp4").setTag(item).build()
            val errors = ArrayList<String>()
            DownloadHelper.forMediaItem(app, media)
                .prepare(DispatchHolder(DownloadConfig(Long.MAX_VALUE), media, DownloadView { errors.add(it) }, app))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), errors)
            val intent = shadowOf(app).nextStartedService
            Robolectric.buildService(VodDownloadService::class.java, intent).create().startCommand(0, 1)
            val manager = VodDownloads.manager(app)
            val deadline = System.currentTimeMillis() + 20_000
            while (manager.downloadIndex.getDownload(id)?.state != Download.STATE_COMPLETED && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(Download.STATE_COMPLETED, manager.downloadIndex.getDownload(id)!!.state)

            val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.download_list)!!
            fun rows(): List<String> {
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.download_name)!!.text.toString() }
            }
            assertEquals(listOf("山河"), rows())
            activity.findViewById<TabLayout>(R.id.download_tabs)!!.getTabAt(1)!!.select()
            assertEquals("DW_TASK", activity.getDownloadState().listType)
            assertEquals(emptyList<String>(), rows())
            activity.editButton.value.performClick()
            assertEquals("完成", activity.editButton.value.text.toString())
        } finally {
            server.stop()
        }
    }
}
