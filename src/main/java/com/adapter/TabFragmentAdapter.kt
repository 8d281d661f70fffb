package com.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrenix.film.user.ui.LoginFragment

// Pages of a tab pager: kind 4 builds the login pages by position, kind 5 shows the given fragments.
class TabFragmentAdapter(activity: FragmentActivity, private val items: List<Any>, private val kind: Int) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment =
        if (kind == 4) LoginFragment.newInstance(position) else items[position] as Fragment
}
