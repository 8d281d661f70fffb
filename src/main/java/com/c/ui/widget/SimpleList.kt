/*
 * A RecyclerView that sets up its own ListAdapter and 12dp spacing decoration, picks a layout
 * manager from one integer code, and links horizontal scrolling to an enclosing ViewPager2.
 * setCols swaps the layout manager and rebuilds the PagerTouchListener. The listener is built from
 * the pager and the closest RecyclerView ancestor. setItems either shows one unwrapped item
 * without spacing or every item with spacing. setCols only finds ancestors once the view has a
 * parent, so call it after the view is attached.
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
import com.dimen.DimenUtils
import com.decoration.SpaceItemDecoration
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

class SimpleList(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

  companion object {
    
    const val DEFAULT_MODE = 0
    
  }
  
  private var touchListener: PagerTouchListener? = null
  
  private val adapter = lazy(
    AdapterFactory(2))
  
  private val listAdapter get() = adapter.value as ListAdapter

  /**
   * This property sits above init because Kotlin runs property initializers and init blocks in
   * source order. Moved below init, addItemDecoration would read it before it was assigned.
   */
  private val spaceDecoration =
    SpaceItemDecoration(DimenUtils.dpToPx(resources, 12).toInt())
  
  init {
    isClickable = true
    setAdapter(listAdapter)
    isNestedScrollingEnabled = false
    overScrollMode = View.OVER_SCROLL_NEVER
    addItemDecoration(spaceDecoration)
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
    
    // Removing the previous listener first keeps repeated setCols calls from stacking touch
    // listeners.
    touchListener?.let {
      removeOnItemTouchListener(it)
    }
    
    val lm = layoutManager
    
    // GridLayoutManager extends LinearLayoutManager, so both cols == 0 and a horizontal grid such
    // as cols == -2 pass this check. Vertical lists, vertical grids and the flexbox case do not.
    if (lm is LinearLayoutManager
      && lm.canScrollHorizontally()) {
      
      // generateSequence yields nothing when parent is null, so on a detached view no pager is
      // found and no listener is installed.
      val pager = generateSequence<ViewParent>(parent) { it.parent }
        .filterIsInstance<ViewPager2>()
        .firstOrNull()
      
      if (pager != null) {
        
        // The walk starts at parent, so it finds the nearest enclosing RecyclerView and never this
        // view. Without one, the method returns with no listener attached.
        val list = generateSequence<ViewParent>(parent) { it.parent }
          .filterIsInstance<RecyclerView>()
          .firstOrNull() ?: return
        
        val predicate = PagerPredicate(pager, list, 0)
        
        PagerTouchListener(lm, predicate).let {
          touchListener = it
          addOnItemTouchListener(it)
        }
        
      }
      
    } else {
      touchListener = null
    }
    
  }
  
  fun setItems(items: List<Any>) {
    
    // For example, five items that isSingle accepts become one item, the first of
    // ItemUtils.unwrap(items). An empty list always takes the else branch.
    if (items.isNotEmpty()
      && ClassInstanceCache.isSingle(ListUtils.kinds(items))) {
      
      // The count checks keep the same decoration from being removed twice or added twice across
      // calls.
      if (itemDecorationCount == 1) {
        removeItemDecoration(spaceDecoration)
      }
      
      listAdapter.setItems(ItemUtils.unwrap(items).take(1))
      
    } else {
      
      if (itemDecorationCount == 0) {
        addItemDecoration(spaceDecoration)
      }
      
      listAdapter.setItems(items)
      
    }
    
  }
  
}
