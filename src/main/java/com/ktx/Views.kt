package com.ktx

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.request.ApiRequest
import com.request.subscribe

inline fun <reified T : View> Activity.findView(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }

// Runs the request for the owner and hands its result to the observer.
fun <T : Any> ApiRequest<T>.observeWith(owner: LifecycleOwner, observer: Observer<in T>) =
    subscribe(owner) { observer.onChanged(it) }
