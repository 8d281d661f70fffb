/*
 * A RecyclerView that builds its ListAdapter through AdapterFactory(4) and adds no spacing
 * decoration. setCols maps an integer code to a layout manager. For horizontal linear or grid
 * layouts inside both a ViewPager2 and an outer RecyclerView, it also registers a
 * PagerTouchListener driven by a PagerPredicate. setItems passes the items through, or collapses
 * them to one unwrapped item, without changing decorations. The parent walk needs the view
 * attached, so call setCols after it joins a hierarchy.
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
import com.collections.ListUtils
import com.adapter.ListAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.adapter.setItems
import com.common.ClassInstanceCache
import com.adapterfactory.AdapterFactory
import com.items.ItemUtils
import com.pager.PagerPredicate
import com.pager.PagerTouchListener
import kotlin.math.abs

class SimpleVodNoSpaceList(context: Context, attrs: AttributeSet)
  : RecyclerView(context, attrs) {
  
  companion object {
    
    const val DEFAULT_MODE = 0
    
  }
  
  private var touchListener: PagerTouchListener? = null
  
  /**
   * The adapter is lazy, but init reads listAdapter, so it exists from construction on.
   */
  private val adapter = lazy(
      AdapterFactory(4))
  
  private val listAdapter get() = adapter.value as ListAdapter
  
  init {
    
    isClickable = true
    
    setAdapter(listAdapter)
    
    isNestedScrollingEnabled = false
    
    overScrollMode = View.OVER_SCROLL_NEVER
    
    itemAnimator = null
    
  }
  
  fun setCols(cols: Int) {
    
    // cols < -1: horizontal grid, cols > 1: vertical grid, 1: vertical list, 0: horizontal list, -1: flexbox
    layoutManager = when {
      cols < -1 -> GridLayoutManager(context, abs(cols), RecyclerView.HORIZONTAL, false)
      cols > 1 -> GridLayoutManager(context, ClassInstanceCache.spanCount(context, cols))
      cols == 1 -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      cols == 0 -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      else -> FlexboxLayoutManager(context)
    }
    
    // Removing the stored listener first prevents listeners piling up when setCols runs more than
    // once.
    touchListener?.let {
      removeOnItemTouchListener(it)
    }
    
    val lm = layoutManager
    
    // GridLayoutManager is a subclass of LinearLayoutManager, so cols == 0 and cols < -1 (e.g. -2)
    // both qualify. Values 1, above 1 and -1 do not.
    if (lm is LinearLayoutManager
      && lm.canScrollHorizontally()) {
      
      // A null parent gives an empty sequence, so an unattached view gets no listener.
      val pager = generateSequence<ViewParent>(parent) { it.parent }
        .filterIsInstance<ViewPager2>()
        .firstOrNull()
      
      if (pager != null) {
        
        // The search skips this view and finds the nearest enclosing RecyclerView. If there is
        // none, the method ends without registering a listener.
        val list = generateSequence<ViewParent>(parent) { it.parent }
          .filterIsInstance<RecyclerView>()
          .firstOrNull() ?: return
        
        PagerPredicate(pager, list, 2)
          .let {
            
            PagerTouchListener(lm, it)
              .let {
                
                touchListener = it
                addOnItemTouchListener(it)
                
              }
            
          }
        
      }
      
    } else {
      touchListener = null
    }
    
  }
  
  fun setItems(items: List<Any>) {
    
    // When the list is non-empty and ClassInstanceCache.isSingle accepts its kinds from ListUtils,
    // only the first unwrapped item is shown. For example, four qualifying items become one.
    if (items.isNotEmpty()
      && ClassInstanceCache.isSingle(ListUtils.kinds(items))) {
      
      listAdapter.setItems(ItemUtils.unwrap(items).take(1))
      
    } else {
      
      // Empty lists and lists that isSingle rejects reach the adapter unchanged.
      listAdapter.setItems(items)
      
    }
    
  }
  
}
