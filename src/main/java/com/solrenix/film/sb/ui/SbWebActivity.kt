package com.solrenix.film.sb.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.c.ui.arch.XuArchActivity
import com.ixleza.ActivityClickListener
import com.solrenix.film.sb.R

/** A web page of the wallet side (route sb/web, extras url and title). */
open class SbWebActivity : XuArchActivity(R.layout.activity_sb_web) {
    val url: String get() = intent.getStringExtra("url").orEmpty()
    /** The ActivityClickListener kind that closes this page. */
    open val closeKind = 2

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        titleBar(intent.getStringExtra("title").orEmpty()).setNavigationOnClickListener(ActivityClickListener(this, closeKind))
        findViewById<WebView>(R.id.webView)!!.apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(this@SbWebActivity.url)
        }
    }

    companion object {
        /** The route that opens an http(s) link in this page; other links stay as they are. */
        @JvmStatic
        fun route(url: String, title: String): String =
            if (url.startsWith("http")) "sb/web?title=${Uri.encode(title)}&url=${Uri.encode(url)}" else url
    }
}
