/*
 * Posts comments for one film straight to the stub server, then opens the comment screens by route
 * or by intent and waits with waitUntil for their loads.
 */
package com.dalrolor

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.main.R
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity
import com.solrenix.film.video.ui.comment.VodCommentsActivity
import com.testing.StubServerRule
import com.testing.openRoute
import com.testing.postForm
import com.testing.rowAt
import com.testing.shownText
import com.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The film's comments beyond posting, answering and deleting (CommentScreensTest): paging, likes, retry. */
@RunWith(RobolectricTestRunner::class)
class VodCommentFlowTest {
    @get:Rule val stub = StubServerRule()

    /**
     * The content goes into the form as given, so callers pass it already percent-encoded. The
     * default film id 42 matches the route the paging test opens.
     */
    private fun postComment(content: String, vodId: String = "42") = stub.server.postForm("vod/comment/post", "vodId=$vodId&content=$content&seek=0")

    @Test
    fun commentsArePagedAndLiked() {
        // Twenty-one comments are one more than the first page of 20, so reaching row 19 must
        // fetch a second page holding just one.
        repeat(21) { postComment("c$it") }
        val list = openRoute<VodCommentsActivity>("vod/comments?vodId=42")
        waitUntil { list.adapter.loaded }
        assertEquals(20, list.adapter.items.size)
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        rows.scrollToPosition(19)
        // Binding the last loaded row is what is expected to request the next page.
        rows.rowAt(19)
        waitUntil { list.adapter.items.size == 21 }
        rows.scrollToPosition(0)
        val like = rows.rowAt(0).findViewById<TextView>(R.id.comment_like)!!
        like.performClick()
        // A like must mark the view selected and show a count of one.
        waitUntil { like.isSelected && like.text.toString() == "赞 1" }
    }

    @Test
    fun aMissingCommentIsRetriedFromTheErrorView() {
        // The stub holds no comment 1001 at first, so the load fails and shows the retry. The
        // comment posted next is expected to receive that id, so the retry then loads it.
        val intent = Intent().putExtra("commentId", "1001")
            .setClassName("com.solrenix.film", VodCommentDetailActivity::class.java.name)
        val detail = Robolectric.buildActivity(VodCommentDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitUntil { root.shownText("重试") != null }
        postComment("%E5%A5%BD")
        root.shownText("重试")!!.performClick()
        waitUntil { detail.adapter.loaded }
    }
}
