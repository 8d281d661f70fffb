package com.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/** What the Retrofit services return: a call that runs blocking (execute) or suspended (await). */
class ApiRequest<T : Any>(private val call: Call<T>) {
    fun execute(): Response<T> = call.execute()

    /** The body of a 2xx reply; a non-2xx status throws HttpException. */
    suspend fun await(): T = withContext(Dispatchers.IO) {
        val response = call.clone().execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body() ?: throw NullPointerException("empty body: " + call.request().url)
    }
}
