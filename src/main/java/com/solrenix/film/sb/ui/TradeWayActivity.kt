/*
 * Lists withdraw ways from getTradeWays, showing a placeholder label when the account is empty. A
 * tap opens TradeWayDetailActivity with the way's name and account as extras. Loading, error and
 * content go through a StateController. Its retry and the back navigation are
 * TradeWayClickListener kinds 0 and 1.
 */
package com.solrenix.film.sb.ui

import android.content.Intent
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.StateLayout
import com.ixleza.TradeWayClickListener
import com.request.RequestLauncher
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.TradeWay
import com.state.StateConfig
import com.state.StateController

/** The withdraw ways; a row opens its detail. */
class TradeWayActivity : XuArchActivity(R.layout.activity_sb_list) {
    private val adapter = SingleTypeAdapter(rowType(TradeWay::class.java, { it.name }, { it.account.ifEmpty { "未绑定" } }) {
        startActivity(Intent(this, TradeWayDetailActivity::class.java).putExtra("name", it.name).putExtra("account", it.account))
    })
    private lateinit var controller: StateController

    fun getStateController() = controller

    override fun initViews() {
        titleBar("提现方式").setNavigationOnClickListener(TradeWayClickListener(this, 1))
        recycler(adapter)
        controller = StateConfig().apply { retryListener = TradeWayClickListener(this@TradeWayActivity, 0) }
            .attach(findViewById<StateLayout>(R.id.stateLayout)!!)
        controller.showLoading()
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        RequestLauncher.launch(sbApi.getTradeWays(), this) {
            if (!it.isSuccess) return@launch controller.showError()
            adapter.setItems(it.data)
            // The content state is shown even for an empty list, since this screen has no empty
            // state.
            controller.showContent()
        }.onError = { controller.showError() }
    }
}
