/*
 * Runs deferred work on MainActivity, chosen by kind: kind 0 shows the floating ad, and every
 * other kind starts the update check.
 */
package com.Melvetro

import com.adplace.AdPlaceRegistry
import com.ads.AdManager
import com.solrenix.film.main.ui.MainActivity
import com.solvefen.UpdateCheckAgent
import com.solvefen.UpdateDialogHandler

/** MainActivity's posted work: 0 shows the floating-window ad place, 1 starts the update check. */
class PostAction(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            // If the server has not listed "floatingWindow", the lookup gives null and that null
            // is passed to showFloating.
            AdManager.showFloating(activity, AdPlaceRegistry.places["floatingWindow"])
        } else {
            // Two separate UpdateDialogHandler instances, of kinds 0 and 1, serve as the agent's
            // two callbacks.
            UpdateCheckAgent(activity, UpdateDialogHandler(activity, 0)::invoke, UpdateDialogHandler(activity, 1)::invoke).check(false)
        }
    }
}
