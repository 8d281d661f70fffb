/*
 * A RecyclerView with no adapter or decoration of its own that picks a layout manager from one
 * integer code. It connects horizontal scrolling to the nearest ViewPager2 ancestor through a
 * PagerTouchListener. setCols sets the layout manager, then either calls attachToViewPager at once
 * or registers a LayoutChangeListener if layout is still pending. attachToViewPager replaces any
 * earlier listener and builds the new one from a PagerTargetFinder. It does not search for a
 * RecyclerView ancestor.
 */
package com.c.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewParent
import com.layout.LayoutChangeListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.common.ClassInstanceCache
import com.pager.PagerTargetFinder
import com.pager.PagerTouchListener
import kotlin.math.abs

class SimpleListHorizonViewPage(context: Context, attrs: AttributeSet)
  : RecyclerView(context, attrs) {
  
  companion object {
    
    const val DEFAULT_FLAG = 0
    
    /**
     * The orientation test reads view's layout manager, while the listener is stored on and added
     * to simpleListHorizonViewPage. setCols passes the same object for both.
     */
    @JvmStatic
    fun attachToViewPager(
      simpleListHorizonViewPage: SimpleListHorizonViewPage,
      view: RecyclerView,
    ) {
      
      // The old listener is always detached before any check, so an early return below leaves no
      // listener active.
      simpleListHorizonViewPage.touchListener?.let {
        simpleListHorizonViewPage.removeOnItemTouchListener(it)
      }
      
      val lm = view.layoutManager
      
      // Both cols == 0 and cols < -1 qualify here, since GridLayoutManager is a
      // LinearLayoutManager.
      if (lm is LinearLayoutManager
        && lm.canScrollHorizontally()) {
        
        // The search starts at the list's parent, so it yields nothing until the view sits in a
        // hierarchy. That case returns without attaching.
        val pager = generateSequence<ViewParent>(simpleListHorizonViewPage.parent) { it.parent }
          .filterIsInstance<ViewPager2>()
          .firstOrNull() ?: return
        
        val predicate = PagerTargetFinder(pager, 0)
        val touchListener = PagerTouchListener(lm, predicate)
        
        simpleListHorizonViewPage.touchListener = touchListener
        simpleListHorizonViewPage.addOnItemTouchListener(touchListener)
        
      } else {
        simpleListHorizonViewPage.touchListener = null
      }
      
    }
  
  }
  
  private var touchListener: PagerTouchListener? = null
  
  init {
    isClickable = true
    overScrollMode = View.OVER_SCROLL_NEVER
    itemAnimator = null
  }
  
  fun setCols(cols: Int) {
    
    // cols < -1: horizontal grid, cols > 1: vertical grid, 1: vertical list, 0: horizontal list, -1: flexbox
    layoutManager = when {
      cols < -1 -> GridLayoutManager(context, abs(cols),
        RecyclerView.HORIZONTAL, false)
      
      cols > 1 -> GridLayoutManager(context,
        ClassInstanceCache.spanCount(context, cols))
      
      cols == 1 -> LinearLayoutManager(context,
        LinearLayoutManager.VERTICAL,
        false)
      
      cols == 0 -> LinearLayoutManager(
        context,
        LinearLayoutManager.HORIZONTAL,
        false
      )
      
      else -> FlexboxLayoutManager(context)
    }
    
    // The listener is attached right away only when a layout has completed and none is pending.
    // Any other state registers a LayoutChangeListener instead.
    if (isLaidOut
      && !isLayoutRequested) {
      
      attachToViewPager(this, this)
      
    } else {
      
      addOnLayoutChangeListener(LayoutChangeListener(this, 4))
    }
    
  }
  
}
