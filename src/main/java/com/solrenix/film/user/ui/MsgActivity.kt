/*
 * Shows the message center, with a system-message fragment and an interactive-message fragment in
 * a pager under a TabLayout. The unread count is fetched from MsgService through ApiClient and
 * observed with this activity as owner. ObserverCallback instances with indexes 0 to 3 handle the
 * count result, tab selection, the read button click and the view model's unreadLiveData. A
 * tracking event is sent when the activity is destroyed.
 */
package com.solrenix.film.user.ui

import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.adapter.TabFragmentAdapter
import com.base.widget.CenteredTitleBar
import com.c.ui.arch.XuArchActivity
import com.clicks.click
import com.event.EventTracker
import com.google.android.material.tabs.TabLayout
import com.ktx.findView
import com.ktx.observeWith
import com.message.MsgService
import com.solrenix.film.user.R
import com.network.ApiClient
import com.fenmelin.TabSelectedListener
import com.fenmelin.TabTextStyle
import com.fenmelin.TabLayoutMediator
import com.cinema.TabTitleProvider
import com.userui.InteractiveMsgFragment
import com.userui.MsgViewModel
import com.userui.ObserverCallback
import com.userui.SystemMsgFragment

class MsgActivity : XuArchActivity(R.layout.activity_msg) {
    private val viewModel: MsgViewModel by viewModels()
    private val toolbar by findView<CenteredTitleBar>(R.id.toolbar)
    val tabLayout by findView<TabLayout>(R.id.tabs)
    private val viewPager by findView<ViewPager2>(R.id.pager)
    private val btnRead by findView<TextView>(R.id.btn_read)

    var currentTab = 1

    /**
     * This runs for both true and false, so the unread count is requested again on every
     * visibility change, not only when the screen appears.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        observeUnreadCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track("event_read_message")
    }

    fun observeUnreadCount() {
        // Each call starts a new request and a new observation tied to this activity's lifecycle.
        ApiClient.get(MsgService::class.java).unreadCount().observeWith(this, ObserverCallback(this, 0))
    }

    override fun onInitView() {
        initWindow()
        // The fragment order fixes the tab order: index 0 is system messages and index 1 is
        // interactive, which matches the tabs list below.
        val fragments = listOf<Fragment>(
            SystemMsgFragment(),
            InteractiveMsgFragment()
        )
        val tabs = listOf(
            getString(R.string.user_tab_msg_system),
            getString(R.string.user_tab_msg_interactive)
        )
        viewPager.offscreenPageLimit = -1
        viewPager.adapter = TabFragmentAdapter(this, fragments, 5)
        tabLayout.addOnTabSelectedListener(TabTextStyle(14f, 18f))
        tabLayout.addOnTabSelectedListener(TabSelectedListener(ObserverCallback(this, 1), 0))
        TabLayoutMediator(tabLayout, viewPager, TabTitleProvider(tabs, this, 20)).attach()

        // The click and the unreadLiveData observer both go to the same ObserverCallback class and
        // are told apart only by their index.
        btnRead.click(ObserverCallback(this, 2))
        viewModel.unreadLiveData.observe(this, ObserverCallback(this, 3))
    }
}
