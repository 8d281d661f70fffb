/*
 * Loads the player's downloaded episodes for the current vod id and publishes them to the view
 * model. It reads the stored items through fetchDownloadItems on the IO dispatcher and keeps those
 * whose id matches and whose URL is non-empty. The first kept item seeds the detail. The items are
 * then turned into episodes that are sorted and numbered, and the current episode's site, title,
 * number and URL are copied into state. It ends by posting either the play URL or an error event.
 * It must run in a coroutine and resumes on the caller's context after the query.
 */
package com.prinolix.playback

import com.c.data.VodDownloadItem
import com.history.PlayHistory
import com.solrenix.film.video.data.VodDetail
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.sorting.ItemComparator
import com.lanberio.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VodPlayerActivity.loadDownloadEpisodes() {
    // The store query runs off the caller's thread, and the rest of the function continues on the
    // original context.
    val downloadItems = withContext(Dispatchers.IO) { fetchDownloadItems() }
    val state = viewModel
    val errorView = state.errorEvent
    // Only a completely empty result stops here with the "detail" error. Items that all belong to
    // other vods fall through to the URL check at the end.
    if (downloadItems.isEmpty()) {
        errorView.show("detail")
        return
    }

    val filtered = downloadItems
        .filter { it.id == state.vodId }
        .filter { it.url.isNotEmpty() }
    val all = ArrayList<VodDownloadItem>()
    filtered.forEach { item ->
        if (state.vodDetail == null) {
            state.vodDetail = VodDetail(
                item.id,
                item.channelId,
                item.title,
                "",
                "",
                "",
                item.channelName
            )
            state.channelId = item.channelId
            state.detailData.post(state.vodDetail)
        }
        all.add(item)
        // A matching episode sets the URL and its resume position from play history, and both
        // values can be overwritten further down.
        if (item.episodeId == state.episodeId) {
            state.currentUrl = item.url
            state.playPosition = PlayHistory.positionOf(state.episodeId)
        }
    }
    state.downloadItems = all

    // Episodes are sorted with ItemComparator(18) and then numbered from 1 in sorted order. For
    // example, the third entry gets position 3, and if it is the current episode, episodeNumber
    // also becomes 3.
    val episodes = all.filter { it.url.isNotEmpty() }
        .map {
            VodEpisodeItem(
                it.episodeId,
                it.siteId,
                it.episodeTitle,
                it.url,
                0,
                false,
                false,
                false,
                it.episodeVodId,
                it.index,
                it.siteName
            )
        }
        .sortedWith(ItemComparator(18))
        .mapIndexed { index, item ->
            if (item.id == state.episodeId) {
                state.siteId = item.siteId
                state.siteName = item.siteName
                state.episodeTitle = item.title
                state.episodeNumber = index + 1
                state.serverIndex = item.serverIndex
                state.currentUrl = item.m3u8Url
            }
            item.copy(position = index + 1)
        }
    state.episodes.post(episodes)

    // With no URL found, playback falls back to the first episode from the start at position 0.
    // The chosen id is logged, or null when there are no episodes.
    if (state.currentUrl.isEmpty()) {
        val first = episodes.firstOrNull()
        if (first != null) {
            state.selectEpisode(first)
            state.currentUrl = first.m3u8Url
            state.playPosition = 0
        }
        ErrorLogger.log("local episode playEpisode ", first?.id)
    }
    // An empty URL at this point means nothing can be played, so the "url" error is shown.
    // Otherwise the URL is posted for playback.
    if (state.currentUrl.isEmpty()) {
        errorView.show("url")
    } else {
        state.playUrl.post(state.currentUrl)
    }
}
