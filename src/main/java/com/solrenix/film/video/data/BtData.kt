package com.solrenix.film.video.data

import android.os.Parcel
import android.os.Parcelable
import com.c.data.AppAccelerate
import com.c.data.StaticImage
import com.common.ClassInstanceCache

/** The magnets of a vod by quality and its cloud disks, with the ad units shown before them. */
data class BtList(
    val magnets: List<BtSection> = emptyList(),
    val netdisk: List<BtDisk> = emptyList(),
    val units: AppAccelerate = AppAccelerate(),
)

data class BtSection(val quality: String = "", val items: List<BtItem> = emptyList())

data class BtItem(val id: String = "", val title: String = "", val size: String = "")

data class BtDetail(val fileName: String = "", val fileSize: String = "", val magnet: String = "")

data class BtDisk(val title: String = "", val items: List<BtCloudItem> = emptyList())

/** A cloud disk app: opened by its package, else its scheme, else its url. */
data class BtCloudItem(
    val title: String = "",
    val image: StaticImage = StaticImage(),
    val androidScheme: BtSchemeItem = BtSchemeItem(),
) {
    fun imageStatic(): StaticImage = image
}

data class BtSchemeItem(val packageName: String? = null, val scheme: String? = null, val url: String? = null)

/** The cloud disks of the last magnet list, kept in MMKV; parcelled as their JSON. */
data class BtDiskList(val list: List<BtDisk> = emptyList()) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeString(ClassInstanceCache.adapterFor(BtDiskList::class.java).toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BtDiskList> {
            override fun createFromParcel(source: Parcel) =
                source.readString()?.let { ClassInstanceCache.adapterFor(BtDiskList::class.java).fromJson(it) } ?: BtDiskList()

            override fun newArray(size: Int) = arrayOfNulls<BtDiskList>(size)
        }
    }
}
