package com.task

/** A started request: onError gets its failure, callbacks run once it has ended either way. */
class Task {
    @JvmField var onError: ((Throwable) -> Any?)? = null
    @JvmField val callbacks: MutableList<() -> Any?> = ArrayList()
}
