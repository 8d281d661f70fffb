package com.util

import coil.Coil
import com.app.AppContext
import java.io.File

/** Cache clearing: whole directories, and the image loader's memory cache. */
object CacheUtils {
    @JvmStatic
    fun deleteDir(dir: File?) {
        dir?.deleteRecursively()
    }

    /** The size of a directory tree in bytes. */
    @JvmStatic
    fun sizeOf(dir: File?): Long = dir?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    @JvmStatic
    operator fun invoke() {
        Coil.imageLoader(AppContext.get()).memoryCache?.clear()
    }
}
