package com.c.data

import com.app.StaticGroupStore

/** An image of a static resource group: its path is loaded from the group's domains. */
data class StaticImage(
    val id: String = "",
    val name: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
) {
    /** A full url as it is; a path on the host of its group (the chosen line, else the first). */
    fun imageUrl(): String = if (imagePath.contains("://")) imagePath
    else StaticGroupStore.domainOf(imageGroup).orEmpty().trimEnd('/') + "/" + imagePath.trimStart('/')

    /** Which domain of the group to try first. */
    fun imageIndex(): Int = 0
}
