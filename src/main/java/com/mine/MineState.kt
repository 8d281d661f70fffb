package com.mine

import androidx.lifecycle.ViewModel
import com.c.data.Me
import com.lanberio.UserInfo

/** The mine tab's state: the current user. */
class MineState : ViewModel() {
    val user: Me get() = UserInfo.getUser()
}
