/*
 * Queries the download store for items saved under the player's current vod id.
 */
package com.prinolix.playback

import com.c.data.VodDownloadItem
import com.offline.DownloadStore
import com.solrenix.film.video.ui.detail.VodPlayerActivity

suspend fun VodPlayerActivity.fetchDownloadItems(): List<VodDownloadItem> {
    return DownloadStore.queryByVodId(this, viewModel.vodId)
}
