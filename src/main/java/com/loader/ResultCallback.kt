package com.loader

/** Told when a load ends; the value may be null when there is nothing to hand over. */
fun interface ResultCallback {
    fun onResult(value: Any?)
}
