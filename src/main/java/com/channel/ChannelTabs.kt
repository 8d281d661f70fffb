package com.channel

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodList
import com.solrenix.film.video.data.VodTopicList
import com.video.api.VodApi

// The channel tabs TabFragmentFactory makes from a Tab: each lists the vods of its channel argument.

private val vodApi get() = ApiClient.create(VodApi::class.java)

/** A Netflix-style channel ("channelId"): its new-watch topic's vods. */
class ChannelTabFragment : ListPage() {
    override fun request() = vodApi.getNetflixTopicVods(requireArguments().getString("channelId").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicList).items
}

/** A special topic ("sub"). */
class TopicTabFragment : ListPage() {
    override fun request() = vodApi.getSpecialTopicVods(requireArguments().getString("sub").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicList).items
}

/** A category ("sub"), newest first. */
class CategoryTabFragment : ListPage() {
    override fun request() = vodApi.getCategoryVods(requireArguments().getString("sub").orEmpty(), "new", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}

/** Any other channel ("sub"), newest first. */
class DefaultTabFragment : ListPage() {
    override fun request() = vodApi.getChannelVods(requireArguments().getString("sub").orEmpty(), "new", "", "", "", "", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}
