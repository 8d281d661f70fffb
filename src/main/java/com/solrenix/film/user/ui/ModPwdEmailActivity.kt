/*
 * Shows the reset-password-by-email form. The code, email and password inputs are registered with
 * a ComponentHost before build(), with the submit button as its listener. The forgot, submit and
 * send-code buttons each get a debounced PwdEmailClickAction that differs only in its second
 * argument, and a hint line embeds the masked email from UserInfo.
 */
package com.solrenix.film.user.ui

import com.jalnenor.viewBinding
import com.c.ui.arch.XuArchActivity
import com.clicks.setDebouncedClick
import com.lanberio.UserInfo
import com.databinding.ModPwdEmailBinding
import com.form.ComponentHost
import com.solrenix.film.user.R
import com.userui.PwdEmailClickAction

class ModPwdEmailActivity : XuArchActivity(R.layout.activity_pwd_email) {
    val binding by viewBinding<ModPwdEmailBinding>()

    /**
     * A disabled button is drawn at half opacity, so its state is visible as well as enforced.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
        binding.submitButton.alpha = if (enabled) 1.0f else 0.5f
    }

    override fun onInitView() {
        initWindow()
        ComponentHost(this).apply {
            add(binding.codeInput)
            add(binding.emailInput)
            add(binding.passwordInput)
            // submitButton is the form listener; it is also toggled through setSubmitEnabled.
            listener = binding.submitButton
        }.build()

        binding.forgotButton.setDebouncedClick(1000L, PwdEmailClickAction(this, 0))

        // The hint is filled once during setup and is not refreshed if the stored email changes
        // later.
        binding.hintView.text = String.format(
            "为了您的帐号安全，请确认%s安全邮箱能正常接收短信验证码。",
            UserInfo.maskedEmail()
        )

        binding.submitButton.setDebouncedClick(1000L, PwdEmailClickAction(this, 1))
        binding.sendCodeButton.setDebouncedClick(1000L, PwdEmailClickAction(this, 2))
    }
}
