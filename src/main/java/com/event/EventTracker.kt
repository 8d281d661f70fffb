package com.event

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** The app's event bus: one LiveData per event key. */
object EventTracker {
    private val events = HashMap<String, MutableLiveData<Any>>()

    @JvmStatic
    @Synchronized
    fun of(key: String): MutableLiveData<Any> = events.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    @JvmOverloads
    fun post(key: String, value: Any = Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) of(key).value = value else of(key).postValue(value)
    }

    @JvmStatic
    fun track(key: String) = post(key)

    @JvmStatic
    fun observe(owner: LifecycleOwner, key: String, observer: (Any) -> Unit) = of(key).observe(owner) { observer(it) }
}
