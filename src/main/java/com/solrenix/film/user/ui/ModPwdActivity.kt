/*
 * Shows the change-password form. The old, new and confirm password fields are registered with a
 * ComponentHost whose listener is the submit button, and build() runs after all three are added.
 * The forgot and submit buttons get debounced click handlers.
 */
package com.solrenix.film.user.ui

import com.jalnenor.viewBinding
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick
import com.databinding.ModPwdBinding
import com.form.ComponentHost
import com.solrenix.film.user.R
import com.userui.ClickAction

class ModPwdActivity : XuArchActivity(R.layout.activity_mod_pwd) {
    val binding by viewBinding<ModPwdBinding>()

    override fun onInitView() {
        initWindow()
        ComponentHost(this).apply {
            add(binding.oldPwd)
            add(binding.newPwd)
            add(binding.confirmPwd)
            listener = binding.submitButton
        }.build()

        // Repeat taps within 1000 ms are debounced, and the two buttons differ only in the second
        // ClickAction argument.
        binding.forgotButton.setDebouncedClick(1000L, ClickAction(this, 0))

        binding.submitButton.setDebouncedClick(1000L, ClickAction(this, 1))
    }
}
