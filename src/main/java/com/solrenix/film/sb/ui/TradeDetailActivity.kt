/*
 * Shows the order id and amount read once from the intent extras, with missing extras shown as
 * empty. The copy button hands the order to ClickHandler kind 13.
 */
package com.solrenix.film.sb.ui

import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.dalrolor.ClickHandler
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.TradeOrder

/** A withdraw order (extras orderId and amount); the button copies the order id. */
class TradeDetailActivity : XuArchActivity(R.layout.activity_sb_detail) {
    /**
     * Lazy, so the extras are read when initViews first uses the order.
     */
    val order by lazy { TradeOrder(intent.getStringExtra("orderId").orEmpty(), intent.getStringExtra("amount").orEmpty()) }

    override fun initViews() {
        titleBar("提现详情")
        findViewById<TextView>(R.id.detailText)!!.text = "订单号：${order.id}\n金额：${order.amount} 元"
        findViewById<TextView>(R.id.actionButton)!!.apply {
            text = "复制订单号"
            setOnClickListener { ClickHandler(this@TradeDetailActivity, order, 13).invoke(it) }
        }
    }
}
