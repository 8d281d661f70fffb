/*
 * Builds the wallet, withdraw, article and film comment screens directly with Robolectric against
 * the stub server rule. Lists are laid out by hand before their rows are read. Raw HTTP posts seed
 * server state before a screen is built, so the screen loads what the test wrote. Activities a tap
 * starts are checked through the shadow's next started intent rather than run, except the article,
 * which is built from that intent to follow the card through to its page.
 */
package com.dalrolor

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.main.R
import com.solrenix.film.sb.ui.PlayActivity
import com.solrenix.film.sb.ui.TradeActivity
import com.solrenix.film.sb.ui.WalletActivity
import com.solrenix.film.sb.util.SimpleGameList
import com.solrenix.film.sb.util.SimpleVoucherList
import com.solrenix.film.video.ui.article.ArticleCommentDetailActivity
import com.solrenix.film.video.ui.article.ArticleDetailActivity
import com.solrenix.film.video.ui.comment.CommentReplySubView
import com.solrenix.film.video.ui.comment.VodCommentsActivity
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AppConfigSupplierTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Measures the list at 1080 wide with height at most 1920, then lays it out so that view
     * holders exist for the positions that fit. A position outside that space has no holder and
     * throws at the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Writes the form as a raw POST body and returns the response text. No content type is set,
     * and HttpURLConnection throws when inputStream is read on an error status.
     */
    private fun post(path: String, form: String): String {
        val post = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        return post.inputStream.bufferedReader().readText()
    }

    @Test
    fun walletListsTheGamesAndATapOpensOne() {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val games = wallet.findViewById<SimpleGameList>(com.solrenix.film.sb.R.id.gameList)!!
        // The stub is expected to return two games. Row 1 is the second one, whose tap must start
        // PlayActivity with a URL under the server base.
        waitFor { games.adapter!!.itemCount == 2 }
        val row = games.row(1)
        assertEquals("捕鱼达人", row.findViewById<TextView>(com.solrenix.film.sb.R.id.gameName)!!.text.toString())
        row.performClick()
        val started = shadowOf(wallet).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "game/2", started.getStringExtra("url"))
    }

    @Test
    fun withdrawScreenListsTheUsersVouchers() {
        val trade = Robolectric.buildActivity(TradeActivity::class.java).setup().get()
        val vouchers = trade.findViewById<SimpleVoucherList>(com.solrenix.film.sb.R.id.voucherList)!!
        waitFor { vouchers.adapter!!.itemCount == 1 }
        val row = vouchers.row(0)
        assertEquals("新人提现券", row.findViewById<TextView>(com.solrenix.film.sb.R.id.voucherName)!!.text.toString())
        // The voucher amount is expected to be shown with two decimals.
        assertEquals("5.00", row.findViewById<TextView>(com.solrenix.film.sb.R.id.voucherAmount)!!.text.toString())
    }

    @Test
    fun articleCardOpensTheArticle() {
        val intent = Intent().putExtra("title", "新手指南").putExtra("url", "article/detail?id=1")
            .setClassName("com.solrenix.film", ArticleCommentDetailActivity::class.java.name)
        val host = Robolectric.buildActivity(ArticleCommentDetailActivity::class.java, intent).setup().get()
        host.findViewById<View>(R.id.link_card)!!.performClick()
        val article = Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val web = shadowOf(article.findViewById<WebView>(R.id.webView)!!)
        waitFor { web.lastLoadDataWithBaseURL != null }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("欢迎使用"))
    }

    @Test
    fun commentRowShowsItsReplies() {
        // Takes the first quoted digit string after an "id" key in the post's response as the new
        // comment's id, which the reply then targets.
        val id = Regex("\"id\":\"(\\d+)\"").find(post("vod/comment/post", "vodId=7&content=c&seek=0"))!!.groupValues[1]
        post("vod/comment/reply/post", "commentId=$id&replyId=&content=reply1&seek=0")
        val intent = Intent().putExtra("vodId", "7").setClassName("com.solrenix.film", VodCommentsActivity::class.java.name)
        val list = Robolectric.buildActivity(VodCommentsActivity::class.java, intent).setup().get()
        waitFor { list.adapter.loaded }
        val row = list.findViewById<RecyclerView>(R.id.list)!!.row(0) as android.view.ViewGroup
        // The reply list is the last child of the row's first child, so this depends on how the
        // row layout is nested.
        val replies = (row.getChildAt(0) as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as RecyclerView }
        val reply = replies.findViewHolderForAdapterPosition(0)!!.itemView as CommentReplySubView
        // The reply text must end with a full-width colon followed by the content, whatever the
        // row puts before it.
        assertTrue((reply.getChildAt(0) as TextView).text.endsWith("：reply1"))
        reply.performClick()
        // Tapping a reply opens the comment's detail with the same commentId the server returned.
        assertEquals(id, shadowOf(list).nextStartedActivity.getStringExtra("commentId"))
    }
}
