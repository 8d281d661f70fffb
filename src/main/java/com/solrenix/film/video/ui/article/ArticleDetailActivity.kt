package com.solrenix.film.video.ui.article

import android.view.View
import android.webkit.WebView
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.common.FileUtils
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.state.StateConfig
import com.video.api.ArticleApi

/** An article (extra id): its title in the bar, its body in the web view with the article CSS and JS tags. */
class ArticleDetailActivity : XuArchActivity(R.layout.activity_article_detail) {
    private val articleId by lazy { intent.getStringExtra("id").orEmpty() }
    private val webView by lazy { findViewById<WebView>(R.id.webView)!! }
    private val loadState by lazy {
        StateConfig().apply { retryListener = View.OnClickListener { loadData() } }
            .register(findViewById<View>(R.id.state_container)!!)
    }

    override fun initView() {
        findViewById<CenteredTitleBar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        loadData()
    }

    fun loadData() {
        loadState.showLoading()
        RequestLauncher.launch(ApiClient.create(ArticleApi::class.java).getArticleDetail(articleId), this) {
            if (!it.isSuccess) return@launch loadState.showError()
            findViewById<CenteredTitleBar>(R.id.toolbar)!!.title = it.data.title
            val head = "${FileUtils.artCss.value}${FileUtils.artJs.value}"
            webView.loadDataWithBaseURL(null, "<html><head>$head</head><body>${it.data.content}</body></html>",
                "text/html", "utf-8", null)
            loadState.showContent()
        }.onError = { loadState.showError() }
    }
}
