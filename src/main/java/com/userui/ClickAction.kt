/*
 * Any kind other than 0 acts as submit. Submit checks old, new and confirm in order and stops at
 * the first failure with a toast. Only then does it send the old and new password, toasting and
 * closing the screen on success.
 */
package com.userui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.lanberio.UserInfo
import com.router.Checks
import com.solrenix.film.user.ui.ModPwdActivity
import com.toast.ToastUtil

// ModPwdActivity's buttons: 0 forgot (reset by a bound phone or email), 1 submit.
class ClickAction(private val activity: ModPwdActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = activity.binding
        if (kind == 0) {
            // An empty bindPhone means the reset goes by email instead.
            val route = if (UserInfo.userData.bindPhone.isNotEmpty()) "user/pwd_phone" else "user/pwd_email"
            Checks.navigate(activity, Uri.parse(route), Bundle(), null)
            return
        }
        when {
            binding.oldPwd.text.isEmpty() -> ToastUtil.show(activity, "请输入原密码")
            binding.newPwd.text.isEmpty() -> ToastUtil.show(activity, "请输入新密码")
            binding.newPwd.text.toString() != binding.confirmPwd.text.toString() -> ToastUtil.show(activity, "两次输入的密码不一致")
            else -> activity.call(accountApi().modPwd(binding.oldPwd.text.toString(), binding.newPwd.text.toString())) {
                ToastUtil.show(activity, "密码修改成功")
                activity.finish()
            }
        }
    }
}
