package com.prinolix.playback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.c.data.VodLoadLog
import com.c.data.VodLog
import com.c.data.XuSimpleResult
import com.lanberio.UserEvents
import com.network.ApiClient
import com.solrenix.film.video.data.VodDetail
import com.solrenix.film.video.data.PlayUrlItem
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodMovieReviewItem
import com.solrenix.film.video.data.VodPlaySourcesItem
import com.torvelia.config.AppLog
import com.video.api.VodApi
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import xyz.doikki.videoplayer.player.BaseVideoView

/** The play sources of a film (not among VodApi's declarations). */
interface VodSourceApi {
    @GET("v2/vod/playSources.capi")
    @Headers("X-CDN: 1")
    suspend fun getPlaySources(@Query("vodId") vodId: String): XuSimpleResult<List<VodPlaySourcesItem>>
}

/** A one-shot request to the screen. */
class Signal : MutableLiveData<Any>() {
    fun emit(value: Any) = setValue(value)
}

/** State of the VOD detail screen, shared by VodDetailActivity and its VodDetailFragment. */
class VodDetailViewModel : ViewModel() {
    var vodId = ""
    @JvmField var episodeIndex = 1
    @JvmField var siteName = ""
    /** The name of the playing url (its quality), shown beside the site in the episode popup. */
    @JvmField var sourceTag = ""
    var playUrls: List<PlayUrlItem> = emptyList()
    /** Asks the screen for the episode list outside fullscreen. */
    @JvmField val retrySignal = Signal()
    /** The play-limit notice without a link (ActionRunner kind 4) posts here. */
    val events = com.events.EventChannel<Any>()
    var currentDetail: VodDetail? = null
    var playSources: List<VodPlaySourcesItem> = emptyList()
    var sourceSwitchLocked = false
    private var episodeList: List<VodEpisodeItem> = emptyList()
    /** The screen's player while it exists: where the TV cast log reads duration and position. */
    var player: BaseVideoView<*>? = null
    val vodDur get() = player?.duration ?: 0L
    val vodTime get() = player?.currentPosition ?: 0L
    val vodCls get() = currentDetail?.channelName.orEmpty()
    val vodName get() = currentDetail?.title.orEmpty()
    val vodYear get() = currentDetail?.year.orEmpty()
    val vodArea get() = currentDetail?.area.orEmpty()
    val regionTip get() = currentDetail?.regionTip.orEmpty()

    val detailData = MutableLiveData<VodDetail>()
    val sourceData = MutableLiveData<List<VodPlaySourcesItem>>()
    val episodeData = MutableLiveData<List<VodEpisodeItem>>()
    val playData = MutableLiveData<String>()
    val errorState = MutableLiveData<String>()
    val commentData = MutableLiveData<List<VodMovieReviewItem>>()
    val favorState = MutableLiveData<Boolean>()
    val downloadState = MutableLiveData<Boolean>()
    val tvState = MutableLiveData<Boolean>()
    val subscribeState = MutableLiveData<Boolean>()

    /** A source limited to mainland China, while this device is outside it. */
    fun isSiteRestricted(siteId: String) = playSources.any { it.siteId == siteId && it.regionLimit }

    fun sources() = playSources

    fun episodes() = episodeList

    fun getEpisodes() = episodeList

    /** The episode playing (episodeIndex counts from 1), or null before one is chosen. */
    fun currentEpisode() = episodeList.getOrNull(episodeIndex - 1)

    fun hasNext() = episodeIndex < episodeList.size

    fun playNext() = selectEpisode(episodeList[episodeIndex])

    fun playUrl(item: PlayUrlItem) {
        sourceTag = item.name
        playData.value = item.url
    }

    fun load() {
        viewModelScope.launch { reloadDetail() }
    }

    /** Loads the detail and its sources (again); a failed request shows as the "detail" error. */
    suspend fun reloadDetail() = runCatching { fetchDetail() }.onFailure { errorState.value = "detail" }

    private suspend fun fetchDetail() {
        val detail = ApiClient.get(VodApi::class.java).fetchVodDetail(vodId)
        if (!detail.isSuccess) return run { errorState.value = "detail" }
        currentDetail = detail.data
        detailData.value = detail.data
        favorState.value = detail.data.isFavor
        runCatching { ApiClient.get(VodApi::class.java).getVodState(vodId).await().data }.getOrNull()?.let { subscribeState.value = it.isSubscribe }
        val sources = ApiClient.get(VodSourceApi::class.java).getPlaySources(vodId).data
        if (sources.isEmpty()) return run { errorState.value = "source" }
        playSources = sources
        selectSource(sources.firstOrNull { it.selected } ?: sources.first())
    }

    fun changeSource(item: VodPlaySourcesItem) = selectSource(item)

    fun selectSource(item: VodPlaySourcesItem) {
        playSources = playSources.map { it.copy(selected = it.siteId == item.siteId) }
        siteName = item.name
        sourceData.value = playSources
        viewModelScope.launch {
            runCatching {
                episodeList = ApiClient.get(VodApi::class.java).getVodEpisodes(vodId, item.siteId, item.episodeVodId).data
                episodeData.value = episodeList
                currentEpisode()?.let { selectEpisode(it) }
            }.onFailure { errorState.value = "episode" }
        }
    }

    fun selectEpisode(item: VodEpisodeItem) {
        episodeIndex = episodeList.indexOf(item) + 1
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            val urls = runCatching { ApiClient.get(VodApi::class.java).getEpisodePlayUrl(vodId, item.siteId, item.id).data }
                .onSuccess { AppLog.debug("play ${item.title} ${it.size}"); playUrls = it }.getOrDefault(emptyList())
            UserEvents.logoutChannel.post(VodLoadLog(vodId, item.id, item.siteId, urls.firstOrNull()?.url.orEmpty(), System.currentTimeMillis() - start, urls.isNotEmpty()))
            runCatching { playUrl(urls.first()) }.onFailure { errorState.value = "url" }
        }
    }

    /** The usage log of the episode that began to play. */
    fun logPlay() = currentEpisode()?.let {
        UserEvents.loginChannel.post(VodLog(vodId, it.id, it.siteId, vodDur))
    }
}
