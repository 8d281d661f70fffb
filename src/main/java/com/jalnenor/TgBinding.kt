/*
 * Finds the title bar and the three tab views under root when built; any missing id makes
 * construction fail with a NullPointerException.
 */
package com.jalnenor

import android.view.View
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class TgBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val tabOne: View = root.findViewById<View>(R.id.tab_one)!!
    val tabTwo: View = root.findViewById<View>(R.id.tab_two)!!
    val tabThree: View = root.findViewById<View>(R.id.tab_three)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = TgBinding(view)
    }
}
