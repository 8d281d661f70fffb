package com.Melvetro

import com.solrenix.film.main.ui.MainActivity
import com.torvelia.config.AppLog

/** What MainActivity does when a start-up request ends: 0 user info, 1 marketing config, 2 guest login, 3 ads ready. */
class ActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        AppLog.d("main action $kind done")
        return Unit
    }
}
