package com.c.marketing.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// An ad slot; ads answer empty here, so it stays hidden.
class MarketingBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(place: String) {
        visibility = GONE
    }
}
