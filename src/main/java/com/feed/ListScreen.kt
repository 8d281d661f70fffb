package com.feed

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** A page that is one list (LifecycleRunnable kind 22 scrolls it back to the top). */
abstract class ListScreen(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    lateinit var recyclerView: RecyclerView
}
