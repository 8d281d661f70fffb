package com.user

import android.net.Uri
import android.os.Bundle
import com.app.AppContext
import com.lanberio.UserInfo
import com.router.navigate
import com.toast.ToastUtil

/** Whether a source may be played: one that needs login (needLogin 1) is for logged-in users only. */
object LimitChecker {
    class LimitPolicy(val state: Boolean, val tip: String)

    object Handler {
        /** A failed policy: says why and opens the login screen. */
        fun handle(policy: LimitPolicy) {
            val activity = AppContext.getCurrentActivity() ?: return
            ToastUtil.show(activity, policy.tip)
            navigate(activity, Uri.parse("user/login"), Bundle(), null)
        }
    }

    val handler = Handler

    @JvmStatic
    fun check(needLogin: Int) = LimitPolicy(needLogin != 1 || UserInfo.isLoggedIn(), "该线路需要登录后观看")
}
