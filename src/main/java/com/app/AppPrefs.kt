package com.app

import com.tencent.mmkv.MMKV

/** The last init config as JSON, under "mInitJson". */
object AppPrefs {
    private val store: MMKV by lazy { MMKV.mmkvWithID("line") }

    var initJson: String
        get() = store.decodeString("mInitJson", "")!!
        set(value) {
            store.encode("mInitJson", value)
        }
}
