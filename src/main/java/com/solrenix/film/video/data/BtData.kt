package com.solrenix.film.video.data

import com.c.data.AppAccelerate

data class BtMagnet(val id: String = "", val fileName: String = "", val fileSize: String = "")

/** The magnets and cloud disks of a vod, with the ad units shown before them. */
data class BtList(
    val magnets: List<BtMagnet> = emptyList(),
    val netdisk: List<Map<String, Any?>> = emptyList(),
    val units: AppAccelerate = AppAccelerate(),
)

data class BtDetail(val fileName: String = "", val fileSize: String = "", val magnet: String = "")

data class BtItem(val id: String = "")

data class BtCloudItem(val title: String = "")
