package com.listener

import com.c.data.XuSimpleNullResult
import com.solrenix.film.main.ui.FeedbackActivity
import com.toast.ToastUtil

/** Kind 0: the feedback was answered (thanks and close, or the server's message); 1: the request ended. */
class FeedbackCallback(private val activity: FeedbackActivity, private val kind: Int) : (Any?) -> Any?, () -> Any? {
    override fun invoke(result: Any?): Any? {
        val answer = result as XuSimpleNullResult<*>
        if (answer.isSuccess) {
            ToastUtil.showText(activity, "提交成功，感谢您的反馈")
            activity.finish()
        } else {
            ToastUtil.showText(activity, answer.msg)
        }
        return Unit
    }

    override fun invoke(): Any? {
        if (kind == 1) activity.setLoading(null)
        return Unit
    }
}
