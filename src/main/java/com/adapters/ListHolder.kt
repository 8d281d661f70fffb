package com.adapters

/** Holds the list a diff is computed from. */
open class ListHolder(@JvmField var items: List<Any?> = emptyList())
