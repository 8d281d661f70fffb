package com.observe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A value the app watches for its whole life: observe(observer) stays attached. */
class ObservableValue<T> : MutableLiveData<T>() {
    fun observe(observer: Observer<in T>) = observeForever(observer)
}
