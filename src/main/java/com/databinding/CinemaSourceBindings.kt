/*
 * Two ViewBindings for choosing a cinema source, one for a popup and one for a dialog, both built
 * around a list with the id recycler_view. Each constructor looks up its views with !!, so bind
 * throws when the given root lacks one of them.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solrenix.film.video.R

class PopCinemaSourceBinding(private val root: View) : ViewBinding {
    @JvmField val rootLayout: View = root.findViewById<View>(R.id.root_layout)!!
    @JvmField val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = PopCinemaSourceBinding(view)
    }
}

class DialogCinemaSourceBinding(private val root: View) : ViewBinding {
    @JvmField val closeView: TextView = root.findViewById<TextView>(R.id.close_view)!!
    @JvmField val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogCinemaSourceBinding(view)
    }
}
