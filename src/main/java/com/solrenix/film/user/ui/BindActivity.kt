/*
 * One screen serves both kinds of binding, chosen by the type passed to the constructor. The
 * title, the hint and the request all follow that type. Submit checks both fields, then sends
 * type, target and code through accountApi().bind. It then stores the returned user and closes the
 * screen.
 */
package com.solrenix.film.user.ui

import android.widget.EditText
import android.widget.TextView
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick
import com.ktx.findView
import com.lanberio.UserInfo
import com.solrenix.film.user.R
import com.toast.ToastUtil
import com.userui.accountApi
import com.userui.call
import com.userui.input
import com.userui.sendCode

/** Binds a phone (bind/phone) or an email (bind/email) with a code sent to it. */
open class BindActivity(private val type: String) : XuArchActivity(R.layout.activity_bind) {
    private val toolbar by findView<CenteredTitleBar>(R.id.toolbar)
    private val targetInput by findView<EditText>(R.id.target_input)
    private val codeInput by findView<EditText>(R.id.code_input)
    private val sendCodeButton by findView<TextView>(R.id.send_code_button)
    private val submitButton by findView<TextView>(R.id.submit_button)

    override fun onInitView() {
        initWindow()
        // Only "phone" selects the phone texts; any other type gets the email ones.
        toolbar.title = if (type == "phone") "绑定手机" else "绑定邮箱"
        targetInput.hint = if (type == "phone") "请输入手机号" else "请输入邮箱"
        sendCodeButton.setDebouncedClick(1000L) { sendCode(type, targetInput, sendCodeButton) }
        submitButton.setDebouncedClick(1000L) {
            when {
                // The hint doubles as the prompt for a missing target, so it already matches the
                // type.
                targetInput.input().isEmpty() -> ToastUtil.show(this, targetInput.hint.toString())
                codeInput.input().isEmpty() -> ToastUtil.show(this, "请输入验证码")
                else -> call(accountApi().bind(type, targetInput.input(), codeInput.input())) {
                    it?.let(UserInfo::setUser)
                    ToastUtil.show(this, "绑定成功")
                    finish()
                }
            }
        }
    }
}

/**
 * Android creates activities through a no-argument constructor, so each type needs its own
 * subclass that fixes it.
 */
class BindPhoneActivity : BindActivity("phone")

class BindEmailActivity : BindActivity("email")
