package com.comment

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.c.data.LineItem
import com.config.LineManager
import com.lanberio.UserInfo
import com.prinolix.playback.VodDetailFragment
import com.review.ReviewInputDialog
import com.router.Checks
import com.solrenix.film.main.R
import com.solrenix.film.video.data.CommentItem
import com.solrenix.film.video.data.CommentReply
import com.solrenix.film.video.ui.article.ArticleCommentsActivity
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.review.VideoCommentsActivity
import com.solrenix.film.video.ui.thread.ThreadArticleActivity
import com.solrenix.film.video.ui.thread.ThreadCommentsActivity
import com.testing.StubServerRule
import com.testing.waitFor
import com.thread.ThreadInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CommentScreensTest {
    @get:Rule val stub = StubServerRule()

    private fun until(done: () -> Boolean) {
        waitFor(done = done)
        assertTrue(done())
    }

    private fun open(route: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse(route), Bundle(), null)
        return next()
    }

    /** The screen the last tap started. */
    @Suppress("UNCHECKED_CAST")
    private fun next(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun send(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input)!!.setText(text)
        dialog.findViewById<Button>(R.id.submit_button)!!.performClick()
    }

    private fun delete(row: View) {
        row.findViewById<View>(R.id.comment_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Another user's (or the token's) comment on the content, with a reply; returns the comment's id. */
    private fun postAsOther(type: String, form: String, token: String = "other-user"): String {
        fun post(path: String, body: String): String {
            val post = URL(stub.server.baseUrl() + path).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            if (token.isNotEmpty()) post.setRequestProperty("token", token)
            post.outputStream.use { it.write(body.toByteArray()) }
            return post.inputStream.bufferedReader().readText()
        }
        val id = Regex("\"id\":\"(\\d+)\"").find(post("$type/comment/post", "$form&content=c1"))!!.groupValues[1]
        post("$type/comment/reply/post", "commentId=$id&replyId=&content=r1&seek=0")
        return id
    }

    /**
     * On a list opened from its content: the other user's comment shows its reply and no delete; the user posts a
     * comment through the type's input, answers it on its detail screen, and deletes the reply and the comment.
     */
    private fun postReplyAndDelete(list: CommentListActivity, input: Class<out CommentInputDialog>) {
        until { list.adapter.loaded }
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        val other = rows.row(0)
        assertEquals(View.GONE, other.findViewById<View>(R.id.comment_delete)!!.visibility)
        assertTrue(other.find("r1") != null)

        list.findViewById<View>(R.id.comment_bar)!!.performClick()
        assertTrue(input.isInstance(ShadowDialog.getLatestDialog()))
        send("好看")
        until { list.adapter.items.size == 2 }
        assertEquals("好看", (list.adapter.items[0] as CommentItem).content)

        rows.row(0).performClick()
        val detail = next() as CommentLinkActivity
        until { detail.adapter.loaded && detail.head.viewState.item?.content == "好看" }
        detail.findViewById<View>(R.id.comment_bar)!!.performClick()
        send("同意")
        until { detail.adapter.items.size == 1 }
        assertEquals("同意", (detail.adapter.items[0] as CommentReply).content)

        delete(detail.findViewById<RecyclerView>(R.id.list)!!.row(0))
        until { detail.adapter.items.isEmpty() }
        delete(rows.row(0))
        until { list.adapter.items.size == 1 }
    }

    @Test
    fun threadArticleCommentsArePostedRepliedAndDeleted() {
        postAsOther("thread", "id=1")
        val article = open("thread/article?id=1") as ThreadArticleActivity
        val bar = article.window.decorView.find("评论")!!
        until { article.title.toString() == "新手指南" }
        bar.performClick()
        val list = next() as ThreadCommentsActivity
        until { list.adapter.loaded }
        // An empty text is refused; text of spaces leaves the send button off.
        list.findViewById<View>(R.id.comment_bar)!!.performClick()
        send("")
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog() as ThreadInputDialog
        dialog.binding.input.setText("  ")
        assertFalse(dialog.binding.submitButton.isEnabled)
        dialog.dismiss()
        postReplyAndDelete(list, ThreadInputDialog::class.java)
    }

    @Test
    fun aReplyDeletedUnderItsCommentStaysGoneWhenTheRowIsDrawnAgain() {
        postAsOther("thread", "id=1", UserInfo.getToken())
        val list = open("thread/comments?id=1") as ThreadCommentsActivity
        until { list.adapter.loaded }
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        delete(generateSequence(rows.row(0).find("r1")) { it.parent as? View }.first { it is ReplyRow })
        until { (list.adapter.items[0] as CommentItem).replies.isEmpty() }
        list.adapter.notifyItemChanged(0)
        assertNull(rows.row(0).find("r1"))
    }

    @Test
    fun threadArticleRetryLoadsItAgain() {
        val line = LineManager.getCurrentLine()!!
        LineManager.setCurrentLine(LineItem("断开", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        val article = open("thread/article?id=1") as ThreadArticleActivity
        val root = article.window.decorView
        until { root.find("重试") != null }
        LineManager.setCurrentLine(line)
        root.find("重试")!!.performClick()
        until { article.title.toString() == "新手指南" && root.find("重试") == null }
    }

    @Test
    fun articlePageIsBuiltFromTheTemplateAndOpensItsComments() {
        postAsOther("article", "id=1")
        val article = open("article/detail?id=1")
        val web = shadowOf(article.findViewById<WebView>(R.id.webView)!!)
        until { web.lastLoadDataWithBaseURL != null }
        val page = web.lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("<link href=\"file:///android_asset/www/css-art.css\"") &&
            page.contains("<script src=\"file:///android_asset/www/js-art.js\"></script>") &&
            page.contains("<h1 class=\"art-title\">新手指南</h1>") && page.contains("欢迎使用") && !page.contains("{"))
        article.findViewById<View>(R.id.comment_bar)!!.performClick()
        postReplyAndDelete(next() as ArticleCommentsActivity, ThreadInputDialog::class.java)
    }

    @Test
    fun aReviewRowOpensTheReviewsComments() {
        postAsOther("video", "id=r1")
        val detail = open("vod/detail?vodId=1001") as VodDetailActivity
        val panel = detail.supportFragmentManager.findFragmentById(com.solrenix.film.video.R.id.detail_container) as VodDetailFragment
        until { panel.commentaryAdapter.items.size == 2 }
        panel.binding.rvCommentary.row(0).performClick()
        val list = next() as VideoCommentsActivity
        assertEquals("星河之下", list.intent.getStringExtra("title"))
        postReplyAndDelete(list, ReviewInputDialog::class.java)
    }
}
