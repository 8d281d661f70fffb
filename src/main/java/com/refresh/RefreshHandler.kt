package com.refresh

import android.content.Context
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** A page's pull to refresh: a refresh layout around its content, pulling calls the callback. */
class RefreshHandler(context: Context, callback: OnRefreshListener) {
    val layout = SmartRefreshLayout(context).apply {
        setEnableLoadMore(false)
        setOnRefreshListener(callback)
    }

    fun wrap(content: View): View = layout.apply { setRefreshContent(content) }

    fun finish() {
        layout.finishRefresh()
    }
}
