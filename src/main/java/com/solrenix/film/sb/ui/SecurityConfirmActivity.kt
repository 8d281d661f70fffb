package com.solrenix.film.sb.ui

import android.view.View
import com.c.ui.arch.XuArchActivity
import com.ixleza.ActivityClickListener
import com.solrenix.film.sb.R

/** The phone is verified: goes on to set the security code with the verified phone code. */
class SecurityConfirmActivity : XuArchActivity(R.layout.activity_security_confirm) {
    val phoneCode: String get() = intent.getStringExtra("phoneCode").orEmpty()

    override fun initViews() {
        titleBar("设置安全码")
        findViewById<View>(R.id.actionButton)!!.setOnClickListener(ActivityClickListener(this, 3))
    }
}
