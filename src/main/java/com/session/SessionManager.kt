package com.session

import com.http.RetryInterceptor
import com.torvelia.config.AppLog

/** The game session: refresh() starts a new sync of the game account. */
object SessionManager {
    @JvmStatic
    fun refresh() {
        RetryInterceptor.errorCount = 0
        AppLog.debug("game session refresh")
    }
}
