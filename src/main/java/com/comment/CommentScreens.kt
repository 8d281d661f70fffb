package com.comment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ItemType
import com.c.data.XuSimplePage
import com.c.ui.arch.XuArchActivity
import com.itemtype.ViewItemType
import com.network.ApiClient
import com.network.ErrorMessages
import com.paging.PagingAdapter
import com.request.ApiRequest
import com.request.RequestLauncher
import com.router.Checks
import com.solrenix.film.main.R
import com.solrenix.film.video.data.CommentItem
import com.solrenix.film.video.data.CommentReply
import com.state.StateConfig
import com.toast.ToastUtil
import com.video.api.CommentApi

/** One content type's comments: its server path (thread, article, video), rows, detail screen and input. */
class CommentType(
    val path: String,
    val itemView: Class<out CommentItemRow>,
    val replyView: Class<out ReplyRow>,
    val detail: Class<out CommentLinkActivity>,
    val input: (Context, String, String, String, (String, String, String, String) -> Unit) -> CommentInputDialog,
)

/** Opens the comments of what a screen shows: route "path/comments" with its id, and the title and url its detail screens' card shows. */
fun openComments(context: Context, path: String, id: String, title: String, url: String) = Checks.navigate(
    context, Uri.parse("$path/comments").buildUpon().appendQueryParameter("id", id)
        .appendQueryParameter("title", title).appendQueryParameter("url", url).build(), Bundle(), null,
)

/**
 * A screen of one content's comments (extra id): rows paged from the server under a state view, and the bar
 * (comment_bar) that opens the type's input; a comment (no parentId) or reply once posted goes to the top.
 */
abstract class CommentScreen(@LayoutRes layout: Int, val type: CommentType, rows: ItemType) : XuArchActivity(layout) {
    val api: CommentApi by lazy { ApiClient.create(CommentApi::class.java) }
    val adapter = PagingAdapter(rows)
    private val loadState by lazy {
        StateConfig().apply { retryListener = View.OnClickListener { load(true) } }
            .register(findViewById<View>(R.id.state_container)!!)
    }
    private var loading = false
    private var input: CommentInputDialog? = null

    /** What the bar's input answers: "" writes a comment on the content. */
    abstract val parentId: String

    /** The page after next ("" the first). */
    abstract fun page(next: String): ApiRequest<out XuSimplePage<*>>

    /** What a row's reply button (or a tap on a comment) does with its entry. */
    abstract fun answer(entry: CommentEntry)

    override fun initView() {
        findViewById<RecyclerView>(R.id.list)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.comment_bar)!!.setOnClickListener { openInput(parentId, "") }
        adapter.onLoadMore = { load(false) }
        load(true)
    }

    open fun load(refresh: Boolean) {
        if (loading) return
        loading = true
        if (refresh && adapter.items.isEmpty()) loadState.showLoading()
        val task = RequestLauncher.launch(page(if (refresh) "" else adapter.nextCursor), this) {
            val page = it.data
            if (it.isSuccess && page != null) {
                adapter.nextCursor = page.next
                adapter.loaded = true
                adapter.submit(page.items, page.next.isNotEmpty(), refresh)
                if (adapter.items.isEmpty()) loadState.showEmpty() else loadState.showContent()
            } else if (refresh) {
                loadState.showError()
            }
        }
        task.onError = { if (refresh) loadState.showError() }
        task.callbacks.add { loading = false }
    }

    /** Opens the type's input: a comment on the content (parentId "") or a reply to parentId, answering replyTo. */
    fun openInput(parentId: String, replyTo: String) {
        input = type.input(this, intent.getStringExtra("id").orEmpty(), parentId, replyTo, ::submit).also { it.show() }
    }

    private fun submit(targetId: String, content: String, parentId: String, replyTo: String) {
        val request = if (parentId.isEmpty()) api.postComment(type.path, targetId, content)
        else api.postCommentReply(type.path, parentId, replyTo, content)
        RequestLauncher.launch(request, this) { result ->
            val posted = result.data
            if (!result.isSuccess || posted == null) return@launch ToastUtil.showText(this, result.msg)
            ToastUtil.showRes(this, if (parentId.isEmpty()) R.string.common_comment_toast_review_success else R.string.common_comment_toast_reply_success)
            input?.dismiss()
            adapter.items.add(0, posted)
            adapter.notifyItemInserted(0)
            loadState.showContent()
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.showMessage(this, it) } }
    }
}

/** The comments of one thread post, article or video review (extras id, title, url), newest first; a comment opens its detail. */
abstract class CommentListActivity(type: CommentType) :
    CommentScreen(R.layout.activity_vod_comments, type, ViewItemType(CommentItem::class.java, type.itemView, CommentRow.Binder())) {
    override val parentId = ""

    override fun page(next: String) = api.getComments(type.path, intent.getStringExtra("id").orEmpty(), next)

    override fun answer(entry: CommentEntry) {
        val commentId = if (entry is CommentReply) entry.commentId else entry.id
        startActivity(Intent(this, type.detail).putExtras(intent).putExtra("commentId", commentId))
    }
}
