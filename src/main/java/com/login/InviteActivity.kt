/*
 * Shows one LoginGate inside the invite container.
 */
package com.login

import com.c.ui.arch.XuArchActivity
import com.solrenix.film.main.R

/** 邀请好友 (route user/invite): the invite card of LoginGate. */
class InviteActivity : XuArchActivity(R.layout.activity_invite) {
    override fun initViews() {
        // After recreation the fragment manager restores the existing LoginGate, so a new one is
        // added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.invite_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.invite_container, LoginGate()).commitNow()
        }
    }
}
