package com.imagerequest

import android.content.Context
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import coil.target.Target

/** A Coil request being built, with its data and target set as properties. */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)
    var data: Any? = null
    var target: Target? = null

    fun placeholder(@DrawableRes id: Int) = apply { builder.placeholder(id) }

    fun error(@DrawableRes id: Int) = apply { builder.error(id) }

    fun fallback(@DrawableRes id: Int) = apply { builder.fallback(id) }

    fun setParameter(key: String, value: Any?) = apply { builder.setParameter(key, value) }

    /** Hands the load's outcome to [done]: true once the image is in, false on an error. */
    fun onLoaded(done: (Boolean) -> Unit) = apply { builder.listener(onError = { _, _ -> done(false) }, onSuccess = { _, _ -> done(true) }) }

    fun build(): ImageRequest = builder.data(data).target(target).build()
}
