package com.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** An app-wide event stream; observers added with observe(observer) stay for the app's life. */
class EventChannel<T> : MutableLiveData<T>() {
    fun observe(observer: Observer<in T>) = observeForever(observer)

    fun post(value: T) = postValue(value)
}
