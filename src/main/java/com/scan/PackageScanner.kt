package com.scan

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.Melvetro.ActionRunner

/** Sorts the installed packages: Xposed modules (the "xposedmodule" meta-data) are hits, the rest others. */
class PackageScanner {
    val hitPackages = mutableSetOf<String>()
    val otherPackages = mutableSetOf<String>()

    fun scan(pm: PackageManager) = ActionRunner(pm, this, 6).invoke()

    companion object {
        @JvmStatic
        fun isTarget(info: PackageInfo): Boolean = info.applicationInfo?.metaData?.containsKey("xposedmodule") == true
    }
}
