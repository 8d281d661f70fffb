/*
 * Checks that the trimmed code is not empty and sends it. On a successful reply it marks the
 * stored user's accelerate as 1, shows a toast and closes the screen.
 */
package com.userui

import android.view.View
import com.api.UserApi
import com.lanberio.UserInfo
import com.network.ApiClient
import com.solrenix.film.user.ui.RedeemCodeActivity
import com.toast.ToastUtil

// RedeemCodeActivity's submit: redeems the code for the HD acceleration privilege.
class RedeemClickAction(private val activity: RedeemCodeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val code = activity.binding.codeInput.input()
        if (code.isEmpty()) {
            ToastUtil.show(activity, "请输入兑换码")
            return
        }
        activity.call(ApiClient.create(UserApi::class.java).redeem(code)) {
            // The reply's data is ignored, and the local user is updated by copy.
            UserInfo.setUser(UserInfo.getUser().copy(accelerate = 1))
            ToastUtil.show(activity, "兑换成功")
            activity.finish()
        }
    }
}
