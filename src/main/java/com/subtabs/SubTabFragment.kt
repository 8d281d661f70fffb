package com.subtabs

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodList
import com.state.TabStateHolder
import com.video.api.VodApi

/** A sub-tab page, by the tag tab id under "sub": the tag's vods, newest first. */
class SubTabFragment : ListPage() {
    val sub: String by TabStateHolder()

    override fun request() = ApiClient.create(VodApi::class.java).getTagVods(sub, "new", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}
