package com.solrenix.film.video.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.adplace.AdPlaceRegistry
import com.solrenix.film.video.ui.rank.VodNetflixTopicTgView
import com.solrenix.film.video.ui.rank.VodReleaseTgView
import com.solrenix.film.video.ui.rank.VodTopicTgView
import com.zalvilix.DispatchHolder

/** An ad slot of a list page (home, channel, release, topic): the creative fills it and the whole slot is the click area. */
open class VodAdSlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    @JvmField
    val clickArea: View = this

    /** Whether its place's ad is loading or shown already. */
    @JvmField
    var filled = false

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

/** A list's ad slot: its DispatchHolder kind, the ad place that fills it, and the channel its click logs. */
class AdSlot(val kind: Int, val place: String, val channel: String = "")

object AdSlots {
    /** The slot's view (hidden), filled at once if its place is known. */
    @JvmStatic
    fun create(context: Context, slot: AdSlot): VodAdSlotView {
        val view = when (slot.kind) {
            7 -> VodNetflixTopicTgView(context)
            8 -> VodReleaseTgView(context)
            9 -> VodTopicTgView(context)
            12 -> VodHomeChannelAdView(context)
            13 -> VodHomeChannelAdView2(context)
            14 -> VodHomeMkView(context)
            15 -> VodHomeMkView2(context)
            16 -> VodNetflixTgView(context)
            else -> VodSectionAdView(context)
        }
        // A fixed size: Coil would wait for the hidden view to be laid out.
        val height = (90 * context.resources.displayMetrics.density).toInt()
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        fill(view, slot)
        return view
    }

    /** Loads the place's first ad into a slot not filled yet; the image's arrival shows it and arms its click. */
    @JvmStatic
    fun fill(view: VodAdSlotView, slot: AdSlot) {
        val item = AdPlaceRegistry.places[slot.place]?.items?.firstOrNull()
        if (view.filled || item == null) return
        view.filled = true
        view.context.imageLoader.enqueue(
            ImageRequest.Builder(view.context).data(item.image).target(view.imageView)
                .size(view.resources.displayMetrics.widthPixels, view.layoutParams.height)
                .listener(DispatchHolder(view, slot.channel, item, "", slot.kind)).build()
        )
    }
}
