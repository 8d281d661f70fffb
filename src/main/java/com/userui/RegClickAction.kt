/*
 * Any kind other than 2 acts as submit: phone, code and password are checked in that order, and
 * the first empty one stops with a toast. Otherwise register is called and signIn receives the
 * reply's user.
 */
package com.userui

import android.view.View
import com.solrenix.film.user.ui.RegActivity
import com.toast.ToastUtil

// RegActivity's buttons: 1 submit (register, then sign in), 2 send code.
class RegClickAction(private val activity: RegActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = activity.binding
        if (kind == 2) {
            activity.sendCode("phone", binding.phoneInput, binding.sendCodeButton)
            return
        }
        when {
            binding.phoneInput.input().isEmpty() -> ToastUtil.show(activity, "请输入手机号")
            binding.codeInput.input().isEmpty() -> ToastUtil.show(activity, "请输入验证码")
            // The password is not trimmed, so spaces alone count as set.
            binding.passwordInput.text.isEmpty() -> ToastUtil.show(activity, "请设置密码")
            else -> activity.call(
                accountApi().register(binding.phoneInput.input(), binding.passwordInput.text.toString(), binding.codeInput.input())
            ) { activity.signIn(it) }
        }
    }
}
