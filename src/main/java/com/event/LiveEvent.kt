package com.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A one-shot event: an observer gets each value posted after it started observing, never an earlier one. */
class LiveEvent : MutableLiveData<Any?>() {
    private var version = 0

    override fun setValue(value: Any?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        val since = version
        super.observe(owner) { if (version > since) observer.onChanged(it) }
    }
}
