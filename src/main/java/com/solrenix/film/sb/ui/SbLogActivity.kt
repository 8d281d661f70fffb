/*
 * One screen class serves the income, play and trade logs. Each subclass fixes the type used in
 * the sb/{type}Log paths, the title, and the handler it builds for kinds 0, 1 and 2. The list
 * loads once on start and then shows its rows, the empty state or the error state. The clear
 * button goes to handler kind 2. picAuthDialog passes the entered code to clear, whose result and
 * failure go to handler kinds 0 and 1.
 */
package com.solrenix.film.sb.ui

import android.view.View
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.StateLayout
import com.dialogs.PicAuthDialog
import com.dialogs.SecurityTipDialog
import com.ixleza.IncomeLogResultHandler
import com.ixleza.PlayLogResultHandler
import com.ixleza.TradeLogResultHandler
import com.request.RequestLauncher
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.LogItem
import com.state.StateConfig
import com.state.StateController

/** A wallet log (income, play or trade) with its "clear" action, which needs the security code. */
abstract class SbLogActivity(private val type: String, private val title: String) :
    XuArchActivity(R.layout.activity_sb_list) {
    /**
     * Lazy, so the dialog is built only when first used; its callback sends the entered code to
     * the clear request.
     */
    @JvmField val picAuthDialog = lazy { PicAuthDialog(this) { code -> clear(code) } }
    @JvmField val securityTipDialog = lazy { SecurityTipDialog(this, "为保障您的资产安全，请先设置安全码后操作") }
    @JvmField val adapter = SingleTypeAdapter(rowType(LogItem::class.java, { it.title + "  " + it.time }, { it.amount }))
    lateinit var stateController: StateController

    /** The result handler of this log: 0 clear result, 1 clear failure, 2 clear click. */
    @Suppress("UNCHECKED_CAST")
    abstract fun handler(kind: Int): (Any?) -> Any?

    override fun initViews() {
        titleBar(title)
        recycler(adapter)
        stateController = StateConfig().attach(findViewById<StateLayout>(R.id.stateLayout)!!)
        findViewById<View>(R.id.clearButton)!!.apply {
            visibility = View.VISIBLE
            setOnClickListener { handler(2)(it) }
        }
        stateController.showLoading()
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        RequestLauncher.launch(sbApi.getLogs(type), this) {
            // A failed result shows the error state and leaves the adapter's rows as they were.
            if (!it.isSuccess) return@launch stateController.showError()
            adapter.setItems(it.data)
            // An empty list shows the empty state instead of a blank content view.
            if (it.data.isEmpty()) stateController.showEmpty() else stateController.showContent()
        }.onError = { stateController.showError() }
    }

    private fun clear(code: String) {
        // Each call builds new handler instances: kind 0 for the response and kind 1 for onError.
        RequestLauncher.launch(sbApi.clearLogs(type, code), this, handler(0)).onError = handler(1)
    }
}

@Suppress("UNCHECKED_CAST")
class IncomeLogActivity : SbLogActivity("income", "收益记录") {
    override fun handler(kind: Int) = IncomeLogResultHandler(this, kind) as (Any?) -> Any?
}

@Suppress("UNCHECKED_CAST")
class PlayLogActivity : SbLogActivity("play", "游戏记录") {
    override fun handler(kind: Int) = PlayLogResultHandler(this, kind) as (Any?) -> Any?
}

@Suppress("UNCHECKED_CAST")
class TradeLogActivity : SbLogActivity("trade", "提现记录") {
    override fun handler(kind: Int) = TradeLogResultHandler(this, kind) as (Any?) -> Any?
}
