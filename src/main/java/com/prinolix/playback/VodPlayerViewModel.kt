package com.prinolix.playback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.c.data.VodDownloadItem
import com.solrenix.film.video.data.VodDetail
import com.solrenix.film.video.data.VodEpisodeItem

/** LiveData that the loaders fill from any thread. */
class PostLiveData<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}

/** The error page to show: "detail" (nothing stored) or "url" (nothing playable). */
class ErrorEvent : MutableLiveData<String>() {
    fun show(type: String) = postValue(type)
}

/** State of the offline (downloaded) player. */
class VodPlayerViewModel : ViewModel() {
    var vodId = ""
    var episodeId = ""
    var channelId = ""
    var vodDetail: VodDetail? = null
    var currentUrl = ""
    var playPosition = 0L
    var downloadItems: List<VodDownloadItem> = emptyList()
    var siteId = ""
    var siteName = ""
    var episodeTitle = ""
    var episodeNumber = 0
    var serverIndex = 0

    val errorEvent = ErrorEvent()
    val detailData = PostLiveData<VodDetail?>()
    val episodes = PostLiveData<List<VodEpisodeItem>>()
    val playUrl = PostLiveData<String>()

    fun selectEpisode(item: VodEpisodeItem) {
        episodeId = item.id
        siteId = item.siteId
        siteName = item.siteName
        episodeTitle = item.title
        episodeNumber = item.position
        serverIndex = item.serverIndex
    }
}
