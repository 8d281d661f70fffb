package com.download

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import com.c.data.VodDownloadItem
import com.common.ClassInstanceCache
import java.io.File
import java.util.concurrent.Executors

/** The app's one media3 download manager: episodes are kept in the "downloads" cache folder. */
object VodDownloads {
    @Volatile
    private var manager: DownloadManager? = null

    @JvmStatic
    @Synchronized
    fun manager(context: Context): DownloadManager = manager ?: run {
        val app = context.applicationContext
        val database = StandaloneDatabaseProvider(app)
        val cache = SimpleCache(File(app.getExternalFilesDir(null) ?: app.filesDir, "downloads"), NoOpCacheEvictor(), database)
        DownloadManager(app, database, cache, DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2))
            .also { manager = it }
    }

    /** Every known download with its episode (the request id is the episode's JSON), newest first. */
    @JvmStatic
    fun items(context: Context): List<Pair<Download, VodDownloadItem>> {
        val adapter = ClassInstanceCache.adapter<VodDownloadItem>(VodDownloadItem::class.java)
        val result = ArrayList<Pair<Download, VodDownloadItem>>()
        manager(context).downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                val item = runCatching { adapter.fromJson(download.request.id) }.getOrNull() ?: continue
                result.add(download to item.copy(taskState = download.state, percent = download.percentDownloaded))
            }
        }
        return result.sortedByDescending { it.first.startTimeMs }
    }
}
