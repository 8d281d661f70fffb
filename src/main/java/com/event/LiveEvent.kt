package com.event

import com.events.EventChannel

/** A one-shot event: an observer gets each value posted after it started observing, never an earlier one. */
class LiveEvent : EventChannel<Any?>()
