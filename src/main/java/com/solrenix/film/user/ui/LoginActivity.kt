/*
 * Hosts the login screen, a ViewPager2 of login pages under a TabLayout with three titled tabs:
 * account password, phone code and email code. Tab text is restyled on selection, and titles come
 * from TabTitleProvider. After this wiring, the string held in tab can move the selection off the
 * first page.
 */
package com.solrenix.film.user.ui

import androidx.viewpager2.widget.ViewPager2
import com.adapter.TabFragmentAdapter
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.state.TabStateHolder
import com.google.android.material.tabs.TabLayout
import com.ktx.findView
import com.solrenix.film.user.R
import com.fenmelin.TabTextStyle
import com.fenmelin.TabLayoutMediator
import com.cinema.TabTitleProvider

class LoginActivity : XuArchActivity(R.layout.activity_login) {
    private val toolbar by findView<CenteredTitleBar>(R.id.toolbar)
    private val tabLayout by findView<TabLayout>(R.id.tabs)
    private val viewPager by findView<ViewPager2>(R.id.pager)

    private var tab by TabStateHolder("", 2)

    override fun onInitView() {
        initWindow()
        val tabs = listOf("账号密码", "手机验证码", "邮箱验证码")
        viewPager.offscreenPageLimit = -1
        viewPager.adapter = TabFragmentAdapter(this, tabs, 4)
        tabLayout.addOnTabSelectedListener(TabTextStyle(14f, 18f))
        TabLayoutMediator(tabLayout, viewPager, TabTitleProvider(tabs, this, 19)).attach()
        // Preselect the tab requested through "tab": "phone" or "email"
        var position = 0
        when (tab) {
            "phone" -> position = 1
            "email" -> position = 2
        }
        // Example: tab = "email" gives position 2, the third tab, and any other value leaves
        // position 0 with no call made here. getTabAt returns null for a missing index, and the
        // safe call then skips select.
        if (position > 0) tabLayout.getTabAt(position)?.select()
    }

}
