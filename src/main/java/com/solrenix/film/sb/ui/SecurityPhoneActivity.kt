/*
 * The first step of setting the security code: it sends a code to the bound phone, then checks
 * what the user typed. When the check succeeds, it routes to sb/security_confirm with the code in
 * the query and finishes itself, so pressing back does not return here.
 */
package com.solrenix.film.sb.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.ixleza.ActivityClickListener
import com.lanberio.UserInfo
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.router.Checks
import com.solrenix.film.sb.R
import com.toast.ToastUtil

/** Verifies the user by a code sent to the bound phone before the security code is set. */
class SecurityPhoneActivity : XuArchActivity(R.layout.activity_security_phone) {
    override fun initViews() {
        titleBar("验证手机").setNavigationOnClickListener(ActivityClickListener(this, 4))
        val phone = UserInfo.getUser().bindPhone
        // An empty bound phone falls back to a generic label.
        findViewById<TextView>(R.id.phoneText)!!.text = "验证码将发送至" + phone.ifEmpty { "绑定手机" }
        val input = findViewById<EditText>(R.id.codeInput)!!
        findViewById<View>(R.id.sendButton)!!.setOnClickListener {
            RequestLauncher.launch(sbApi.sendPhoneCode(), this) {
                ToastUtil.show(this, if (it.isSuccess) "验证码已发送" else it.msg)
            }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
        }
        findViewById<View>(R.id.actionButton)!!.setOnClickListener {
            val code = input.text.toString().trim()
            // The input is trimmed first, so an input of only spaces counts as empty and no
            // request is sent.
            if (code.isEmpty()) return@setOnClickListener ToastUtil.show(this, "请输入验证码")
            RequestLauncher.launch(sbApi.checkPhoneCode(code), this) {
                if (!it.isSuccess) return@launch ToastUtil.show(this, it.msg)
                Checks.navigate(this, Uri.parse("sb/security_confirm?phoneCode=$code"), Bundle(), null)
                finish()
            }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
        }
    }
}
