/*
 * A list page that requests the cinema home with an empty argument and shows the items of the
 * reply's cinema list as its rows.
 */
package com.live

import com.c.data.XuSimpleResult
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.CinemasList
import com.video.api.CinemaApi

/** 直播: the live channels (cinemas). */
open class LivePage : ListPage() {
    override fun request() = ApiClient.create(CinemaApi::class.java).getCinemaHome("")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as CinemasList).items
}
