package com.provider

import android.content.Context

/** A value of the installed app, read from the package manager; kind 4 is its version name. */
class AppProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
