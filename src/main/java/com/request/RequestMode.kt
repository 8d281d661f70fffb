package com.request

/** Where a request started from Java runs: DEFAULT delivers on the main thread, ASYNC off it. */
enum class RequestMode { DEFAULT, ASYNC }
