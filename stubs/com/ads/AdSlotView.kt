// Stand-in for the ad SDK's banner slot view: no ad network here, so a slot loads nothing and stays empty.
package com.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdSlotView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun load(place: String) {
        visibility = GONE
    }
}
