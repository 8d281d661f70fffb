/*
 * Lists a vod's comments with cursor paging and posts new comments. loadComments(true) starts from
 * an empty cursor, and later pages pass adapter.nextCursor. isLoading blocks overlapping requests
 * until the task's final callback clears it. postComment runs from the comment dialog and inserts
 * the posted comment at the top without reloading.
 */
package com.solrenix.film.video.ui.comment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.ui.arch.XuArchActivity
import com.dalrolor.CommentClickListener
import com.dialog.CommentDialog
import com.itemtype.ViewItemType
import com.network.ApiClient
import com.network.ErrorMessages
import com.paging.PagingAdapter
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentItem
import com.state.StateConfig
import com.tip.handleTipAction
import com.toast.ToastUtil
import com.video.api.VodCommentApi

/** The comments of one vod (extras vodId, cinemaId), newest first, and the box to write one. */
class VodCommentsActivity : XuArchActivity(R.layout.activity_vod_comments) {
    private val vodId by lazy { intent.getStringExtra("vodId").orEmpty() }
    private val cinemaId by lazy { intent.getStringExtra("cinemaId").orEmpty() }
    private val api by lazy { ApiClient.create(VodCommentApi::class.java) }

    @JvmField val commentDialog: Lazy<CommentDialog> = lazy { CommentDialog(this) { postComment(it) } }
    val adapter = PagingAdapter(ViewItemType(VodCommentItem::class.java, CommentItemView::class.java, CommentItemView.Binder()))
    private val loadState by lazy {
        StateConfig().apply { retryListener = CommentClickListener(this@VodCommentsActivity, 1) }
            .register(findViewById<View>(R.id.state_container)!!)
    }
    private var isLoading = false

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(CommentClickListener(this, 0))
        findViewById<View>(R.id.comment_bar)!!.setOnClickListener(CommentClickListener(this, 2))
        findViewById<RecyclerView>(R.id.list)!!.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.onLoadMore = { loadComments(false) }
        loadComments(true)
    }

    fun loadComments(refresh: Boolean) {
        if (isLoading) return
        isLoading = true
        // The loading state appears only for a refresh with no rows yet, so a refresh over
        // existing comments keeps them visible.
        if (refresh && adapter.items.isEmpty()) loadState.showLoading()
        // A refresh sends an empty cursor, which starts from the first page.
        val task = RequestLauncher.launch(api.getComments(vodId, if (refresh) "" else adapter.nextCursor, cinemaId), this) {
            if (it.isSuccess) {
                adapter.nextCursor = it.data.next
                adapter.loaded = true
                // An empty next cursor means no further page: next "" makes hasMore false, so
                // load-more stops.
                adapter.submit(it.data.items, it.data.next.isNotEmpty(), refresh)
                if (adapter.items.isEmpty()) loadState.showEmpty() else loadState.showContent()
            } else if (refresh) {
                loadState.showError()
            }
        }
        task.onError = { if (refresh) loadState.showError() }
        // This runs after both success and error, so the next load is allowed either way.
        task.callbacks.add { isLoading = false }
    }

    private fun postComment(content: String) {
        RequestLauncher.launch(api.postComment(vodId, content, 0), this) { result ->
            val comment = result.data
            if (result.isSuccess && comment != null) {
                // The review toast appears only when there is no tip action; when there is one,
                // handleTipAction deals with it instead.
                if (result.action == null) ToastUtil.showRes(this, R.string.common_comment_toast_review_success)
                commentDialog.value.close()
                // The comment is inserted at index 0 and only that row is notified, which matches
                // the newest-first order.
                adapter.items.add(0, comment)
                adapter.notifyItemInserted(0)
                loadState.showContent()
            } else if (result.action == null) {
                ToastUtil.showText(this, result.msg)
            }
            result.action?.let { handleTipAction(it) }
        }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.showMessage(this, it) } }
    }
}
