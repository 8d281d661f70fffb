package com.solrenix.film.video.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** An ad slot of the home page: the creative fills it and the whole slot is the click area. */
open class VodAdSlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    @JvmField
    val clickArea: View = this

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = GONE
    }
}

class VodHomeChannelAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodHomeChannelAdView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodHomeMkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodHomeMkView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodNetflixTgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodSectionAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)
