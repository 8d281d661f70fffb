/*
 * Lets the user edit the nickname. The input is prefilled from UserInfo.userData and watched by a
 * NicknameWatcher that is given the starting value. The save button runs a debounced
 * NicknameClickAction.
 */
package com.solrenix.film.user.ui

import com.jalnenor.viewBinding
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick
import com.lanberio.UserInfo
import com.databinding.NicknameBinding
import com.solrenix.film.user.R
import com.userui.NicknameClickAction
import com.userui.NicknameWatcher

class NicknameActivity : XuArchActivity(R.layout.activity_nickname) {
    val binding by viewBinding<NicknameBinding>()

    override fun onInitView() {
        initWindow()
        val nickname = UserInfo.userData.nickname
        binding.nicknameInput.setText(nickname)
        // The watcher is added after setText, so prefilling the field does not trigger it.
        binding.nicknameInput.addTextChangedListener(NicknameWatcher(this, nickname))
        binding.saveButton.setDebouncedClick(1000L, NicknameClickAction(this, 0))
    }

}
