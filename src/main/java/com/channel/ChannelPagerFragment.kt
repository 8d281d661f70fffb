package com.channel

import androidx.fragment.app.Fragment
import com.c.data.Tab
import com.cinema.TabTitleProvider
import com.common.TabFragmentFactory
import com.tabpages.ServerTabsFragment

/** The channel pager: a netflix, topic, category or plain channel list per server tab. */
open class ChannelPagerFragment : ServerTabsFragment("channel") {
    override fun page(tab: Tab, position: Int) = TabFragmentFactory(1).invoke(tab, position) as Fragment

    override fun titles() = TabTitleProvider(tabs.toTypedArray(), this, 2)
}
