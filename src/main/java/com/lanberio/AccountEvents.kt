package com.lanberio

import com.events.EventChannel

/** Signed in / signed out, posted when UserInfo.profileEvents changes. */
object AccountEvents {
    @JvmField val signedIn = EventChannel<Any>()
    @JvmField val signedOut = EventChannel<Any>()
}
