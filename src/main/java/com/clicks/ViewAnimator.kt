/*
 * Click helpers: a debounced listener, two aliases for it, and a plain listener.
 */
@file:JvmName("ViewAnimator")

package com.clicks

import android.os.SystemClock
import android.view.View

// Clicks within intervalMs of the last handled one are dropped.
fun View.setDebouncedClick(intervalMs: Long = 1000, onClick: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes; with 1000 ms, a click 400 ms after the last handled one
        // is dropped.
        if (last == null || now - last!! >= intervalMs) {
            last = now
            onClick(it)
        }
    }
}

fun View.throttleClick(intervalMs: Long, onClick: (View) -> Any?) = setDebouncedClick(intervalMs) { onClick(it) }

fun View.setThrottledClick(intervalMs: Long, onClick: (View) -> Any?) = setDebouncedClick(intervalMs) { onClick(it) }

fun View.click(onClick: (View) -> Unit) = setOnClickListener { onClick(it) }
