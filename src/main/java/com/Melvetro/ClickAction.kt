package com.Melvetro

import androidx.lifecycle.lifecycleScope
import com.c.data.Me
import com.c.data.XuSimpleResult
import com.lanberio.UserInfo
import com.solrenix.film.main.ui.MainActivity
import com.toast.ToastUtil
import com.torvelia.config.AppLog
import kotlinx.coroutines.launch

/**
 * MainActivity's handlers: 1 guest login result, 2 end of the ad session, 3 user data changed,
 * 4 login, 5 logout, 6 refresh, 7 token, 8 switch tab, 9 message, 0 its own live event.
 */
class ClickAction(private val activity: MainActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val result = value as XuSimpleResult<*>
                if (result.isSuccess) {
                    val me = result.data as Me
                    UserInfo.setUser(me)
                    // The guest's token and id are also kept on their own, shortly after.
                    activity.lifecycleScope.launch {
                        saveTokenAfterDelay(me.token)
                        saveIdAfterDelay(me.id)
                    }
                    activity.loadUserInfo()
                }
            }
            4, 6, 7 -> activity.loadUserInfo()
            5 -> activity.refreshUserState()
            8 -> activity.selectTab(value as String)
            9 -> ToastUtil.show(activity, value.toString())
            else -> AppLog.d("main event $kind")
        }
        return Unit
    }
}
