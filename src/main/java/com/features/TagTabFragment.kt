package com.features

import androidx.fragment.app.Fragment
import com.c.data.TagTab
import com.cinema.CallbackDispatcher
import com.cinema.TabTitleProvider
import com.discover.TagGroupFragment

/** Sub-tabs ("sub" tag group): a sub-tab page per tag. */
class TagTabFragment : TagGroupFragment("sub") {
    override fun page(tab: TagTab, position: Int) = CallbackDispatcher(24).invoke(tab, position) as Fragment

    override fun titles() = TabTitleProvider(this, tabs.toTypedArray(), 21)
}
