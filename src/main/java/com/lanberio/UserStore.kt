package com.lanberio

import com.c.data.InitData
import com.c.data.Me
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV

/** The user's copy of the init config (under "mUserConfig"); the user itself is UserInfo's. */
object UserStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID("user") }

    @JvmStatic
    fun getUser(): Me = UserInfo.getUser()

    @JvmStatic
    val config: String get() = store.decodeString("mUserConfig", "")!!

    @JvmStatic
    fun save(data: InitData) {
        store.encode("mUserConfig", ClassInstanceCache.adapterFor(InitData::class.java).toJson(data))
    }
}
