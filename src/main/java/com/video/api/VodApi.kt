/*
 * Declares the Retrofit endpoints for vods: browsing by channel, tag, category, ranking, topic,
 * timeline, block and release year, the home pages, detail and state, search, episodes and play
 * URLs, magnets, danmaku, favorites, history, sharing and load logs. Paged lists take a next
 * string that goes out unchanged as a query value. Every .capi path in this interface carries the
 * static X-CDN: 1 header, and the share and log calls carry X-DEVICE: 1. Detail, state and block
 * stream views are each declared twice on the same path, once returning an ApiRequest and once as
 * a suspend function, so both call styles reach the same endpoint.
 */
package com.video.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.video.data.BtDetail
import com.solrenix.film.video.data.BtList
import com.solrenix.film.video.data.PlayUrlItem
import com.solrenix.film.video.data.SearchItem
import com.solrenix.film.video.data.VodCommon
import com.solrenix.film.video.data.VodDanmakuContent
import com.solrenix.film.video.data.VodDanmakuList
import com.solrenix.film.video.data.VodDetail
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodHomeData
import com.solrenix.film.video.data.VodHotWords
import com.solrenix.film.video.data.VodList
import com.solrenix.film.video.data.VodPageBlocks
import com.solrenix.film.video.data.VodPageSearch
import com.solrenix.film.video.data.VodReleaseHome
import com.solrenix.film.video.data.VodSearchSuggest
import com.solrenix.film.video.data.VodState
import com.solrenix.film.video.data.VodSteamList
import com.solrenix.film.video.data.VodTimelineList
import com.solrenix.film.video.data.VodTopicHome
import com.solrenix.film.video.data.VodTopicList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface VodApi {

    @GET("vod/channel/list.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getChannelVods(
        @Query("channelId") channelId: String,
        @Query("sort") sort: String,
        @Query("category") category: String,
        @Query("area") area: String,
        @Query("language") language: String,
        @Query("year") year: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodList>>

    @GET("vod/tag/list.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getTagVods(
        @Query("tagId") tagId: String,
        @Query("sort") sort: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodList>>

    /**
     * The response is a VodTopicList, not the VodList returned by the channel and tag listings, so
     * callers parse topic pages separately.
     */
    @GET("v2/vod/specialTopic/vods.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getSpecialTopicVods(
        @Query("specialTopicId") specialTopicId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodTopicList>>

    /**
     * Returns the same VodHomeData type as getVodHome and getChannelTopicList, so one home-page
     * renderer can consume all three.
     */
    @GET("v6/vod/copyrightVods.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getCopyrightVods(@Query("type") type: String): ApiRequest<XuSimpleResult<VodHomeData>>

    @GET("vod/netflixNewWatch/vods.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getNetflixTopicVods(
        @Query("netflixTopicId") specialTopicId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodTopicList>>

    // ---- listing / home ----

    @GET("vod/histories")
    fun getVodHistories(@Query("limit") limit: Int): ApiRequest<XuSimpleResult<List<VodCommon>>>

    /**
     * Paged by next inside one topic category. The result type VodTopicHome is shared with
     * getSpecialTopics and getNetflixNewWatch.
     */
    @GET("v2/vod/specialTopic/categoryTopics.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getTopicCategories(
        @Query("topicCategoryId") topicCategoryId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodTopicHome>>

    @GET("v6/vod/home.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getVodHome(): ApiRequest<XuSimpleResult<VodHomeData>>

    @GET("v5/vod/channel/topicListView.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getChannelTopicList(@Query("channelId") channelId: String): ApiRequest<XuSimpleResult<VodHomeData>>

    // ---- detail / state ----

    @GET("v2/vod/detail.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getVodDetail(@Query("vodId") vodId: String): ApiRequest<XuSimpleResult<VodDetail>>

    /**
     * Same path and header as getVodDetail, but as a suspend function it returns the parsed
     * XuSimpleResult directly, and Retrofit throws on a non-2xx response.
     */
    @GET("v2/vod/detail.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    suspend fun fetchVodDetail(@Query("vodId") vodId: String): XuSimpleResult<VodDetail>

    @GET("vod/vodState")
    fun getVodState(@Query("vodId") vodId: String): ApiRequest<XuSimpleNullResult<VodState>>

    /**
     * Shares the vod/vodState path with getVodState but reads the body as XuSimpleResult rather
     * than XuSimpleNullResult, so the two callers parse the same response through different
     * wrapper types.
     */
    @GET("vod/vodState")
    suspend fun fetchVodState(@Query("vodId") vodId: String): XuSimpleResult<VodState>

    // ---- search ----

    @GET("vod/search/query")
    fun searchVods(
        @Query("channelId") channelId: String,
        @Query("k") keyword: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodPageSearch>>

    /**
     * Takes no parameters, so every caller receives the same hot-word payload for a given server
     * state.
     */
    @GET("vod/search/hotWords")
    fun getHotWords(): ApiRequest<XuSimpleResult<VodHotWords>>

    @GET("vod/search/hotVods.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getHotSearchVods(): ApiRequest<XuSimpleResult<List<SearchItem>>>

    /**
     * The keyword goes out as query parameter k, as in searchVods. Retrofit URL-encodes query
     * values, so the caller passes raw text.
     */
    @GET("vod/search/suggest")
    fun getSearchSuggest(@Query("k") keyword: String): ApiRequest<XuSimpleResult<List<VodSearchSuggest>>>

    // ---- list / home ----

    @GET("v3/vod/specialTopics.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getSpecialTopics(@Query("next") next: String): ApiRequest<XuSimpleResult<VodTopicHome>>

    /**
     * Paged like the other lists: the caller passes the next value for the page it wants.
     */
    @GET("vod/rankingVods.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getRankingVods(
        @Query("rankingId") rankingId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodList>>

    @GET("v2/vod/timeline.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getTimeline(
        @Query("timelineId") timelineId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodTimelineList>>

    /**
     * Like getChannelVods, every parameter is non-null, so all five query values are sent on each
     * call.
     */
    @GET("vod/block/list.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getBlockList(
        @Query("blockId") blockId: String,
        @Query("categoryId") categoryId: String,
        @Query("category") category: String,
        @Query("vodId") vodId: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodList>>

    /**
     * The magnet list is keyed by a generic id plus next. Its entries can then be opened through
     * getMagnetDetail by magnetId.
     */
    @GET("vod/magnets.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getMagnets(
        @Query("id") id: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<BtList>>

    @GET("vod/magnet/detail")
    fun getMagnetDetail(@Query("magnetId") magnetId: String): ApiRequest<XuSimpleNullResult<BtDetail>>

    // ---- misc / episodes ----

    @GET("v2/vod/episodes.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    suspend fun getVodEpisodes(
        @Query("vodId") vodId: String,
        @Query("siteId") siteId: String,
        @Query("episodeVodId") episodeVodId: String
    ): XuSimpleResult<List<VodEpisodeItem>>

    /**
     * A suspend call keyed by vodId and siteId, like getVodEpisodes, plus one episodeId. It
     * returns a list of PlayUrlItem, so one episode can yield several entries.
     */
    @GET("vod/episodePlayUrl")
    suspend fun getEpisodePlayUrl(
        @Query("vodId") vodId: String,
        @Query("siteId") siteId: String,
        @Query("episodeId") episodeId: String
    ): XuSimpleResult<List<PlayUrlItem>>

    /**
     * Callback-style twin of fetchBlockStreamViews, using the same path, header and three query
     * parameters.
     */
    @GET("v2/vod/block/streamViews.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getBlockStreamViews(
        @Query("blockId") blockId: String,
        @Query("vodId") vodId: String,
        @Query("channelId") channelId: String
    ): ApiRequest<XuSimpleResult<VodPageBlocks>>

    /**
     * Suspend twin of getBlockStreamViews. It returns the parsed result directly, and Retrofit
     * throws on a non-2xx response.
     */
    @GET("v2/vod/block/streamViews.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    suspend fun fetchBlockStreamViews(
        @Query("blockId") blockId: String,
        @Query("vodId") vodId: String,
        @Query("channelId") channelId: String
    ): XuSimpleResult<VodPageBlocks>

    /**
     * year is a String query value and is always sent alongside next.
     */
    @GET("v2/vod/releaseVods.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getReleaseVods(
        @Query("year") year: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodReleaseHome>>

    /**
     * All ids travel in the single vodIds form field, which the caller joins beforehand.
     * removeVodHistories uses the same pattern.
     */
    @FormUrlEncoded
    @POST("vod/batchUnFavor")
    fun unfavorVods(@Field("vodIds") vodIds: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("vod/library")
    fun getVodLibrary(): ApiRequest<XuSimpleResult<List<VodCommon>>>

    @GET("vod/share")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun getVodShare(@Query("vodId") vodId: String): ApiRequest<XuSimpleNullResult<String>>

    /**
     * episodeIndex and seek are Ints written as decimal text in the URL. postDanmaku sends seek as
     * a Long, so a position moved between the two calls needs converting.
     */
    @GET("vod/danmakus.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getDanmakus(
        @Query("vodId") vodId: String,
        @Query("episodeIndex") episodeIndex: Int,
        @Query("seek") seek: Int
    ): ApiRequest<XuSimpleResult<VodDanmakuList>>

    @FormUrlEncoded
    @POST("vod/removeHistories")
    fun removeVodHistories(@Field("vodIds") vodIds: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("vod/category/list.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getCategoryVods(
        @Query("categoryId") categoryId: String,
        @Query("sort") sort: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodList>>

    /**
     * This path sits under app/ rather than vod/, but it is paged by id and next like the vod
     * lists.
     */
    @GET("app/stream.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getVodStream(
        @Query("id") id: String,
        @Query("next") next: String
    ): ApiRequest<XuSimpleResult<VodSteamList>>

    /**
     * Six form fields make up the post, each written with toString into the form body. The
     * response carries the created VodDanmakuContent.
     */
    @FormUrlEncoded
    @POST("vod/danmaku/post")
    fun postDanmaku(
        @Field("vodId") vodId: String,
        @Field("content") content: String,
        @Field("seek") seek: Long,
        @Field("episodeId") episodeId: String,
        @Field("episodeIndex") episodeIndex: Int,
        @Field("episodeTitle") episodeTitle: String
    ): ApiRequest<XuSimpleNullResult<VodDanmakuContent>>

    /**
     * Sends the vod id together with its channel id, matching favorVideo in the video interface.
     */
    @FormUrlEncoded
    @POST("vod/favor")
    fun favorVod(
        @Field("vodId") vodId: String,
        @Field("vodChannelId") vodChannelId: String
    ): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("vod/loadLog")
    @Headers(*arrayOf("X-DEVICE: 1"))
    fun reportVodLog(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiRequest<XuSimpleNullResult<Boolean>>

    /**
     * Paged only by next. Its result is a VodTopicHome, the same type as getSpecialTopics and
     * getTopicCategories.
     */
    @GET("v2/vod/netflixNewWatch.capi")
    @Headers(*arrayOf("X-CDN: 1"))
    fun getNetflixNewWatch(@Query("next") next: String): ApiRequest<XuSimpleResult<VodTopicHome>>

}
