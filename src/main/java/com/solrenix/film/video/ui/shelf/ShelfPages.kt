package com.solrenix.film.video.ui.shelf

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.widget.CenteredTitleBar
import com.ixleza.ActivityClickListener

/** A shelf screen (favourites, subscriptions): a title bar whose back closes it, over its list. */
abstract class ShelfActivity(private val screenTitle: String, private val backKind: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = CenteredTitleBar(this)
        bar.title = screenTitle
        bar.setNavigationOnClickListener(ActivityClickListener(this, backKind))
        root.addView(bar)
        root.addView(TextView(this).apply { text = "暂无内容" })
        setContentView(root)
    }
}

class FavorActivity : ShelfActivity("我的收藏", 25)

class SubscribeActivity : ShelfActivity("我的订阅", 29)
