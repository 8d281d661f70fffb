package com.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.b.rv.itemtype.ItemHolder
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R

/** A comment or reply of a thread post, an article or a video review. */
interface CommentEntry {
    val id: String?
    val nickname: String
    val content: String
    val canDeleteX: Boolean
    val replyTo: String get() = ""
}

/**
 * One row (item_vod_comment) showing an entry's name and text; delete (own rows only) asks first
 * through ClickHandler(row, context, deleteCase).
 */
abstract class CommentRow<T : CommentEntry>(context: Context, deleteCase: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true)
        findViewById<View>(R.id.comment_delete)!!.setOnClickListener { ClickHandler(this, context, deleteCase).invoke(it) }
    }

    abstract fun bind(entry: T)

    protected fun show(entry: T) {
        findViewById<TextView>(R.id.comment_nickname)!!.text = entry.nickname
        findViewById<TextView>(R.id.comment_content)!!.text =
            if (entry.replyTo.isEmpty()) entry.content else "@${entry.replyTo} ${entry.content}"
        findViewById<View>(R.id.comment_delete)!!.isVisible = entry.canDeleteX
    }

    /** Binds whichever row the holder has to its item. */
    open class Binder : (ItemHolder, Any?) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(holder: ItemHolder, item: Any?) {
            (holder.itemView as CommentRow<CommentEntry>).bind(item as CommentEntry)
        }
    }
}

/** A comment row; viewState.item is the comment shown. */
abstract class CommentItemRow<T : CommentEntry>(context: Context, deleteCase: Int) : CommentRow<T>(context, deleteCase) {
    class ViewState<T> {
        var item: T? = null
    }

    val viewState = ViewState<T>()

    override fun bind(entry: T) {
        viewState.item = entry
        show(entry)
    }
}

/** A reply row; viewState.reply is the reply shown. */
abstract class ReplyRow<T : CommentEntry>(context: Context, deleteCase: Int) : CommentRow<T>(context, deleteCase) {
    class ViewState<T> {
        var reply: T? = null
    }

    val viewState = ViewState<T>()

    override fun bind(entry: T) {
        viewState.reply = entry
        show(entry)
    }
}
