package com.event

import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

// Analytics events (track: recorded in the log only) and the app's event bus (post/observe: one
// LiveData per event key).
object EventTracker {
    private val events = HashMap<String, MutableLiveData<Any>>()

    @JvmStatic
    fun track(name: String) {
        Log.i("Event", name)
    }

    @JvmStatic
    @Synchronized
    fun of(key: String): MutableLiveData<Any> = events.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    @JvmOverloads
    fun post(key: String, value: Any = Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) of(key).value = value else of(key).postValue(value)
    }

    @JvmStatic
    fun observe(owner: LifecycleOwner, key: String, observer: (Any) -> Unit) = of(key).observe(owner) { observer(it) }
}
