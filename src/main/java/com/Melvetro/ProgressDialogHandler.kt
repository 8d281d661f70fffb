package com.Melvetro

import com.solrenix.film.main.ui.MainActivity

/** Shows MainActivity's loading dialog while the ad session runs (true) and hides it after. */
class ProgressDialogHandler(private val activity: MainActivity, private val text: String?) : (Boolean) -> Unit {
    override fun invoke(showing: Boolean) {
        activity.setLoading(if (showing) text.orEmpty() else null)
    }
}
