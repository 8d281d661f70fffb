package com.solrenix.film.sb.data

/** The wallet: balance, the part that can be withdrawn, and whether a security code is set. */
data class WalletInfo(
    val balance: Double = 0.0,
    val canTradeAmount: Double = 0.0,
    val hasSecurityCode: Boolean = false,
)

/** A row of the income, play or trade log. */
data class LogItem(val id: String = "", val title: String = "", val amount: String = "", val time: String = "")

data class KeFuItem(val name: String = "", val contact: String = "", val url: String = "")

data class PayOrder(val id: String = "", val amount: String = "", val status: String = "", val time: String = "")

/** A page of recharge orders; next is the cursor of the following page, "" on the last. */
data class PayOrderList(val next: String = "", val items: List<PayOrder> = emptyList())

data class TradeWay(val id: String = "", val name: String = "", val account: String = "")

data class TradeResult(val orderId: String = "", val amount: Double = 0.0, val balance: Double = 0.0)

/** A submitted withdraw, as the trade detail screen shows it. */
data class TradeOrder(val id: String = "", val amount: String = "")
