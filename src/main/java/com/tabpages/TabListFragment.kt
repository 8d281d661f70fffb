package com.tabpages

import androidx.fragment.app.Fragment
import com.c.data.Tab
import com.cinema.CallbackDispatcher
import com.cinema.TabTitleProvider

/** The home pager: the cinema tab or a VOD channel tab per server tab. */
open class TabListFragment : ServerTabsFragment("home") {
    override fun page(tab: Tab, position: Int) = CallbackDispatcher(0).invoke(tab, position) as Fragment

    override fun titles() = TabTitleProvider(tabs.toTypedArray(), this, 0)
}
