package com.adapter

/** The list widgets' adapter: rows by the item types it is given. */
open class ListAdapter(vararg types: ItemType) : SingleTypeAdapter(*types)
