/*
 * Reads the trimmed nickname and stops with a toast if it is empty. Otherwise it sends the
 * nickname and, on success, updates the stored user and closes the screen.
 */
package com.userui

import android.view.View
import com.lanberio.UserInfo
import com.api.UserApi
import com.network.ApiClient
import com.solrenix.film.user.ui.NicknameActivity
import com.toast.ToastUtil

// NicknameActivity's save button (kind 0): saves the nickname and updates the user.
class NicknameClickAction(private val activity: NicknameActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val nickname = activity.binding.nicknameInput.input()
        if (nickname.isEmpty()) {
            ToastUtil.show(activity, "请输入昵称")
            return
        }
        activity.call(ApiClient.create(UserApi::class.java).setNickname(nickname)) {
            // If the server returns no user, the current one is copied with the new nickname, so
            // the local profile still changes.
            UserInfo.setUser(it ?: UserInfo.getUser().copy(nickname = nickname))
            ToastUtil.show(activity, "昵称已修改")
            activity.finish()
        }
    }
}
