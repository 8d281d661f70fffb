package com.userui

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.c.data.Me
import com.c.data.XuSimpleNullResult
import com.c.ui.arch.XuArchActivity
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
import com.request.ApiRequest
import com.request.RequestLauncher
import com.task.Task
import com.toast.ToastUtil

internal fun accountApi(): AccountApi = ApiClient.create(AccountApi::class.java)

internal fun TextView.input() = text.toString().trim()

// Runs the request with the loading dialog; a refused result shows the server's message.
internal fun <T : Any> FragmentActivity.call(request: ApiRequest<XuSimpleNullResult<T>>, onOk: (T?) -> Unit): Task {
    (this as? XuArchActivity)?.setLoading("加载中…")
    val task = RequestLauncher.launch(request, this) { if (it.isSuccess) onOk(it.data) else ToastUtil.show(this, it.msg) }
    task.onError = { ToastUtil.show(this, "网络异常，请稍后重试") }
    task.callbacks.add { (this as? XuArchActivity)?.setLoading(null) }
    return task
}

internal fun FragmentActivity.signIn(me: Me?) {
    me ?: return
    UserInfo.setUser(me)
    UserInfo.loginEvent.value = me
    ToastUtil.show(this, "登录成功")
    setResult(Activity.RESULT_OK)
    finish()
}

// Sends a code to the phone or email in input; the button counts down 60 s before it can send again.
internal fun FragmentActivity.sendCode(type: String, input: TextView, button: TextView) {
    val target = input.input()
    if (target.isEmpty()) {
        ToastUtil.show(this, if (type == "phone") "请输入手机号" else "请输入邮箱")
        return
    }
    call(accountApi().sendCode(type, target)) {
        ToastUtil.show(this, "验证码已发送")
        val label = button.text
        button.isEnabled = false
        object : CountDownTimer(60_000, 1_000) {
            override fun onTick(left: Long) {
                button.text = "${left / 1000}s"
            }

            override fun onFinish() {
                button.text = label
                button.isEnabled = true
            }
        }.start()
    }
}

// Resets the password with the code sent to target, then closes the screen.
internal fun FragmentActivity.resetPwd(type: String, target: TextView, code: TextView, pwd: TextView, enable: (Boolean) -> Unit) {
    when {
        target.input().isEmpty() -> ToastUtil.show(this, if (type == "phone") "请输入手机号" else "请输入邮箱")
        code.input().isEmpty() -> ToastUtil.show(this, "请输入验证码")
        pwd.text.isEmpty() -> ToastUtil.show(this, "请输入新密码")
        else -> {
            enable(false)
            call(accountApi().resetPwd(type, target.input(), code.input(), pwd.text.toString())) {
                ToastUtil.show(this, "密码已重置")
                finish()
            }.callbacks.add { enable(true) }
        }
    }
}
