package com.torvelia.config

import com.c.data.InitData
import com.tencent.mmkv.MMKV

/** Which optional home tabs this build shows (1 = shown), kept in the "settings" store from the init config. */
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

    /** Stores the tab flags of a newly loaded init config. */
    @JvmStatic
    fun save(data: InitData) {
        val store = MMKV.mmkvWithID("settings")
        store.encode("openVideoMenu", data.openVideoMenu == 1)
        store.encode("openGameMenu", data.openGameMenu == 1)
        store.encode("openThreadMenu", data.openThreadMenu == 1)
        store.encode("openFilterMenu", data.openFilterMenu == 1)
        store.encode("openLiveMenu", data.openLiveMenu == 1)
    }
}
