/*
 * The user's profile, token, bindings and VIP state; every field has a default, so Me() builds an
 * empty user.
 */
package com.c.data

data class Me(
    val id: String = "",
    val token: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val isRegIn: Boolean = false,
    val bindAccount: String = "",
    val bindPhone: String = "",
    val bindEmail: String = "",
    val isBindPhone: Boolean = false,
    val isBindEmail: Boolean = false,
    val isSign: Int = 0,
    val accelerate: Int = 0,
    val vip: Vip = Vip(),
    val canTradeAmount: Double = 0.0,
) {
    /**
     * Only the value 1 counts as on; 0 or any other number is off.
     */
    val hasAccelerate: Boolean get() = accelerate == 1

    data class Vip(val type: Int = 0, val expireAt: String = "")
}
