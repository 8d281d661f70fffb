package com.dialog

import android.content.Context
import com.solrenix.film.main.R

/** The reply input of the comment-detail screen: answers the comment, or one reply of it. */
class ReplyDialog(context: Context, private val callback: (String, String) -> Unit) :
    CommentDialog(context, {}) {
    private var replyId = ""

    init {
        findViewById<android.widget.Button>(R.id.submit_button)!!.setOnClickListener {
            val content = input.text.toString()
            if (content.isBlank()) {
                com.toast.ToastUtil.showRes(context, R.string.common_comment_toast_review_content)
            } else {
                callback(replyId, content)
            }
        }
    }

    /** An empty replyId answers the comment itself. */
    fun open(replyId: String, nickname: String) {
        this.replyId = replyId
        input.hint = if (nickname.isEmpty()) context.getString(R.string.common_comment_hint)
        else context.getString(R.string.common_comment_reply_hint, nickname)
        open()
    }
}
