package com.dialog

import android.app.Dialog
import android.content.Context

/** Asks for the wallet's security phone before a withdraw; its button opens sb/security_phone. */
class SecurityPhoneDialog(context: Context) : Dialog(context) {
    var content: String = ""
}

/** Points to the play log (sb/play_log). */
class PlayLogDialog(context: Context) : Dialog(context)

/** Asks for a withdraw way first (sb/trade_way). */
class TradeWayDialog(context: Context) : Dialog(context)
