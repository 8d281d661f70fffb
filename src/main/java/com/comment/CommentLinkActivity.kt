package com.comment

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.c.ui.arch.XuArchActivity
import com.clicks.throttleClick
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R

/**
 * The comment-detail screen of a thread, an article or a video review (extras title, url): its card
 * names what was commented on and opens it through ClickHandler(this, url, openCase).
 */
abstract class CommentLinkActivity(private val openCase: Int) : XuArchActivity(R.layout.activity_comment_detail) {
    val url by lazy { intent.getStringExtra("url").orEmpty() }

    override fun initView() {
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        val card = findViewById<TextView>(R.id.link_card)!!
        card.text = intent.getStringExtra("title").orEmpty()
        card.isVisible = url.isNotEmpty()
        if (url.isNotEmpty()) card.throttleClick(1000L, ClickHandler(this, url, openCase))
    }
}
