package com.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An event stream: an observer gets each value posted after it started observing, on the main thread, none
 * merged into a later one. Those added with observe(observer) stay for the app's life.
 */
open class EventChannel<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observe(observer: Observer<in T>) = observeForever(since(observer))

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, since(observer))

    private fun since(observer: Observer<in T>): Observer<T> {
        val since = version
        return Observer { if (version > since) observer.onChanged(it) }
    }

    fun post(value: T) {
        main.post { setValue(value) }
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}
