package com.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.player.ui.ActionDispatcher

/** A wallet prompt: its text and one button, which opens the prompt's page and closes (ActionDispatcher kind). */
open class WalletPromptDialog(context: Context, text: String, button: String, private val kind: Int) : Dialog(context) {
    protected val message = TextView(context).apply {
        id = android.R.id.message
        this.text = text
        setPadding(48, 48, 48, 24)
    }

    init {
        setTitle("温馨提示")
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(Button(context).apply {
                id = android.R.id.button1
                this.text = button
                setOnClickListener { onButton(it) }
            })
        })
    }

    open fun onButton(view: View) {
        ActionDispatcher(this, kind)(view)
    }
}

/** Asks for the wallet's security code; its button opens sb/security_phone. */
open class SecurityPhoneDialog(context: Context) : WalletPromptDialog(context, "", "去设置", 4) {
    var content: String = ""
        set(value) {
            field = value
            message.text = value
        }
}

/** Points to the play log (sb/play_log). */
class PlayLogDialog(context: Context) : WalletPromptDialog(context, "游戏的收益与消费明细请在游戏记录中查看", "查看", 5)

/** Points to the withdraw ways (sb/trade_way). */
class TradeWayDialog(context: Context) : WalletPromptDialog(context, "提现金额将转入您设置的提现方式", "去设置", 6)
