package com.c.data

/** A tag group of a discover page (rankings, coming soon, tags): its tabs are in data. */
data class TagItem(val id: String = "", val name: String = "", val data: List<TagTab> = emptyList())
