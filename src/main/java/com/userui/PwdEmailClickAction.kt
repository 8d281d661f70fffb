/*
 * Hands the email reset screen's clicks to the shared resetPwd and sendCode helpers, with type
 * "email" and its own fields; any kind besides 0 and 1 sends a code.
 */
package com.userui

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.router.Checks
import com.solrenix.film.user.ui.ModPwdEmailActivity

// ModPwdEmailActivity's buttons: 0 forgot (reset by phone instead), 1 submit, 2 send code.
class PwdEmailClickAction(private val activity: ModPwdEmailActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = activity.binding
        when (kind) {
            0 -> Checks.navigate(activity, Uri.parse("user/pwd_phone"), Bundle(), null)
            // setSubmitEnabled lets resetPwd disable submit while the request runs.
            1 -> activity.resetPwd("email", binding.emailInput, binding.codeInput, binding.passwordInput, activity::setSubmitEnabled)
            else -> activity.sendCode("email", binding.emailInput, binding.sendCodeButton)
        }
    }
}
