package com.event

import androidx.lifecycle.MutableLiveData

/** A screen's own event: observers get each value posted to it. */
class LiveEvent : MutableLiveData<Any?>()
