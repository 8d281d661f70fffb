package com.c.data

import com.squareup.moshi.Json

/** The server envelope `{code, msg, data}`; code 0 is success (a failure may carry no data). */
data class XuSimpleResult<T>(
    val code: Int = 0,
    val msg: String = "",
    @Json(name = "data") val value: T? = null,
) {
    val isSuccess: Boolean get() = code == 0

    @Suppress("UNCHECKED_CAST")
    val data: T get() = value as T
}

/** The same envelope where data may be absent, with an optional tip action for the page. */
data class XuSimpleNullResult<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
    val action: TipAction? = null,
) {
    val isSuccess: Boolean get() = code == 0
}

/** A cursor-paged envelope: data holds the page's items and the next cursor. */
data class XuSimplePage<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: Page<T>? = null,
) {
    val isSuccess: Boolean get() = code == 0

    data class Page<T>(val next: String = "", val items: List<T> = emptyList())
}

/** A tip the server attaches to a result: links for the ok and cancel buttons. */
data class TipAction(
    val msg: String = "",
    val okUrl: String = "",
    val cancelUrl: String = "",
    val isClosePage: Boolean = false,
)
