package com.browse

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodList
import com.solrenix.film.video.data.VodReleaseHome
import com.solrenix.film.video.data.VodTopicHome
import com.solrenix.film.video.ui.home.AdSlot
import com.state.TabStateHolder
import com.video.api.VodApi

private val vodApi get() = ApiClient.create(VodApi::class.java)

/** The channel's browse page (tab types other than release, topic and netflix_new), by its tab's "channelId": newest first. */
class BrowseFragment : ListPage() {
    val channelId: String by TabStateHolder()

    override fun request() = vodApi.getChannelVods(channelId, "new", "", "", "", "", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}

/** The release (上映) page. */
class ReleaseFragment : ListPage() {
    override fun request() = vodApi.getReleaseVods("", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodReleaseHome).items

    override fun slots() = listOf(AdSlot(8, "release"))
}

/** The topic page. */
class TopicFragment : ListPage() {
    override fun request() = vodApi.getSpecialTopics("")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicHome).topics

    override fun slots() = listOf(AdSlot(9, "topic"))
}

/** The new-arrivals page (tab type netflix_new). */
class NewArrivalsFragment : ListPage() {
    override fun request() = vodApi.getNetflixNewWatch("")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicHome).topics

    override fun slots() = listOf(AdSlot(7, "netflixTopic"))
}

/** A ranking, by the tag tab id under "rankingId". */
class RankingFragment : ListPage() {
    val rankingId: String by TabStateHolder()

    override fun request() = vodApi.getRankingVods(rankingId, "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}

/** A year's page, by the tag tab id under "year". */
class YearFragment : ListPage() {
    val year: String by TabStateHolder()

    override fun request() = vodApi.getReleaseVods(year, "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodReleaseHome).items
}
