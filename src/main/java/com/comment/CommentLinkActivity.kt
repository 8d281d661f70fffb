package com.comment

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.clicks.throttleClick
import com.dalrolor.ClickHandler
import com.itemtype.ViewItemType
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.solrenix.film.video.data.CommentReply

/**
 * The comment-detail screen of a thread, an article or a video review (extras commentId; id, title and url of
 * what was commented on): the comment in the type's CommentItemView, its replies paged, the bar to answer it; its
 * card names what was commented on and opens it through ClickHandler(this, url, openCase).
 */
abstract class CommentLinkActivity(private val openCase: Int, type: CommentType) :
    CommentScreen(R.layout.activity_comment_detail, type, ViewItemType(CommentReply::class.java, type.replyView, CommentRow.Binder())) {
    val url by lazy { intent.getStringExtra("url").orEmpty() }
    private val commentId by lazy { intent.getStringExtra("commentId").orEmpty() }
    val head: CommentItemRow by lazy { type.itemView.getConstructor(Context::class.java).newInstance(this) }
    override val parentId get() = commentId

    override fun initView() {
        val card = findViewById<TextView>(R.id.link_card)!!
        card.text = intent.getStringExtra("title").orEmpty()
        card.isVisible = url.isNotEmpty()
        if (url.isNotEmpty()) card.throttleClick(1000L, ClickHandler(this, url, openCase))
        findViewById<FrameLayout>(R.id.comment_head)!!.addView(head)
        super.initView()
    }

    override fun page(next: String) = api.getCommentReplies(type.path, commentId, next)

    // A refresh also loads the comment itself; its first replies are the list's.
    override fun load(refresh: Boolean) {
        if (refresh) RequestLauncher.launch(api.getCommentDetail(type.path, commentId), this) {
            if (it.isSuccess) head.bind(it.data.comment.copy(replies = emptyList()))
        }
        super.load(refresh)
    }

    override fun answer(entry: CommentEntry) = openInput(commentId, (entry as? CommentReply)?.id.orEmpty())
}
