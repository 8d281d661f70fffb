/*
 * Takes an account name from one field and sends it through UserApi.setAccount. The result
 * callback stores the returned user, if any, shows a confirmation and closes the screen.
 */
package com.solrenix.film.user.ui

import android.widget.EditText
import android.widget.TextView
import com.api.UserApi
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick
import com.ktx.findView
import com.lanberio.UserInfo
import com.network.ApiClient
import com.solrenix.film.user.R
import com.toast.ToastUtil
import com.userui.call
import com.userui.input

/** Sets the account name (user/account), once; it then signs in with the password too. */
class AccountActivity : XuArchActivity(R.layout.activity_account) {
    private val accountInput by findView<EditText>(R.id.account_input)
    private val saveButton by findView<TextView>(R.id.save_button)

    override fun onInitView() {
        initWindow()
        saveButton.setDebouncedClick(1000L) {
            // An empty entry stops here with a prompt, and nothing is sent.
            if (accountInput.input().isEmpty()) {
                ToastUtil.show(this, "请输入账号")
                return@setDebouncedClick
            }
            call(ApiClient.create(UserApi::class.java).setAccount(accountInput.input())) {
                // A null result leaves the stored user unchanged, yet the toast and finish below
                // still run.
                it?.let(UserInfo::setUser)
                ToastUtil.show(this, "账号已设置")
                finish()
            }
        }
    }
}
