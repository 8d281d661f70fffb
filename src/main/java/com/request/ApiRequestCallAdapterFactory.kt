/*
 * Retrofit adapter factory for service methods that return ApiRequest<T>. Retrofit parses the
 * reply body as T, and the adapter wraps the raw Call without changing it.
 */
package com.request

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Lets service methods return ApiRequest<T>. */
class ApiRequestCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for any other return type.
        if (getRawType(returnType) != ApiRequest::class.java) return null
        // The return type must be parameterized: ApiRequest<XuSimpleResult<Me>> gives
        // XuSimpleResult<Me> as the type the converter parses.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, ApiRequest<Any>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): ApiRequest<Any> = ApiRequest(call)
        }
    }
}
