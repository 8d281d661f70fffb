/*
 * Lists the password-change options, showing each one only when UserInfo.userData holds the
 * matching binding: an account, a phone or an email. Each item is also tagged with a path string
 * through track.
 */
package com.solrenix.film.user.ui

import androidx.core.view.isVisible
import com.jalnenor.viewBinding
import com.c.ui.arch.XuArchActivity
import com.lanberio.UserInfo
import com.databinding.ModUserPwdBinding
import com.tracking.track
import com.solrenix.film.user.R

class ModUserPwdActivity : XuArchActivity(R.layout.activity_user_pwd) {
    private val binding by viewBinding<ModUserPwdBinding>()

    override fun onInitView() {
        initWindow()
        binding.apply {
            // An empty binding string hides the item. Visibility is read once during setup and
            // does not follow later changes to userData.
            modPwdItem.isVisible = UserInfo.userData.bindAccount.length > 0
            modPwdItem.track("user/mod_pwd")
            phonePwdItem.isVisible = UserInfo.userData.bindPhone.length > 0
            phonePwdItem.track("user/pwd_phone")
            emailPwdItem.isVisible = UserInfo.userData.bindEmail.length > 0
            emailPwdItem.track("user/pwd_email")
        }
    }
}
