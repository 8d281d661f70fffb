package com.Melvetro

import androidx.lifecycle.Observer

/** Hands each observed value to fn. */
class ObserverWrapper(private val fn: (Any?) -> Any?, private val kind: Int = 0) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fn(value)
    }
}
