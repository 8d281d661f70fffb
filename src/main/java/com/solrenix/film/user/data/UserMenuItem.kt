package com.solrenix.film.user.data

/** An entry of the user page's menu (a purchasable or routed item), keyed by its sku. */
data class UserMenuItem(val sku: String = "", val name: String = "", val icon: String = "", val url: String = "")
