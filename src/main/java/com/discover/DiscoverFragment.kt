package com.discover

import android.os.Bundle
import android.view.View
import com.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.video.R

/** The discover page: tabs 0 (default), 1 netflix, 2 topic, 3 rank. */
class DiscoverFragment : BaseFragment(R.layout.fragment_discover) {
    lateinit var tabLayout: TabLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        for (name in listOf("推荐", "奈飞", "专题", "排行")) tabLayout.addTab(tabLayout.newTab().setText(name))
        super.onViewCreated(view, savedInstanceState)
    }
}

/** The "disTab" part of a discover link (disTab=<index>): which inner tab to open; none here but the index is parsed. */
suspend fun handleDisTab(nav: String): Int? =
    Regex("disTab=(\\d+)").find(nav)?.groupValues?.get(1)?.toIntOrNull()
