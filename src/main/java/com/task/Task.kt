package com.task

import com.net.client.HttpErrorHandler

/** A started request: onError gets its failure (logged by ErrorUtil unless set), callbacks run once it has ended either way. */
class Task {
    @JvmField var onError: ((Throwable) -> Any?)? = HttpErrorHandler.INSTANCE
    @JvmField val callbacks: MutableList<() -> Any?> = ArrayList()
}
