package com.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The merged interceptor of kinds 6 to 9 in the game client. What each kind did is not known from
 * the callers, so every kind passes the call on unchanged, as TimeoutInterceptor does.
 */
class StepInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
