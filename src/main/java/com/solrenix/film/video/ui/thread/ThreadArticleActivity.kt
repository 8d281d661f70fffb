/*
 * Loads one article and shows it with a comments bar below. onCreate builds the layout, shows the
 * loading state and calls loadData. loadData requests the article for articleId. On success it
 * sets the activity title, renders the HTML into the text view and shows content. A failed result
 * or a request error shows the error state instead. The state controller is lazy and attaches to
 * content, so it must not be used before onCreate assigns content.
 */
package com.solrenix.film.video.ui.thread

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.comment.openComments
import com.ixleza.ActivityClickListener
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.state.StateConfig
import com.state.StateController
import com.video.api.ArticleApi

/**
 * A thread article (extra id), loaded from the server: its title and text under a state layout whose retry loads
 * it again (ActivityClickListener 9), and the bar that opens its comments.
 */
class ThreadArticleActivity : AppCompatActivity() {
    /**
     * A missing id extra becomes an empty string, which is still requested and put into the
     * comment route.
     */
    private val articleId by lazy { intent.getStringExtra("id").orEmpty() }
    private lateinit var content: TextView
    private val states: StateController by lazy {
        StateConfig().apply { retryListener = ActivityClickListener(this@ThreadArticleActivity, 9) }.attach(content)
    }

    fun getStateController(): StateController = states

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = TextView(this).apply { setPadding(32, 32, 32, 32) }
        val comments = TextView(this).apply {
            setPadding(32, 32, 32, 32)
            setText(R.string.common_comment_title)
            setOnClickListener { openComments(context, "thread", articleId, this@ThreadArticleActivity.title.toString(), "thread/article?id=$articleId") }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the article all the height the comments bar leaves.
            addView(FrameLayout(context).apply { addView(content) }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(comments)
        })
        states.showLoading()
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        RequestLauncher.launch(ApiClient.create(ArticleApi::class.java).getArticleDetail(articleId), this) {
            if (!it.isSuccess) return@launch states.showError()
            title = it.data.title
            // The title is wrapped in h3 so it renders as a heading above the body.
            content.text = HtmlCompat.fromHtml("<h3>${it.data.title}</h3>${it.data.content}", HtmlCompat.FROM_HTML_MODE_COMPACT)
            states.showContent()
        }.onError = { states.showError() }
    }
}
