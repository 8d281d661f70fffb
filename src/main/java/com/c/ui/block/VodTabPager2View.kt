package com.c.ui.block

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/** A block of a VOD page: tabs over pages (one fragment per page); ScrollRunnable kind 2 selects a tab. */
class VodTabPager2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var tabLayout: TabLayout
    @JvmField
    val pages = mutableListOf<Any>()
    val fragments = mutableListOf<Fragment>()

    init {
        orientation = VERTICAL
        tabLayout = TabLayout(context)
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
