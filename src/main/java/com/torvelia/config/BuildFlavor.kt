package com.torvelia.config

import com.tencent.mmkv.MMKV

/** Which optional home tabs this build shows (1 = shown), kept in the "settings" store. */
object BuildFlavor {
    class Settings(private val store: MMKV) {
        val openVideoMenu: Int get() = flag("openVideoMenu")
        val openGameMenu: Int get() = flag("openGameMenu")
        val openThreadMenu: Int get() = flag("openThreadMenu")
        val openFilterMenu: Int get() = flag("openFilterMenu")
        val openLiveMenu: Int get() = flag("openLiveMenu")

        private fun flag(key: String) = if (store.decodeBool(key, false)) 1 else 0
    }

    @JvmStatic
    fun getSettings(): Settings = Settings(MMKV.mmkvWithID("settings"))
}
