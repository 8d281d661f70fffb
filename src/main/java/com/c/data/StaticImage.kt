package com.c.data

/** An image of a static resource group: its path is loaded from the group's domains. */
data class StaticImage(
    val id: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
) {
    fun imageUrl(): String = imagePath

    /** Which domain of the group to try first. */
    fun imageIndex(): Int = 0
}
