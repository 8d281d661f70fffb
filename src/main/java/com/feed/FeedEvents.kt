package com.feed

import com.events.EventChannel

/** Feed refresh requests. */
object FeedEvents {
    @JvmField val channel = EventChannel<Any>()
}
