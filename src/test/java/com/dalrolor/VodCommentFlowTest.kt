package com.dalrolor

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.prinolix.playback.VodDetailFragment
import com.router.Checks
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommentItem
import com.solrenix.film.video.data.VodCommentReply
import com.solrenix.film.video.ui.comment.CommentItemView
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity
import com.solrenix.film.video.ui.comment.VodCommentsActivity
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class VodCommentFlowTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    private fun waitFor(done: () -> Boolean) {
        com.testing.waitFor(done = done)
        assertTrue(done())
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun send(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input)!!.setText(text)
        dialog.findViewById<Button>(R.id.submit_button)!!.performClick()
    }

    @Test
    fun commentIsPostedRepliedToAndDeleted() {
        postComment("c0", "1001", "other-user")
        val app = RuntimeEnvironment.getApplication()
        Checks.navigate(app, Uri.parse("vod/detail?vodId=1001"), Bundle(), null)
        val vod = Robolectric.buildActivity(VodDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val panel = vod.supportFragmentManager.findFragmentById(com.solrenix.film.video.R.id.detail_container) as VodDetailFragment
        panel.binding.txtComment.performClick()
        val list = Robolectric.buildActivity(VodCommentsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { list.adapter.loaded }
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        // another user's comment has no delete
        assertEquals(View.GONE, rows.row(0).findViewById<View>(R.id.comment_delete)!!.visibility)
        list.findViewById<View>(R.id.comment_bar)!!.performClick()
        send("好看")
        waitFor { list.adapter.items.size == 2 }
        assertEquals("好看", (list.adapter.items[0] as VodCommentItem).content)

        rows.row(0).performClick()
        val detail = Robolectric.buildActivity(VodCommentDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { detail.adapter.loaded }
        assertEquals("星河旅人", detail.binding.vodCard.text.toString())
        detail.binding.replyBar.performClick()
        send("同意")
        waitFor { detail.adapter.items.size == 1 }
        assertEquals("同意", (detail.adapter.items[0] as VodCommentReply).content)

        (rows.row(0) as CommentItemView).findViewById<View>(R.id.comment_delete)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter.items.size == 1 }
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun postComment(content: String, vodId: String = "42", token: String? = null) {
        val post = URL(server.baseUrl() + "vod/comment/post").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        token?.let { post.setRequestProperty("token", it) }
        post.outputStream.use { it.write("vodId=$vodId&content=$content&seek=0".toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    @Test
    fun commentsArePagedAndLiked() {
        repeat(21) { postComment("c$it") }
        val intent = Intent().putExtra("vodId", "42").setClassName("com.solrenix.film", VodCommentsActivity::class.java.name)
        val list = Robolectric.buildActivity(VodCommentsActivity::class.java, intent).setup().get()
        waitFor { list.adapter.loaded }
        assertEquals(20, list.adapter.items.size)
        val rows = list.findViewById<RecyclerView>(R.id.list)!!
        rows.scrollToPosition(19)
        rows.row(19)
        waitFor { list.adapter.items.size == 21 }
        rows.scrollToPosition(0)
        val like = rows.row(0).findViewById<TextView>(R.id.comment_like)!!
        like.performClick()
        waitFor { like.isSelected && like.text.toString() == "赞 1" }
    }

    @Test
    fun aMissingCommentIsRetriedFromTheErrorView() {
        val intent = Intent().putExtra("commentId", "1001")
            .setClassName("com.solrenix.film", VodCommentDetailActivity::class.java.name)
        val detail = Robolectric.buildActivity(VodCommentDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { root.find("重试") != null }
        postComment("%E5%A5%BD")
        root.find("重试")!!.performClick()
        waitFor { detail.adapter.loaded }
    }
}
