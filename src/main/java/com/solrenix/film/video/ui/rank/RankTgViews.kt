/*
 * Each class is a VodAdSlotView with nothing added. It exists only as a distinct type, which
 * AdSlots.create picks for slot kinds 7, 8 and 9.
 */
package com.solrenix.film.video.ui.rank

import android.content.Context
import android.util.AttributeSet
import com.solrenix.film.video.ui.home.VodAdSlotView

/** The ad ("tg") slots of the rank, release and topic pages. */
class VodNetflixTopicTgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodReleaseTgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)

class VodTopicTgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VodAdSlotView(context, attrs)
