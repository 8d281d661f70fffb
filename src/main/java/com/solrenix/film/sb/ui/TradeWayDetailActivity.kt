/*
 * Shows one withdraw way, with its name as the title and its account or a placeholder when the
 * account is empty. Back and the action button both use ActivityClickListener kind 7.
 */
package com.solrenix.film.sb.ui

import android.view.View
import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.ixleza.ActivityClickListener
import com.solrenix.film.sb.R

/** One withdraw way (extras name and account). */
class TradeWayDetailActivity : XuArchActivity(R.layout.activity_sb_detail) {
    val name: String get() = intent.getStringExtra("name").orEmpty()
    val account: String get() = intent.getStringExtra("account").orEmpty()

    override fun initViews() {
        titleBar(name).setNavigationOnClickListener(ActivityClickListener(this, 7))
        findViewById<TextView>(R.id.detailText)!!.text = name + "：" + account.ifEmpty { "未绑定" }
        findViewById<View>(R.id.actionButton)!!.setOnClickListener(ActivityClickListener(this, 7))
    }
}
