/*
 * Finds the list and the app bar under root when built; a missing id, or a view of another class
 * at those ids, fails construction.
 */
package com.jalnenor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.solrenix.film.video.R

/** A list under a collapsing app bar, with a back-to-top button (ActionDispatcher 18). */
class ScrollListBinding(private val root: View) : ViewBinding {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val appBar: AppBarLayout = root.findViewById<AppBarLayout>(R.id.app_bar)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ScrollListBinding(view)
    }
}
