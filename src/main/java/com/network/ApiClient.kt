/*
 * Builds Retrofit service proxies against LineManager's current base URL. One Retrofit is reused
 * while that URL stays the same and is rebuilt when it changes, and every instance shares one
 * lazily made OkHttpClient. create, get and resolve all return the same kind of proxy.
 */
package com.network

import com.common.ClassInstanceCache
import com.config.LineManager
import com.app.AppContext
import com.net.client.HttpClientFactory
import com.net.client.LoggingEventListener
import com.request.ApiRequestCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The Retrofit services, on the current line's base url (rebuilt when the line changes). */
object ApiClient {
    private val client: OkHttpClient by lazy {
        HttpClientFactory(LoggingEventListener(0), AppContext.application, 1).invoke() as OkHttpClient
    }
    private var retrofit: Retrofit? = null
    private var baseUrl = ""

    @JvmStatic
    fun <T> create(api: Class<T>): T = retrofit().create(api)

    @JvmStatic
    fun <T> get(api: Class<T>): T = create(api)

    @JvmStatic
    fun <T> resolve(api: Class<T>): T = create(api)

    /**
     * Synchronized so that two threads cannot both rebuild and then overwrite retrofit and baseUrl
     * out of step.
     */
    @Synchronized
    private fun retrofit(): Retrofit {
        val url = LineManager.baseUrl()
        // The cached instance is returned only while the URL still matches; after a line switch
        // the URL differs, so the next call builds a new one.
        retrofit?.let { if (url == baseUrl) return it }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addCallAdapterFactory(ApiRequestCallAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(ClassInstanceCache.getInstance()))
            .build()
            .also { retrofit = it; baseUrl = url }
    }
}
