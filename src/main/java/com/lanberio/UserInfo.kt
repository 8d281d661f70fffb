package com.lanberio

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.c.data.Me
import com.common.ClassInstanceCache
import com.event.LiveEvent
import com.observe.ObservableValue
import com.tencent.mmkv.MMKV
import java.util.UUID

/** The signed-in (or guest) user, kept in the "user" store under "mUser", and the user events. */
object UserInfo {
    private val store: MMKV by lazy { MMKV.mmkvWithID("user") }
    private val adapter by lazy { ClassInstanceCache.adapterFor(Me::class.java) }

    @Volatile
    private var user: Me? = null

    /** A user's membership (vip) type. */
    private val vipType = ActionHandler(0)

    @JvmField val liveUser = MutableLiveData<Me>()
    @JvmField val userLiveData: LiveData<Me> = liveUser

    @JvmField val loginEvent = MutableLiveData<Any>()
    @JvmField val logoutEvent = MutableLiveData<Any>()
    @JvmField val refreshEvent = MutableLiveData<Any>()
    @JvmField val tokenEvent = MutableLiveData<String>()
    /** A tab to switch to (one-shot: a MainActivity created later does not get an earlier switch). */
    @JvmField val switchTabEvent = LiveEvent()
    @JvmField val messageEvent = MutableLiveData<Any>()

    /** Signed in (true) or out (false), on each change of the account kind. */
    @JvmField val profileEvents = ObservableValue<Boolean>()
    /** The id of a user that replaced another. */
    @JvmField val loginEvents = ObservableValue<String>()
    /** The id of a user whose membership (vip type) changed. */
    @JvmField val memberEvents = ObservableValue<String>()
    /** A new token. */
    @JvmField val tokenEvents = ObservableValue<String>()

    @JvmStatic
    fun getUser(): Me = user ?: (store.decodeString("mUser")?.let { runCatching { adapter.fromJson(it) }.getOrNull() } ?: Me())
        .also { user = it }

    val userData: Me get() = getUser()

    val defaultUser: Me get() = getUser()

    @JvmStatic
    fun getToken(): String = getUser().token

    @JvmStatic
    fun setUser(me: Me) {
        val old = getUser()
        user = me
        store.encode("mUser", adapter.toJson(me))
        post(liveUser, me)
        if (old.isRegIn != me.isRegIn) post(profileEvents, me.isRegIn)
        if (old.id != me.id) post(loginEvents, me.id)
        if (vipType(old) != vipType(me)) post(memberEvents, me.id)
        if (old.token != me.token) post(tokenEvents, me.token)
    }

    private fun <T> post(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    @JvmStatic
    fun updateUser(me: Me) = setUser(me)

    /** Signed in with an account (a guest is not). */
    @JvmStatic
    fun isLoggedIn(): Boolean = getUser().isRegIn

    @JvmStatic
    fun newSessionId(): String = UUID.randomUUID().toString()

    @JvmField val textStore = Store("mText")
    @JvmField val tokenStore = Store("mToken")
    @JvmField val idStore = Store("mId")

    /** One string kept in the user store. */
    class Store(private val key: String) {
        fun save(value: String) {
            store.encode(key, value)
        }

        fun get(): String = store.decodeString(key, "")!!
    }

    @JvmStatic
    fun setUserData(me: Me) = setUser(me)

    /** The last four digits of the bound phone. */
    @JvmStatic
    fun maskedPhone(): String = getUser().bindPhone.takeLast(4)

    /** The bound email with its name hidden after the first character, e.g. "a***@mail.com". */
    @JvmStatic
    fun maskedEmail(): String {
        val email = getUser().bindEmail
        val at = email.indexOf('@')
        return if (at <= 1) email else email.take(1) + "***" + email.substring(at)
    }

    @JvmStatic
    fun phoneText(): String = getUser().bindPhone.let { if (it.length < 7) it else it.take(3) + "****" + it.takeLast(4) }

    @JvmStatic
    fun emailText(): String = maskedEmail()
}
