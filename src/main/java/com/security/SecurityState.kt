package com.security

import com.tencent.mmkv.MMKV

/** Whether the user has set the wallet security code, as the wallet last reported it. */
object SecurityState {
    private val store: MMKV by lazy { MMKV.mmkvWithID("sb") }

    @JvmStatic
    fun hasSecurityCode(): Boolean = store.decodeBool("mHasSecurityCode", false)

    @JvmStatic
    fun setHasSecurityCode(has: Boolean) {
        store.encode("mHasSecurityCode", has)
    }
}
