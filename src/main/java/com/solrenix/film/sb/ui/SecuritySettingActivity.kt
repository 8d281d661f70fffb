/*
 * The final step of setting the security code. It reads the phone code from the intent extra and
 * the new code from CodeInputView, and posts both to setSecurityCode. On success it records in
 * SecurityState that a code now exists, then finishes. The wallet checks that flag before a
 * withdraw or before opening the withdraw ways.
 */
package com.solrenix.film.sb.ui

import android.app.Activity
import android.view.View
import com.c.ui.arch.XuArchActivity
import com.input.CodeInputView
import com.ixleza.ActivityClickListener
import com.ixleza.MultiRoleWrapper
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.security.SecurityState
import com.solrenix.film.sb.R
import com.toast.ToastUtil

/** Sets the 6-digit security code, with the phone code verified before. */
class SecuritySettingActivity : XuArchActivity(R.layout.activity_security_setting) {
    class SecuritySettingBinding(activity: Activity) {
        @JvmField val inputView: CodeInputView = activity.findViewById(R.id.inputView)!!
        @JvmField val actionButton: View = activity.findViewById(R.id.actionButton)!!
    }

    val binding by lazy { SecuritySettingBinding(this) }
    /**
     * A missing extra gives an empty string, which is still sent with the request.
     */
    val phoneCode: String get() = intent.getStringExtra("phoneCode").orEmpty()

    override fun initViews() {
        titleBar("设置安全码")
        findViewById<View>(R.id.reverifyButton)!!.setOnClickListener(ActivityClickListener(this, 5))
        binding.inputView.inputListener = MultiRoleWrapper(this, 0)
        binding.actionButton.setOnClickListener {
            val code = binding.inputView.text.toString()
            // Only a code of exactly CodeInputView.LENGTH characters is sent; any other length
            // shows a toast and stops.
            if (code.length != CodeInputView.LENGTH) return@setOnClickListener ToastUtil.show(this, "请输入6位数字安全码")
            RequestLauncher.launch(sbApi.setSecurityCode(phoneCode, code), this) {
                if (!it.isSuccess) return@launch ToastUtil.show(this, it.msg)
                SecurityState.setHasSecurityCode(true)
                ToastUtil.show(this, "安全码设置成功")
                finish()
            }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(this, it) } }
        }
    }
}
