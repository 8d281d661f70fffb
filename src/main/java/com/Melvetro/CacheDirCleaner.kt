/*
 * Deletes and recreates the app's internal cache directory, and the external one when storage is
 * mounted, then runs CacheUtils. Any exception silently skips the remaining steps.
 */
package com.Melvetro

import android.os.Environment
import com.app.AppContext
import com.util.CacheUtils

internal suspend fun cacheDirCleaner() {
    try {
        val ctx = AppContext.get()
        CacheUtils.deleteDir(ctx.cacheDir)
        ctx.cacheDir?.mkdir()
        if (Environment.getExternalStorageState() == "mounted") {
            CacheUtils.deleteDir(ctx.externalCacheDir)
            ctx.externalCacheDir?.mkdir()
        }
        CacheUtils.invoke()
    } catch (e: Exception) {
        // Clearing the cache is best effort.
    }
}
