/*
 * Extends the tabbed home list with a white 搜索 text button, which routes to vod/search when
 * tapped.
 */
package com.home

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.router.Checks
import com.tabpages.TabListFragment

/** 首页: the search button over the home pager of the server's home tabs (TabListFragment). */
class HomePage : TabListFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent's view is built first, and the button is then added to appBar.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val search = TextView(inflater.context).apply { text = "搜索"; setTextColor(Color.WHITE); setPadding(48, 24, 48, 24) }
        search.setOnClickListener { Checks.navigate(it.context, Uri.parse("vod/search"), Bundle(), null) }
        // Index 0 places the button before anything the app bar already holds.
        appBar.addView(search, 0)
        return root
    }
}
