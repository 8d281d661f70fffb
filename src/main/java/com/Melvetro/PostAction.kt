package com.Melvetro

import com.adplace.AdPlaceRegistry
import com.ads.AdManager
import com.solrenix.film.main.ui.MainActivity
import com.torvelia.config.AppLog

/** MainActivity's posted work: 0 shows the floating-window ad place, 1 logs that the screen is ready. */
class PostAction(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            AdManager.showFloating(activity, AdPlaceRegistry.places["floatingWindow"])
        } else {
            AppLog.d("main ready")
        }
    }
}
