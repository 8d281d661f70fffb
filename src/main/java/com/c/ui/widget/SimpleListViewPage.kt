/*
 * A RecyclerView with no adapter or decoration of its own that picks a layout manager from one
 * integer code. It hooks a PagerTouchListenerPage up to the nearest ViewPager2 ancestor. setCols
 * sets the layout manager, then attaches immediately if layout is settled, or registers a
 * LayoutChangeListener otherwise. attachToViewPager drops any earlier listener before deciding
 * whether to add a new one, so at most one listener built here stays registered.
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
import com.pager.PagerTouchListenerPage
import kotlin.math.abs

class SimpleListViewPage(context: Context, attrs: AttributeSet)
  : RecyclerView(context, attrs) {
  
  companion object {
    
    const val DEFAULT_FLAG = 0
    
    /**
     * A listener is attached once view has a layout manager. Unlike the horizontal variant, the
     * listener takes no layout manager.
     */
    @JvmStatic
    fun attachToViewPager(
      simpleListViewPage: SimpleListViewPage,
      view: RecyclerView,
    ) {
      
      // Detaching happens before the checks, so an early return below leaves the list with no
      // pager listener.
      simpleListViewPage.touchListener?.let {
        simpleListViewPage.removeOnItemTouchListener(it)
      }
      
      // Any layout manager passes, including vertical lists and the flexbox. setCols always
      // assigns one, so attaching hinges only on finding a ViewPager2.
      if (view.layoutManager != null) {
        
        // The walk begins at the list's parent. A detached list has a null parent, yields an empty
        // sequence and returns here.
        val pager = generateSequence<ViewParent>(simpleListViewPage.parent) { it.parent }
          .filterIsInstance<ViewPager2>()
          .firstOrNull() ?: return
        
        // PagerTargetFinder takes only the pager and a flag here. Unlike the predicate in the list
        // widgets, it needs no enclosing RecyclerView.
        val predicate = PagerTargetFinder(pager, 1)
        
        val touchListener = PagerTouchListenerPage(predicate)
        
        simpleListViewPage.touchListener = touchListener
        simpleListViewPage.addOnItemTouchListener(touchListener)
        
      } else {
        
        simpleListViewPage.touchListener = null
        
      }
    }
    
  }
  
  private var touchListener: PagerTouchListenerPage? = null
  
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
      
      cols == 0 -> LinearLayoutManager(context,
        LinearLayoutManager.HORIZONTAL,
        false)
      
      else -> FlexboxLayoutManager(context)
    }
    
    // isLaidOut with no pending layout request lets the listener attach immediately. Any other
    // state registers a LayoutChangeListener.
    if (isLaidOut
      && !isLayoutRequested) {
      
      attachToViewPager(this, this)
      
    } else {
      
      addOnLayoutChangeListener(LayoutChangeListener(this, 5))
      
    }
    
  }
  
}
