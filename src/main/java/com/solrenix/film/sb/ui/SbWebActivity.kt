package com.solrenix.film.sb.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.c.ui.arch.XuArchActivity
import com.solrenix.film.sb.R

/** A web page of the wallet side (extras url and title). */
open class SbWebActivity : XuArchActivity(R.layout.activity_sb_web) {
    val url: String get() = intent.getStringExtra("url").orEmpty()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        titleBar(intent.getStringExtra("title").orEmpty()).setNavigationOnClickListener { finish() }
        findViewById<WebView>(R.id.webView)!!.apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(this@SbWebActivity.url)
        }
    }
}
