package com.util

import android.content.Context

object AppVersion {
    /** The app's version name, "" when the package manager does not know it. */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
