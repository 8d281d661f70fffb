/*
 * Shows a submitted withdraw from the intent extras, with missing extras shown as empty. The back
 * navigation and the action button both use ActivityClickListener kind 6, so they act the same.
 */
package com.solrenix.film.sb.ui

import android.view.View
import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.ixleza.ActivityClickListener
import com.solrenix.film.sb.R

/** The submitted withdraw (extras orderId and amount). */
class TradeResultActivity : XuArchActivity(R.layout.activity_sb_detail) {
    val orderId: String get() = intent.getStringExtra("orderId").orEmpty()
    val amount: String get() = intent.getStringExtra("amount").orEmpty()

    override fun initViews() {
        titleBar("提现结果").setNavigationOnClickListener(ActivityClickListener(this, 6))
        findViewById<TextView>(R.id.detailText)!!.text = "提现申请已提交\n订单号：$orderId\n金额：$amount 元"
        findViewById<View>(R.id.actionButton)!!.setOnClickListener(ActivityClickListener(this, 6))
    }
}
