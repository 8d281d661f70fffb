/*
 * Runs the episode downloads as a foreground service over the one shared manager from
 * VodDownloads, showing one progress notification on the "download" channel. Media3 calls
 * getDownloadManager and getForegroundNotification. With no scheduler, nothing restarts the
 * service when unmet requirements are later met.
 */
package com.download

import android.app.Notification
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import com.solrenix.film.video.R

/** The media3 download service that runs the episode downloads queued from the player. */
class VodDownloadService : DownloadService(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL, R.string.download_title, 0) {
    /**
     * Lazy so the helper, which reads the application context, is built only after the service has
     * its context.
     */
    private val notifications by lazy { DownloadNotificationHelper(this, CHANNEL) }

    /**
     * The manager is built on the first call and reused afterwards, so the service and the app
     * share one queue.
     */
    override fun getDownloadManager(): DownloadManager = VodDownloads.manager(this)

    override fun getScheduler(): Scheduler? = null

    /**
     * Media3 calls this to refresh the notification. The helper turns the downloads' progress and
     * unmet requirements into a progress notification with the system download icon, no intent and
     * no message.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        notifications.buildProgressNotification(this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements)

    private companion object {
        // Used both for the channel the superclass creates, named by download_title, and for the
        // helper's notifications, so the two must match.
        const val CHANNEL = "download"
    }
}
