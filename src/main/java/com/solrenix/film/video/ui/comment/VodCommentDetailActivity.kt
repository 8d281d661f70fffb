/*
 * Shows one comment and pages through its replies. initView wires the list, load-more
 * (CommentDetailAction kind 3), the replyEvent observer and the reply bar, then calls
 * loadComments(true). A refresh fetches the comment detail around replyId, and each later page
 * fetches the replies after adapter.nextCursor. Both kinds of load share the isLoading guard and
 * get CommentDetailAction kind 1 added to their task callbacks. ReplyCallback posts the reply
 * dialog's text.
 */
package com.solrenix.film.video.ui.comment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.LineItem
import com.c.ui.arch.XuArchActivity
import com.config.LineManager
import com.dalrolor.CommentDetailAction
import com.dalrolor.CommentLoadCallback
import com.dalrolor.CommentReplyCallback
import com.dialog.ReplyDialog
import com.itemtype.ViewItemType
import com.network.ApiClient
import com.paging.PagingAdapter
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentReply
import com.solrenix.film.video.data.VodReplyEvent
import com.state.StateController
import com.video.api.VodCommentApi

/** One comment (extras commentId, replyId) with its replies, paged, and the box to answer. */
class VodCommentDetailActivity : XuArchActivity(R.layout.activity_vod_comment_detail) {
    /**
     * Each view is looked up once, the first time binding is read, so it must not be read before
     * the layout has been set.
     */
    class Binding(activity: VodCommentDetailActivity) {
        @JvmField val commentDetail: CommentDetailView = activity.findViewById(R.id.comment_detail)!!
        @JvmField val toolbar: Toolbar = activity.findViewById(R.id.toolbar)!!
        @JvmField val vodCard: TextView = activity.findViewById(R.id.vod_card)!!
        @JvmField val stateContainer: View = activity.findViewById(R.id.state_container)!!
        @JvmField val list: RecyclerView = activity.findViewById(R.id.list)!!
        @JvmField val replyBar: View = activity.findViewById(R.id.reply_bar)!!
    }

    /** Posts what the reply dialog was given, as an answer to the comment or to replyId. */
    class ReplyCallback(private val activity: VodCommentDetailActivity) : (String, String) -> Unit {
        override fun invoke(replyId: String, content: String) {
            // CommentReplyCallback kind 2 handles a successful post and kind 3 handles an error.
            val task = RequestLauncher.launch(
                ApiClient.create(VodCommentApi::class.java).postCommentReply(activity.commentId, replyId, content, 0),
                activity, CommentReplyCallback(activity, 2),
            )
            task.onError = CommentReplyCallback(activity, 3)
        }
    }

    /**
     * A missing extra becomes an empty id.
     */
    val commentId by lazy { intent.getStringExtra("commentId").orEmpty() }
    private val replyId by lazy { intent.getStringExtra("replyId").orEmpty() }
    val binding by lazy { Binding(this) }

    @JvmField val replyDialog: Lazy<ReplyDialog> = lazy { CommentDetailAction(this, 0).invoke() as ReplyDialog }
    // The error view's retry runs the retry action the last failed load set, on the current line.
    @JvmField val loadState: Lazy<StateController> = lazy {
        (CommentDetailAction(this, 2).invoke() as StateController).also {
            // Retry uses the current line, or a new LineItem when there is none, and does nothing
            // until setRetryAction has supplied an action.
            it.config.retryListener = View.OnClickListener { retryAction?.invoke(LineManager.getCurrentLine() ?: LineItem()) }
        }
    }
    @JvmField val adapter = PagingAdapter(ViewItemType(VodCommentReply::class.java, ReplyView::class.java, ReplyView.Binder()))
    @JvmField var isLoading = false
    /**
     * ReplyView posts here, and the observer in initView hands each event to CommentReplyCallback
     * kind 0.
     */
    val replyEvent = MutableLiveData<VodReplyEvent>()
    private var retryAction: ((LineItem) -> Any?)? = null

    override fun initView() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        adapter.onLoadMore = CommentDetailAction(this, 3)
        replyEvent.observe(this) { CommentReplyCallback(this, 0).invoke(it) }
        binding.replyBar.setOnClickListener { CommentReplyCallback(this, 6).invoke(it) }
        loadComments(true)
    }

    fun setRetryAction(action: ((LineItem) -> Any?)?) {
        retryAction = action
    }

    fun updateReplies(replies: List<*>) {
        // The list is hidden only when both the adapter and the given replies are empty.
        binding.list.visibility = if (adapter.items.isEmpty() && replies.isEmpty()) View.GONE else View.VISIBLE
    }

    fun loadComments(refresh: Boolean) {
        // A call made while a load is in flight is dropped.
        if (isLoading) return
        isLoading = true
        val api = ApiClient.create(VodCommentApi::class.java)
        // The loading state appears only on a refresh with nothing shown, so a refresh over
        // existing replies keeps them on screen.
        if (refresh && adapter.items.isEmpty()) loadState.value.showLoading()
        val task = if (refresh) {
            RequestLauncher.launch(api.getCommentDetail(commentId, replyId), this, CommentLoadCallback(true, this, 0))
        } else {
            RequestLauncher.launch(api.getCommentReplies(commentId, adapter.nextCursor), this, CommentLoadCallback(this, false))
        }
        task.onError = CommentLoadCallback(refresh, this, 1)
        task.callbacks.add(CommentDetailAction(this, 1))
    }
}
