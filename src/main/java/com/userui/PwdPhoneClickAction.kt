/*
 * Hands the phone reset screen's clicks to the shared resetPwd and sendCode helpers, with type
 * "phone" and its own fields; any kind besides 0 and 1 sends a code.
 */
package com.userui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.router.Checks
import com.solrenix.film.user.ui.ModPwdPhoneActivity

// ModPwdPhoneActivity's buttons: 0 forgot (reset by email instead), 1 submit, 2 send code.
class PwdPhoneClickAction(private val activity: ModPwdPhoneActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = activity.binding
        when (kind) {
            0 -> Checks.navigate(activity, Uri.parse("user/pwd_email"), Bundle(), null)
            // setSubmitEnabled lets resetPwd disable submit while the request runs.
            1 -> activity.resetPwd("phone", binding.phoneInput, binding.codeInput, binding.passwordInput, activity::setSubmitEnabled)
            else -> activity.sendCode("phone", binding.phoneInput, binding.sendCodeButton)
        }
    }
}
