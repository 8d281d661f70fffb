package com.c.marketing.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.adplace.AdPlaceRegistry
import com.cinema.ItemClickListener

// The app's ad box: the first ad of a server ad place, shown once its image arrives; a click opens its link.
class MarketingBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    fun loadAd(place: String) {
        visibility = GONE
        val item = AdPlaceRegistry.places[place]?.items?.firstOrNull() ?: return
        // A fixed size, as the list slots have: Coil would wait for the hidden view to be laid out.
        val height = (90 * resources.displayMetrics.density).toInt()
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, height))
        context.imageLoader.enqueue(
            ImageRequest.Builder(context).data(item.image).target(imageView).size(resources.displayMetrics.widthPixels, height)
                .listener(onSuccess = { _, _ ->
                    visibility = VISIBLE
                    setOnClickListener(ItemClickListener("", item, this, place, 0))
                }).build()
        )
    }
}
