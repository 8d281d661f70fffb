package com.channel

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodHomeData
import com.solrenix.film.video.data.VodList
import com.solrenix.film.video.data.VodTopicList
import com.solrenix.film.video.ui.home.AdSlot
import com.video.api.VodApi

// The channel tabs TabFragmentFactory makes from a Tab: each lists the vods of its channel argument.

private val vodApi get() = ApiClient.create(VodApi::class.java)

/** A Netflix-style channel ("channelId"): its new-watch topic's vods. */
class ChannelTabFragment : ListPage() {
    override fun request() = vodApi.getNetflixTopicVods(requireArguments().getString("channelId").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicList).items

    override fun slots() = listOf(AdSlot(16, "netflix", requireArguments().getString("channelId").orEmpty()))
}

/** A special topic ("sub"). */
class TopicTabFragment : ListPage() {
    override fun request() = vodApi.getSpecialTopicVods(requireArguments().getString("sub").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTopicList).items

    override fun slots() = listOf(AdSlot(9, "topic", requireArguments().getString("sub").orEmpty()))
}

/** A category ("sub"), newest first. */
class CategoryTabFragment : ListPage() {
    override fun request() = vodApi.getCategoryVods(requireArguments().getString("sub").orEmpty(), "new", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items

    override fun slots() = listOf(AdSlot(13, "channel2", requireArguments().getString("sub").orEmpty()))
}

/** Any other channel ("sub"), newest first; the channel-less tab is the home list: the home blocks, each title followed by its vods. */
class DefaultTabFragment : ListPage() {
    private val channel get() = requireArguments().getString("sub").orEmpty()

    override fun request() =
        if (channel.isEmpty()) vodApi.getVodHome() else vodApi.getChannelVods(channel, "new", "", "", "", "", "")

    override fun rows(reply: Any): List<Any?> = when (val data = (reply as XuSimpleResult<*>).data) {
        is VodHomeData -> data.blocks.flatMap { listOf(it) + it.vods }
        else -> (data as VodList).items
    }

    override fun slots() =
        if (channel.isEmpty()) listOf(AdSlot(14, "home"), AdSlot(15, "home2"), AdSlot(0, "homeSection"))
        else listOf(AdSlot(12, "channel", channel))
}
