package com.collections

object ListUtils {
    /** How many entries a list widget is given. */
    @JvmStatic
    fun kinds(items: List<Any>): Int = items.size
}
