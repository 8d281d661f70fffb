package com.c.data

/** A bottom tab of the home screen. */
data class Tab(val name: String, val iconNormal: String = "", val iconActive: String = "", val text: String? = null, val type: String = "", val channelId: String = "")

/** The app-init config: resource groups, TXT domains, the line urls and which optional home tabs show (1 = shown). */
data class InitData(
    val groups: List<StaticGroup> = emptyList(),
    val txtDomains: List<DomainTxtItem> = emptyList(),
    val urls: List<LineItem> = emptyList(),
    val openVideoMenu: Int = 0,
    val openGameMenu: Int = 0,
    val openThreadMenu: Int = 0,
    val openFilterMenu: Int = 0,
    val openLiveMenu: Int = 0,
)

data class StaticGroup(val id: String, val url: List<StaticGroupItem>? = null, val isSelected: Boolean = false)

data class StaticGroupItem(
    val groupId: String = "",
    val domain: String,
    val isSelected: Boolean = false,
    val isChecked: Boolean = false,
)

/** The play units (player ad/parse settings) keyed by place. */
data class PlayUnit(val units: Map<String, String> = emptyMap())

data class AppDownload(val url: String = "", val webUrl: String = "", val version: String = "", val hash: String = "") {
    fun okUrl(): String = url.ifEmpty { webUrl }
}

/** The accelerate page: countdown seconds and the ad lists shown meanwhile (splash, dhz, video). */
data class AppAccelerate(
    val countdown: Int = 0,
    val interval: Int = 0,
    val splash: List<AppMkItem>? = null,
    val dhz: List<AppCenter>? = null,
    val video: List<AppMkVideoItem>? = null,
) {
    fun hasSplash(): Boolean = !splash.isNullOrEmpty()
    fun hasDhz(): Boolean = !dhz.isNullOrEmpty()
    fun hasVideo(): Boolean = !video.isNullOrEmpty()
    fun hasTypeData(): Boolean = hasSplash() || hasDhz() || hasVideo()
}

data class AppCenter(val name: String = "", val icon: String = "", val url: String = "")

data class DownloadLogs(val logs: List<Map<String, String>> = emptyList())

data class GameTip(val tip: String = "", val url: String = "")
