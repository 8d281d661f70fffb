/*
 * One object serves as a LiveData observer and a plain callback, since onChanged just forwards to
 * invoke. Server counts (kind 0) land in the activity's shared MsgViewModel, and tab selection (1)
 * keeps currentTab as a message type. A successful read mark (2) calls observeUnreadCount again.
 */
package com.userui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.c.data.XuSimpleNullResult
import com.google.android.material.tabs.TabLayout
import com.message.MsgService
import com.message.MsgUnread
import com.network.ApiClient
import com.solrenix.film.user.R
import com.solrenix.film.user.ui.MsgActivity

// MsgActivity's callbacks: 0 unread counts from the server, 1 tab selected, 2 mark the current tab
// read, 3 show the counts on the tabs.
class ObserverCallback(private val activity: MsgActivity, private val kind: Int) : Observer<Any?>, (Any?) -> Unit {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            // A reply with null data leaves the stored counts as they were.
            0 -> (value as XuSimpleNullResult<*>).data?.let {
                ViewModelProvider(activity)[MsgViewModel::class.java].unreadLiveData.value = it as MsgUnread
            }
            // Tab positions count from 0 and message types from 1, so the first tab is type 1.
            1 -> activity.currentTab = (value as TabLayout.Tab).position + 1
            2 -> activity.call(ApiClient.create(MsgService::class.java).readMsg(activity.currentTab)) {
                activity.observeUnreadCount()
            }
            else -> {
                val unread = value as MsgUnread
                val counts = intArrayOf(unread.system, unread.interactive)
                val titles = intArrayOf(R.string.user_tab_msg_system, R.string.user_tab_msg_interactive)
                for (i in 0..1) {
                    val title = activity.getString(titles[i])
                    // For example, 3 unread shows as title(3), while 0 shows the bare title.
                    activity.tabLayout.getTabAt(i)?.text = if (counts[i] > 0) "$title(${counts[i]})" else title
                }
            }
        }
    }
}
