package com.solrenix.film.video.ui.article

import android.view.View
import android.webkit.WebView
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.comment.openComments
import com.common.FileUtils
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.state.StateConfig
import com.video.api.ArticleApi

/**
 * An article (extra id): its title in the bar, the page built from the template (asset www/tmp_art.html) with the
 * article CSS and JS tags, its title and body, in the web view; the bar below opens its comments.
 */
class ArticleDetailActivity : XuArchActivity(R.layout.activity_article_detail) {
    private val articleId by lazy { intent.getStringExtra("id").orEmpty() }
    private val webView by lazy { findViewById<WebView>(R.id.webView)!! }
    private val toolbar by lazy { findViewById<CenteredTitleBar>(R.id.toolbar)!! }
    private val loadState by lazy {
        StateConfig().apply { retryListener = View.OnClickListener { loadData() } }
            .register(findViewById<View>(R.id.state_container)!!)
    }

    override fun initView() {
        findViewById<View>(R.id.comment_bar)!!.setOnClickListener {
            openComments(this, "article", articleId, toolbar.title?.toString().orEmpty(), "article/detail?id=$articleId")
        }
        loadData()
    }

    fun loadData() {
        loadState.showLoading()
        RequestLauncher.launch(ApiClient.create(ArticleApi::class.java).getArticleDetail(articleId), this) {
            if (!it.isSuccess) return@launch loadState.showError()
            toolbar.title = it.data.title
            val page = (FileUtils.defaultScheduler.value as String).replace("{css}", FileUtils.artCss.value as String)
                .replace("{js}", FileUtils.artJs.value as String).replace("{title}", it.data.title).replace("{content}", it.data.content)
            webView.loadDataWithBaseURL("file:///android_asset/www/", page, "text/html", "utf-8", null)
            loadState.showContent()
        }.onError = { loadState.showError() }
    }
}
