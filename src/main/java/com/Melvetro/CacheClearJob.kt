/*
 * Clears the caches on the Default dispatcher, then blanks the settings screen's cache label and
 * calls onDone.
 */
package com.Melvetro

import com.solrenix.film.main.ui.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cacheClearJob(activity: SettingActivity, onDone: () -> Unit) {
    withContext(Dispatchers.Default) { cacheDirCleaner() }
    // Runs only after the cleanup has returned, back on the caller's context.
    activity.binding.cacheView.text = ""
    onDone()
}
