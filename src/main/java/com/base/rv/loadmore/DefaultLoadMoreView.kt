package com.base.rv.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ixleza.ActivityClickListener

/** The list footer: a tap starts loading the next page of its PagingAdapter. */
class DefaultLoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        text = "点击加载更多"
        setOnClickListener(ActivityClickListener(this, 14))
    }
}
