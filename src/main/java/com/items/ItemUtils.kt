package com.items

object ItemUtils {
    /** The items with any nested list of items opened up into its entries. */
    @JvmStatic
    fun unwrap(items: List<Any>): List<Any> = items.flatMap { if (it is List<*>) it.filterNotNull() else listOf(it) }
}
