package com.solrenix.film.sb.ui

import com.calsato.LifecycleRunnable

/** The game page: the game's url in the wallet-side web page, with the floating exit button (LifecycleRunnable 20). */
class PlayActivity : SbWebActivity() {
    override val closeKind = 0

    override fun initViews() {
        super.initViews()
        window.decorView.post(LifecycleRunnable(this, 20))
    }
}
