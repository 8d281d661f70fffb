package com.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.b.rv.itemtype.ItemHolder
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R
import com.solrenix.film.video.data.CommentItem
import com.solrenix.film.video.data.CommentReply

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
 * through ClickHandler(row, context, deleteCase), reply hands the entry to the comment screen it is on.
 */
abstract class CommentRow<T : CommentEntry>(context: Context, deleteCase: Int) : FrameLayout(context) {
    private var entry: T? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true)
        findViewById<View>(R.id.comment_delete)!!.setOnClickListener { ClickHandler(this, context, deleteCase).invoke(it) }
        findViewById<TextView>(R.id.comment_reply)!!.let {
            it.setText(R.string.common_comment_reply)
            it.setOnClickListener { answer() }
        }
    }

    abstract fun bind(entry: T)

    protected fun answer() {
        entry?.let { (context as? CommentScreen)?.answer(it) }
    }

    protected fun show(entry: T) {
        this.entry = entry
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

/**
 * A comment row; viewState.item is the comment shown, its first replies below it in the list replies
 * builds (the type's sub-list adapter). A tap answers it as the reply button does.
 */
abstract class CommentItemRow(context: Context, deleteCase: Int, replies: () -> Any?) : CommentRow<CommentItem>(context, deleteCase) {
    class ViewState {
        var item: CommentItem? = null
    }

    val viewState = ViewState()
    private val replyList = replies() as SingleTypeAdapter

    init {
        (getChildAt(0) as LinearLayout).addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = replyList
            it.isNestedScrollingEnabled = false
        })
        setOnClickListener { answer() }
    }

    override fun bind(entry: CommentItem) {
        viewState.item = entry
        show(entry)
        replyList.setItems(entry.replies)
    }

    /** A reply deleted from the list below leaves the entry too, so a redraw does not bring it back. */
    fun dropReply(reply: CommentReply) {
        viewState.item?.let { it.replies -= reply }
    }
}

/** A reply row; viewState.reply is the reply shown. */
abstract class ReplyRow(context: Context, deleteCase: Int) : CommentRow<CommentReply>(context, deleteCase) {
    class ViewState {
        var reply: CommentReply? = null
    }

    val viewState = ViewState()

    override fun bind(entry: CommentReply) {
        viewState.reply = entry
        show(entry)
    }
}
