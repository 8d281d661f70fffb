package com.lanberio

import com.c.data.InitData
import com.c.data.Me
import com.common.ClassInstanceCache
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

/** The user's copy of the init config (under "mUserConfig"); the user itself is UserInfo's. */
object UserStore {
    private val store: MMKV by lazy { MMKV.mmkvWithID("user") }

    @JvmStatic
    fun getUser(): Me = UserInfo.getUser()

    @JvmStatic
    val config: String get() = store.decodeString("mUserConfig", "")!!

    /** The config by property name, as last saved (see save). */
    @JvmField val configDelegate = MapPropertyDelegate("")
    val userConfig: Any? by configDelegate
    @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(UserStore::config, UserStore::userConfig)

    @JvmStatic
    fun save(data: InitData) {
        val json = ClassInstanceCache.adapterFor(InitData::class.java).toJson(data)
        store.encode("mUserConfig", json)
        MapPropertyDelegate.values["userConfig"] = json
    }
}
