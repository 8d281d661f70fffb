package com.solrenix.film.video.ui.thread

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixleza.ActivityClickListener
import com.state.StateConfig
import com.state.StateController

/** A thread article: its text under a state layout whose retry loads it again (ActivityClickListener 9). */
class ThreadArticleActivity : AppCompatActivity() {
    private lateinit var content: TextView
    private val states: StateController by lazy {
        StateConfig().apply { retryListener = ActivityClickListener(this@ThreadArticleActivity, 9) }.attach(content)
    }

    fun getStateController(): StateController = states

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = TextView(this)
        setContentView(FrameLayout(this).apply { addView(content) })
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        val title = intent.getStringExtra("title")
        if (title.isNullOrEmpty()) states.showError() else {
            content.text = title
            states.showContent()
        }
    }
}
