package com.imageload

import android.view.View
import android.widget.ImageView
import coil.ImageLoader
import coil.imageLoader
import coil.target.ImageViewTarget
import coil.target.Target
import com.c.data.StaticImage
import com.imagerequest.ImageRequestBuilder

object ImageLoadHelper {
    /** The app's Coil loader, from the view's context ([label] names it for the null check). */
    @JvmStatic
    fun imageLoader(view: View, @Suppress("UNUSED_PARAMETER") label: String): ImageLoader = view.context.imageLoader

    /** Tags the request with the image's resource group and domain index, and targets [view]. */
    @JvmStatic
    fun bindTarget(request: ImageRequestBuilder, view: ImageView, image: StaticImage, groupKey: String, indexKey: String): Target {
        request.setParameter(groupKey, image.imageGroup)
        request.setParameter(indexKey, image.imageIndex())
        return ImageViewTarget(view)
    }
}
