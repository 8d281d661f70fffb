package com.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * An app-wide event stream; observers added with observe(observer) stay for the app's life and get
 * each value posted after they started observing, on the main thread, none merged into a later one.
 */
class EventChannel<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observe(observer: Observer<in T>) {
        val since = version
        observeForever { if (version > since) observer.onChanged(it) }
    }

    fun post(value: T) {
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }
}
