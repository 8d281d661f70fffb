/*
 * Lists contact rows from getKeFu inside a state layout that shows loading and offers a retry that
 * reloads. A tapped row with a non-empty url goes through SbWebActivity.route, so http links open
 * in the in-app web page and other links go to the router unchanged. The result and the failure of
 * the request go to KeFuResultHandler kinds 0 and 1.
 */
package com.solrenix.film.sb.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.adapter.SingleTypeAdapter
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.StateLayout
import com.ixleza.KeFuResultHandler
import com.request.RequestLauncher
import com.router.Checks
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.KeFuItem
import com.state.StateConfig
import com.state.StateController

/** Customer service contacts; a row with a link opens it. */
class KeFuActivity : XuArchActivity(R.layout.activity_sb_list) {
    @JvmField val adapter = SingleTypeAdapter(rowType(KeFuItem::class.java, { it.name }, { it.contact }) { open(it) })
    private lateinit var controller: StateController

    fun getStateController() = controller

    override fun initViews() {
        titleBar("在线客服")
        recycler(adapter)
        // The retry listener reads controller only when it is clicked, which is after the
        // assignment below, so the lateinit is set by then.
        controller = StateConfig().apply { retryListener = View.OnClickListener { controller.showLoading(); loadData() } }
            .attach(findViewById<StateLayout>(R.id.stateLayout)!!)
        controller.showLoading()
        loadData()
    }

    fun open(item: KeFuItem) {
        if (item.url.isNotEmpty()) Checks.navigate(this, Uri.parse(SbWebActivity.route(item.url, item.name)), Bundle(), null)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadData() {
        RequestLauncher.launch(sbApi.getKeFu(), this, KeFuResultHandler(this, 0) as (Any?) -> Any?).onError =
            KeFuResultHandler(this, 1) as (Any?) -> Any?
    }
}
