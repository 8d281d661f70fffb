/*
 * Plain data classes for vod screens. Every parameter has a default, so each class can be built
 * with no arguments. Only VodTopicList.topic defaults to null; the rest default to empty strings,
 * zero, false or empty lists. Paged results pair their items with a next string.
 */
package com.solrenix.film.video.data

import com.c.data.StaticImage

/** A vod in a list (home, library, history, search). */
data class VodCommon(
    val id: String = "",
    val channelId: String = "",
    val title: String = "",
    val cover: String = "",
    val remarks: String = "",
    val score: String = "",
)

/**
 * Carries the detail-page fields beyond VodCommon, including the playUnits list.
 */
data class VodDetail(
    val id: String = "",
    val channelId: String = "",
    val title: String = "",
    val cover: String = "",
    val score: String = "",
    val remarks: String = "",
    val channelName: String = "",
    val summary: String = "",
    val isFavor: Boolean = false,
    val year: String = "",
    val area: String = "",
    val regionTip: String = "",
    val playUnits: List<VodPlayUnit> = emptyList(),
)

/** A unit the player shows besides the film: type "start" is the pre-roll ad (its image, for seconds). */
data class VodPlayUnit(val type: String = "", val seconds: Long = 0, val image: StaticImage = StaticImage())

/**
 * Per-vod flags plus a seek value, which defaults to zero.
 */
data class VodState(val isFavor: Boolean = false, val isSubscribe: Boolean = false, val seek: Long = 0)

/**
 * isSelected and isPlaying are separate flags, so a row can be one without the other. position and
 * serverIndex default to 0.
 */
data class VodEpisodeItem(
    val id: String = "",
    val siteId: String = "",
    val title: String = "",
    val m3u8Url: String = "",
    val position: Int = 0,
    val isSelected: Boolean = false,
    val isPlaying: Boolean = false,
    val isDownloaded: Boolean = false,
    val episodeVodId: String = "",
    val serverIndex: Int = 0,
    val siteName: String = "",
)

data class PlayUrlItem(val url: String = "", val name: String = "", val type: String = "")

/** A page of vods; next is the cursor of the following page ("" at the end). */
data class VodList(val items: List<VodCommon> = emptyList(), val next: String = "")

/**
 * Holds the same blocks as VodPageBlocks but has no next field.
 */
data class VodHomeData(val blocks: List<VodPageBlock> = emptyList())

/**
 * A block carries both vods and reviews, and both lists default to empty, so either may be absent.
 */
data class VodPageBlock(
    val id: String = "",
    val title: String = "",
    val vods: List<VodCommon> = emptyList(),
    val reviews: List<VodMovieReviewItem> = emptyList(),
)

/** A film review row of the detail panel (影评). */
data class VodMovieReviewItem(val id: String = "", val title: String = "", val content: String = "", val url: String = "")

data class VodPageBlocks(val blocks: List<VodPageBlock> = emptyList(), val next: String = "")

data class VodTopic(val id: String = "", val title: String = "", val cover: String = "")

data class VodTopicHome(val topics: List<VodTopic> = emptyList(), val next: String = "")

/**
 * topic is the only nullable field here and defaults to null, so readers must handle a missing
 * topic.
 */
data class VodTopicList(val topic: VodTopic? = null, val items: List<VodCommon> = emptyList(), val next: String = "")

data class VodTimelineList(val items: List<VodCommon> = emptyList(), val next: String = "")

/**
 * years is a list separate from the paged items; both default to empty.
 */
data class VodReleaseHome(val years: List<String> = emptyList(), val items: List<VodCommon> = emptyList(), val next: String = "")

data class VodSteamList(val items: List<VodCommon> = emptyList(), val next: String = "")

data class SearchItem(val id: String = "", val title: String = "", val cover: String = "", val channelId: String = "")

data class VodPageSearch(val items: List<SearchItem> = emptyList(), val next: String = "")

data class VodHotWords(val words: List<String> = emptyList())

data class VodSearchSuggest(val id: String = "", val title: String = "")

/**
 * seek is a Long and defaults to 0.
 */
data class VodDanmakuContent(val id: String = "", val content: String = "", val seek: Long = 0)

data class VodDanmakuList(val items: List<VodDanmakuContent> = emptyList())
