/*
 * Holds the unread message counts that ObserverCallback stores from the server reply.
 */
package com.userui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.message.MsgUnread

class MsgViewModel : ViewModel() {
    val unreadLiveData = MutableLiveData<MsgUnread>()
}
