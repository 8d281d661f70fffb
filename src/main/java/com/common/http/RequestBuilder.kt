package com.common.http

/** The callbacks of one request: ActionRunner kind 12 delivers its value, kind 13 its error. */
class RequestBuilder<T> {
    var onSuccess: ((T) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null
}
