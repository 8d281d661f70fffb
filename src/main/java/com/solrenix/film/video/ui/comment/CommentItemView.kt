/*
 * One comment row of the vod comment list. The comment layout is inflated into the frame, and a
 * nested RecyclerView of replies is appended to the layout's root LinearLayout. bind stores the
 * item in viewState, fills the holder and hands item.replies to the reply adapter. Tapping the row
 * or its reply button opens VodCommentDetailActivity with the comment id. Binder serves both
 * comment rows and reply rows.
 */
package com.solrenix.film.video.ui.comment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.b.rv.itemtype.ItemHolder
import com.comment.CommentViewHolder
import com.dalrolor.AppConfigSupplier
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentItem
import com.solrenix.film.video.data.VodCommentReply

/** A comment row of the vod comment list, with its first replies; a tap opens its detail, delete asks first. */
class CommentItemView(context: Context) : FrameLayout(context) {
    class ViewState {
        var item: VodCommentItem? = null
    }

    /**
     * The click handlers read the item from here, so after recycling they act on the comment that
     * is currently bound.
     */
    val viewState = ViewState()
    private val holder = CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true))
    /**
     * The reply adapter is built lazily by AppConfigSupplier(0) and later cast to
     * SingleTypeAdapter.
     */
    private val replies = lazy(AppConfigSupplier(0))

    init {
        holder.deleteButton.setOnClickListener { ClickHandler(this, context, 0).invoke(it) }
        setOnClickListener { openDetail() }
        holder.replyButton.setOnClickListener { openDetail() }
        (getChildAt(0) as LinearLayout).addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = replies.value as SingleTypeAdapter
            // With nested scrolling off, the inner reply list does not scroll on its own and moves
            // with the outer list.
            it.isNestedScrollingEnabled = false
        })
    }

    private fun openDetail() {
        // A row that has not been bound yet ignores taps.
        val item = viewState.item ?: return
        context.startActivity(Intent(context, VodCommentDetailActivity::class.java).putExtra("commentId", item.id))
    }

    fun bind(item: VodCommentItem) {
        viewState.item = item
        holder.bind(item)
        (replies.value as SingleTypeAdapter).setItems(item.replies)
    }

    /** Binds a comment row, or a reply row of a comment's first replies. */
    class Binder : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            // Any view that is not a CommentReplySubView is taken to be a CommentItemView; a view
            // or item of another type throws ClassCastException.
            when (val view = holder.itemView) {
                is CommentReplySubView -> view.bind(item as VodCommentReply)
                else -> (view as CommentItemView).bind(item as VodCommentItem)
            }
        }
    }
}
