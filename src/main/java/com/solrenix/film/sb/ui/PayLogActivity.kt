/*
 * Shows recharge orders page by page. A refresh starts from an empty cursor, and the
 * PagingAdapter's load callback asks for the next page using the adapter's nextCursor. The state
 * controller is built lazily on first use, once the layout exists.
 */
package com.solrenix.film.sb.ui

import android.view.View
import com.adapter.PagingAdapter
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.StateLayout
import com.ixleza.PayLogResultHandler
import com.request.RequestLauncher
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.PayOrder
import com.state.StateConfig

/** Recharge orders, paged by the server's next cursor. */
class PayLogActivity : XuArchActivity(R.layout.activity_sb_list) {
    @JvmField val adapter = PagingAdapter({ loadData(false) }, rowType(PayOrder::class.java, { it.id + "  " + it.time }, { it.amount + " " + it.status }))
    @JvmField val stateController = lazy {
        StateConfig().apply { retryListener = View.OnClickListener { loadData(true) } }
            .attach(findViewById<StateLayout>(R.id.stateLayout)!!)
    }

    override fun initViews() {
        titleBar("充值记录")
        recycler(adapter)
        loadData(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadData(refresh: Boolean) {
        // Only a refresh shows the loading state; loading more leaves the current list on screen.
        if (refresh) stateController.value.showLoading()
        val next = if (refresh) "" else adapter.nextCursor
        // Both handlers get refresh along with their kind, 0 for the result and 1 for the failure.
        RequestLauncher.launch(sbApi.getPayLog(next), this, PayLogResultHandler(refresh, this, 0) as (Any?) -> Any?).onError =
            PayLogResultHandler(refresh, this, 1) as (Any?) -> Any?
    }
}
