/*
 * Runs the line check on the IO dispatcher. Only when it passes does it load the domain config,
 * show a status message, close the loading dialog and launch enterApp. A failed check leaves the
 * splash screen unchanged.
 */
package com.Melvetro

import androidx.lifecycle.lifecycleScope
import com.app.DomainConfig
import com.solrenix.film.main.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun splashRouteCheck(activity: SplashActivity) {
    val lineOk = withContext(Dispatchers.IO) {
        lineCheckTask()
    }
    if (lineOk) {
        // The working line's init config: its lines, resource groups and the optional tabs' flags.
        runCatching { DomainConfig.load() }
        activity.showMessage("线路检测中…")
        if (activity.loadingDialog.isShowing) {
            activity.loadingDialog.dismiss()
        }
        // enterApp runs in a new coroutine in the activity's lifecycle scope, so it is cancelled
        // if the activity is destroyed.
        activity.lifecycleScope.launch {
            enterApp(activity)
        }
    }
}
