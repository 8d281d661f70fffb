package com.solrenix.film.video.ui.thread

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.b.rv.itemtype.ItemHolder
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R
import com.solrenix.film.video.data.ThreadCommentItem
import com.solrenix.film.video.data.ThreadCommentReply

// The comment rows of a thread post: a comment, a reply under it in the list, a reply on the detail
// screen. Each shows its text; delete (own rows only) asks first through ClickHandler.
private fun View.show(nickname: String, content: String, canDelete: Boolean) {
    findViewById<TextView>(R.id.comment_nickname)!!.text = nickname
    findViewById<TextView>(R.id.comment_content)!!.text = content
    findViewById<View>(R.id.comment_delete)!!.isVisible = canDelete
}

class CommentItemView(context: Context) : FrameLayout(context) {
    class ViewState {
        var item: ThreadCommentItem? = null
    }

    val viewState = ViewState()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true)
        findViewById<View>(R.id.comment_delete)!!.setOnClickListener { ClickHandler(this, context, 14).invoke(it) }
    }

    fun bind(item: ThreadCommentItem) {
        viewState.item = item
        show(item.nickname, item.content, item.canDeleteX)
    }

    class Binder : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            when (val view = holder.itemView) {
                is CommentItemView -> view.bind(item as ThreadCommentItem)
                is CommentReplySubView -> view.bind(item as ThreadCommentReply)
            }
        }
    }
}

class CommentReplySubView(context: Context) : FrameLayout(context) {
    class ViewState {
        var reply: ThreadCommentReply? = null
    }

    val viewState = ViewState()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true)
        findViewById<View>(R.id.comment_delete)!!.setOnClickListener { ClickHandler(this, context, 15).invoke(it) }
    }

    fun bind(reply: ThreadCommentReply) {
        viewState.reply = reply
        show(reply.nickname, reply.content, reply.canDeleteX)
    }
}

class ReplyView(context: Context) : FrameLayout(context) {
    class ViewState {
        var reply: ThreadCommentReply? = null
    }

    val viewState = ViewState()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true)
        findViewById<View>(R.id.comment_delete)!!.setOnClickListener { ClickHandler(this, context, 16).invoke(it) }
    }

    fun bind(reply: ThreadCommentReply) {
        viewState.reply = reply
        show(reply.nickname, if (reply.replyTo.isEmpty()) reply.content else "@${reply.replyTo} ${reply.content}", reply.canDeleteX)
    }
}
