package com.c.update

/** One offered app update: where to download it, its MD5 hash, and how the dialog presents it. */
data class UpdateInfo(
    val url: String,
    val hash: String,
    val version: String = "",
    val updateContent: CharSequence = "",
    val webUrl: String = "",
    val isForce: Boolean = false,
    val isIgnorable: Boolean = true,
)
