package com.solrenix.film.sb.data

/** A withdraw voucher the user holds: its name, amount and the day it expires. */
data class ItemVoucher(val id: String = "", val name: String = "", val amount: String = "", val expireTime: String = "")
