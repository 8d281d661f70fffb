package com.download

import android.content.Context
import android.net.Uri
import android.os.StatFs
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.c.data.VodDownloadItem
import com.common.ClassInstanceCache
import com.offline.DownloadStore
import com.torvelia.config.AppLog
import java.io.File
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/** The app's one media3 download manager: episodes are kept in the "downloads" cache folder and, once finished, copied to "episodes". */
object VodDownloads {
    @Volatile
    private var manager: DownloadManager? = null

    /** Where downloads are kept: the app's external files folder, or its own files folder without one. */
    @JvmStatic
    fun root(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    /** The free bytes of the download folder, checked before a download starts (DispatchHolder kind 18). */
    @JvmStatic
    fun freeBytes(context: Context): Long = StatFs(root(context).path).availableBytes

    @JvmStatic
    @Synchronized
    fun manager(context: Context): DownloadManager = manager ?: run {
        val app = context.applicationContext
        val database = StandaloneDatabaseProvider(app)
        val cache = SimpleCache(File(root(app), "downloads"), NoOpCacheEvictor(), database)
        DownloadManager(app, database, cache, DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2))
            .also { manager = it; it.addListener(OfflineFiles(cache, File(root(app), "episodes"))) }
    }

    /** The episode a download is for (its request id is the episode's JSON), or null. */
    private fun itemOf(download: Download): VodDownloadItem? =
        runCatching { ClassInstanceCache.adapter<VodDownloadItem>(VodDownloadItem::class.java).fromJson(download.request.id) }.getOrNull()

    /** Every known download with its episode, newest first. */
    @JvmStatic
    fun items(context: Context): List<Pair<Download, VodDownloadItem>> {
        val result = ArrayList<Pair<Download, VodDownloadItem>>()
        manager(context).downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                val item = itemOf(download) ?: continue
                result.add(download to item.copy(taskState = download.state, percent = download.percentDownloaded))
            }
        }
        return result.sortedByDescending { it.first.startTimeMs }
    }

    /**
     * A finished episode is copied out of the cache into a plain file, which the offline player (DownloadStore)
     * plays; a removed download takes its file and entry with it.
     */
    private class OfflineFiles(private val cache: Cache, private val folder: File) : DownloadManager.Listener {
        private fun fileOf(item: VodDownloadItem) = File(folder, item.episodeId + ".mp4")

        override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
            if (download.state != Download.STATE_COMPLETED) return
            val item = itemOf(download) ?: return
            thread {
                runCatching {
                    val file = fileOf(item).apply { parentFile!!.mkdirs() }
                    val spec = DataSpec.Builder().setUri(download.request.uri).setKey(download.request.customCacheKey).build()
                    DataSourceInputStream(CacheDataSource(cache, null), spec).use { input -> file.outputStream().use { input.copyTo(it) } }
                    DownloadStore.save(item.copy(url = Uri.fromFile(file).toString()))
                }.onFailure { AppLog.debug("dl - offline copy failed $it") }
            }
        }

        override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
            val item = itemOf(download) ?: return
            fileOf(item).delete()
            DownloadStore.remove(item.episodeId)
        }
    }
}
