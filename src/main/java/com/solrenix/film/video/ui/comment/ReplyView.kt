/*
 * A reply row on the comment-detail screen. bind keeps the reply in viewState, so both buttons act
 * on the reply currently shown. The reply button posts a VodReplyEvent with the reply's id and
 * nickname to the host VodCommentDetailActivity's replyEvent, which that activity observes. Delete
 * goes through ClickHandler kind 1.
 */
package com.solrenix.film.video.ui.comment

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.b.rv.itemtype.ItemHolder
import com.comment.CommentViewHolder
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentReply
import com.solrenix.film.video.data.VodReplyEvent

/** A reply row of the comment-detail screen; "reply" answers it, delete asks first. */
class ReplyView(context: Context) : FrameLayout(context) {
    class ViewState {
        var reply: VodCommentReply? = null
    }

    val viewState = ViewState()
    private val holder = CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true))

    init {
        holder.deleteButton.setOnClickListener { ClickHandler(this, context, 1).invoke(it) }
        holder.replyButton.setOnClickListener {
            // An unbound row ignores the tap.
            val reply = viewState.reply ?: return@setOnClickListener
            (context as? VodCommentDetailActivity)?.replyEvent?.value = VodReplyEvent(reply.id, reply.nickname)
        }
    }

    fun bind(reply: VodCommentReply) {
        viewState.reply = reply
        holder.bind(reply)
    }

    class Binder : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            (holder.itemView as ReplyView).bind(item as VodCommentReply)
        }
    }
}
