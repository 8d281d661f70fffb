package com.c.data

/** A tag tab of a channel page (sub-tab, ranking or year): its id is the page's argument. */
data class TagTab(val id: String = "", val name: String = "")

/** A group of download tasks (one film) in the download list. */
data class TaskGroup(
    val group: String = "",
    val count: Int = 0,
    val totalSize: Long = 0,
    val isSelected: Boolean = false,
    val isEditMod: Boolean = false,
)
