package com.solrenix.film.video.ui.comment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.b.rv.itemtype.ItemHolder
import com.comment.CommentViewHolder
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentItem

/** A comment row of the vod comment list; a tap opens its detail, delete asks first. */
class CommentItemView(context: Context) : FrameLayout(context) {
    class ViewState {
        var item: VodCommentItem? = null
    }

    val viewState = ViewState()
    private val holder = CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod_comment, this, true))

    init {
        holder.deleteButton.setOnClickListener { ClickHandler(this, context, 0).invoke(it) }
        setOnClickListener { openDetail() }
        holder.replyButton.setOnClickListener { openDetail() }
    }

    private fun openDetail() {
        val item = viewState.item ?: return
        context.startActivity(Intent(context, VodCommentDetailActivity::class.java).putExtra("commentId", item.id))
    }

    fun bind(item: VodCommentItem) {
        viewState.item = item
        holder.bind(item)
    }

    class Binder : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            (holder.itemView as CommentItemView).bind(item as VodCommentItem)
        }
    }
}
