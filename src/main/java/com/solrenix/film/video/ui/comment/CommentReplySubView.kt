package com.solrenix.film.video.ui.comment

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.solrenix.film.video.data.VodCommentReply

/** A reply shown under its comment in the vod comment list; a tap opens the comment at this reply. */
class CommentReplySubView(context: Context) : FrameLayout(context) {
    private val text = TextView(context).also {
        it.setPadding(24, 4, 12, 4)
        addView(it)
    }

    fun bind(reply: VodCommentReply) {
        val to = if (reply.replyTo.isEmpty()) "" else " @${reply.replyTo}"
        text.text = "${reply.nickname}$to：${reply.content}"
        setOnClickListener {
            context.startActivity(Intent(context, VodCommentDetailActivity::class.java)
                .putExtra("commentId", reply.commentId).putExtra("replyId", reply.id))
        }
    }
}
