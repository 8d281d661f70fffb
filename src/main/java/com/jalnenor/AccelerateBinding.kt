/*
 * Finds the container, empty, error and tip views under root once, when built; root must hold all
 * four ids or construction fails with a NullPointerException.
 */
package com.jalnenor

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.solrenix.film.user.R

class AccelerateBinding(private val root: View) : ViewBinding {
    val container: View = root.findViewById<View>(R.id.container)!!
    val emptyView: View = root.findViewById<View>(R.id.empty_view)!!
    val errorView: View = root.findViewById<View>(R.id.error_view)!!
    val tvTip: TextView = root.findViewById<TextView>(R.id.tv_tip)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = AccelerateBinding(view)
    }
}
