/*
 * Drives the comment screens of threads, articles, reviews and the film through Robolectric
 * against the stub server rule. Each test first seeds another user's comment and its reply over
 * HTTP with postAsOther, then opens a screen by route and clicks through the real views. The
 * shared postReplyAndDelete then walks the list, its input dialog and the detail screen in a fixed
 * order, because each step's assertions count on the rows the step before created. The send and
 * delete helpers act on the latest dialog Robolectric tracks, so each must run right after the
 * click that opens its dialog.
 */
package com.comment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.c.data.LineItem
import com.c.data.Me
import com.config.LineManager
import com.dialog.CommentDialog
import com.lanberio.UserInfo
import com.paging.PagingAdapter
import com.review.ReviewInputDialog
import com.solrenix.film.main.R
import com.solrenix.film.video.data.CommentItem
import com.solrenix.film.video.ui.article.ArticleCommentsActivity
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.review.VideoCommentsActivity
import com.solrenix.film.video.ui.thread.ThreadArticleActivity
import com.solrenix.film.video.ui.thread.ThreadCommentsActivity
import com.testing.StubServerRule
import com.testing.openRoute
import com.testing.postForm
import com.testing.rowAt
import com.testing.shownText
import com.testing.startedScreen
import com.testing.waitFor
import com.thread.ThreadInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Waits with waitFor and then asserts the condition itself. A wait that gives up before the
     * condition holds therefore fails here, not at some later and less clear step.
     */
    private fun until(done: () -> Boolean) {
        waitFor(done = done)
        assertTrue(done())
    }

    private fun send(text: String) {
        // Acts on whichever dialog opened last, which must hold views with the input and
        // submit_button ids; a missing view throws at the !!.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input)!!.setText(text)
        dialog.findViewById<Button>(R.id.submit_button)!!.performClick()
    }

    /**
     * Taps the row's own delete control, then a button of the AlertDialog it opens. The default
     * positive button confirms, while BUTTON_NEGATIVE checks that cancelling keeps the row.
     */
    private fun delete(row: View, button: Int = DialogInterface.BUTTON_POSITIVE) {
        row.findViewById<View>(R.id.comment_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /**
     * Each screen here must keep its list in a RecyclerView with the list id whose adapter is a
     * PagingAdapter; otherwise paging fails on its cast.
     */
    private val Activity.rows get() = findViewById<RecyclerView>(R.id.list)!!
    private val Activity.paging get() = rows.adapter as PagingAdapter

    /** Whether a shown text of the tree ends with the text (a reply may lead with its name or whom it answers). */
    private fun View.shows(text: String) = allViews.any { it is TextView && it.isShown && it.text.endsWith(text) }

    /** Another user's (or the token's) comment on the content, with a reply. */
    private fun postAsOther(type: String, form: String, token: String = "other-user") {
        // Takes the first quoted run of digits after an "id" key in the post's response as the
        // comment's id, so the reply below is posted under that comment.
        val id = Regex("\"id\":\"(\\d+)\"").find(stub.server.postForm("$type/comment/post", "$form&content=c1", token))!!.groupValues[1]
        stub.server.postForm("$type/comment/reply/post", "commentId=$id&replyId=&content=r1&seek=0", token)
    }

    /**
     * On a list opened from its content: the other user's comment shows its reply and no delete; the user posts a
     * comment through the type's input, answers it on its detail screen (its bar [replyBar]), and deletes the reply
     * and, once a cancelled try has kept it, the comment. Returns the detail screen.
     */
    private fun postReplyAndDelete(list: Activity, input: Class<out Dialog>, replyBar: Int = R.id.comment_bar): Activity {
        until { list.paging.loaded }
        val other = list.rows.rowAt(0)
        // The seeded comment belongs to another token, so its row must hide the delete control and
        // still draw its reply r1.
        assertEquals(View.GONE, other.findViewById<View>(R.id.comment_delete)!!.visibility)
        assertTrue(other.shows("r1"))

        list.findViewById<View>(R.id.comment_bar)!!.performClick()
        assertTrue(input.isInstance(ShadowDialog.getLatestDialog()))
        send("好看")
        // The list grows from the one seeded comment to two, and the new comment is expected at
        // position 0, ahead of the older one.
        until { list.paging.items.size == 2 }
        assertTrue(list.rows.rowAt(0).shows("好看"))

        list.rows.rowAt(0).performClick()
        val detail = startedScreen<Activity>()
        // The detail's paged items turn out to be replies only (one item after answering), so the
        // comment itself is looked for anywhere in the window rather than in the list.
        until { detail.paging.loaded && detail.window.decorView.shows("好看") }
        detail.findViewById<View>(replyBar)!!.performClick()
        send("同意")
        until { detail.paging.items.size == 1 }
        assertTrue(detail.rows.rowAt(0).shows("同意"))

        delete(detail.rows.rowAt(0))
        until { detail.paging.items.isEmpty() }
        // Cancelling with the negative button must close the dialog and keep the comment. Idling
        // the main looper lets the dismissal run before isShowing is read.
        delete(list.rows.rowAt(0), DialogInterface.BUTTON_NEGATIVE)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        delete(list.rows.rowAt(0))
        // The confirmed delete brings the list back to the one seeded comment.
        until { list.paging.items.size == 1 }
        return detail
    }

    @Test
    fun threadArticleCommentsArePostedRepliedAndDeleted() {
        postAsOther("thread", "id=1")
        val article = openRoute<ThreadArticleActivity>("thread/article?id=1")
        // The comment entry is looked up at once, but it is clicked only after the title shows the
        // article loaded from the server.
        val bar = article.window.decorView.shownText("评论")!!
        until { article.title.toString() == "新手指南" }
        bar.performClick()
        val list = startedScreen<ThreadCommentsActivity>()
        until { list.adapter.loaded }
        // An empty text is refused; text of spaces leaves the send button off.
        list.findViewById<View>(R.id.comment_bar)!!.performClick()
        send("")
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog() as ThreadInputDialog
        dialog.binding.input.setText("  ")
        assertFalse(dialog.binding.submitButton.isEnabled)
        // Dismissed so that the bar click in postReplyAndDelete opens a fresh dialog, which
        // getLatestDialog then returns.
        dialog.dismiss()
        postReplyAndDelete(list, ThreadInputDialog::class.java)
    }

    @Test
    fun aReplyDeletedUnderItsCommentStaysGoneWhenTheRowIsDrawnAgain() {
        // The user gets the same token t9 that posts the comment, so the reply counts as the
        // user's own and can be deleted. The finally block resets to Me() so this user does not
        // leak into later tests.
        UserInfo.setUser(Me(id = "9", token = "t9"))
        try {
            postAsOther("thread", "id=1", "t9")
            val list = openRoute<ThreadCommentsActivity>("thread/comments?id=1")
            until { list.paging.loaded }
            // Targets the delete inside the first ReplyRow of the comment row, not the comment's
            // own delete control.
            delete(list.rows.rowAt(0).allViews.first { it is ReplyRow })
            until { (list.paging.items[0] as CommentItem).replies.isEmpty() }
            // Rebinding row 0 after the item's replies list has emptied checks that the redrawn
            // row does not bring r1 back.
            list.paging.notifyItemChanged(0)
            assertFalse(list.rows.rowAt(0).shows("r1"))
        } finally {
            UserInfo.setUser(Me())
        }
    }

    @Test
    fun threadArticleRetryLoadsItAgain() {
        val line = LineManager.getCurrentLine()!!
        // Saves the current line, then switches to a line whose base URLs make the first load fail
        // and show the retry. The saved line is restored before the retry click, so only the retry
        // reaches the stub server.
        LineManager.setCurrentLine(LineItem("断开", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        val article = openRoute<ThreadArticleActivity>("thread/article?id=1")
        val root = article.window.decorView
        until { root.shownText("重试") != null }
        LineManager.setCurrentLine(line)
        root.shownText("重试")!!.performClick()
        until { article.title.toString() == "新手指南" && root.shownText("重试") == null }
    }

    @Test
    fun articlePageIsBuiltFromTheTemplateAndOpensItsComments() {
        postAsOther("article", "id=1")
        val article = openRoute<Activity>("article/detail?id=1")
        val web = shadowOf(article.findViewById<WebView>(R.id.webView)!!)
        until { web.lastLoadDataWithBaseURL != null }
        val page = web.lastLoadDataWithBaseURL.data
        // The template must come back filled in: asset links, the title heading and the body text
        // present, and no brace left over. The page is passed as the message so that a failure
        // prints it.
        assertTrue(page, page.contains("<link href=\"file:///android_asset/www/css-art.css\"") &&
            page.contains("<script src=\"file:///android_asset/www/js-art.js\"></script>") &&
            page.contains("<h1 class=\"art-title\">新手指南</h1>") && page.contains("欢迎使用") && !page.contains("{"))
        article.findViewById<View>(R.id.comment_bar)!!.performClick()
        postReplyAndDelete(startedScreen<ArticleCommentsActivity>(), ThreadInputDialog::class.java)
    }

    @Test
    fun aReviewRowOpensTheReviewsComments() {
        postAsOther("video", "id=r1")
        val panel = openRoute<VodDetailActivity>("vod/detail?vodId=1001").detailPanel()
        // Two rows are expected once the commentary list loads; row 0 is the review whose comments
        // postAsOther seeded.
        until { panel.commentaryAdapter.items.size == 2 }
        panel.binding.rvCommentary.rowAt(0).performClick()
        val list = startedScreen<VideoCommentsActivity>()
        assertEquals("星河之下", list.intent.getStringExtra("title"))
        postReplyAndDelete(list, ReviewInputDialog::class.java)
    }

    @Test
    fun theFilmsCommentsArePostedRepliedAndDeleted() {
        postAsOther("vod", "vodId=1001&seek=0")
        openRoute<VodDetailActivity>("vod/detail?vodId=1001").detailPanel().binding.txtComment.performClick()
        // The film's detail screen answers through reply_bar, not comment_bar. startedScreen is
        // typed as Activity from the parameter, so it is cast afterwards to read the film card.
        val detail = postReplyAndDelete(startedScreen(), CommentDialog::class.java, R.id.reply_bar) as VodCommentDetailActivity
        assertEquals("星河旅人", detail.binding.vodCard.text.toString())
    }
}
