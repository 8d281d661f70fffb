package com.view

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/** Loads an image url into the view (nothing for a blank url). */
fun ImageView.bindUrl(url: String?) {
    if (url.isNullOrBlank()) return
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target(this).build())
}
