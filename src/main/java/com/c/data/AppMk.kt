package com.c.data

/** A splash (image) ad of the accelerate and BT pages. */
data class AppMkItem(
    val id: String = "",
    val title: String = "",
    val url: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
) {
    fun getImageStatic(): StaticImage = StaticImage(id, title, imagePath, imageGroup)
}

/** A video ad: the video (a path on a resource group), its cover and the advertised app. */
data class AppMkVideoItem(
    val id: String = "",
    private val videoPath: String = "",
    private val videoGroup: String = "",
    private val url: String = "",
    private val iconPath: String = "",
    private val iconGroup: String = "",
    private val title: String = "",
    private val domain: String = "",
    private val buttonText: String = "",
) {
    fun getVideoPath(): String = videoPath
    fun getVideoGroup(): String = videoGroup
    fun getUrl(): String = url
    fun getIconPath(): String = iconPath
    fun getTitle(): String = title
    fun getDomain(): String = domain
    fun getButtonText(): String = buttonText
    fun getImageStatic(): StaticImage = StaticImage(id, title, iconPath, iconGroup)
}
