/*
 * Finds the redeem page's five views under root when built, failing with a NullPointerException on
 * any missing id; bind wraps a view already inflated and does not inflate it.
 */
package com.jalnenor

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class RedeemCodeBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val trackedView: View = root.findViewById<View>(R.id.tracked_view)!!
    val tipText: TextView = root.findViewById<TextView>(R.id.tip_text)!!
    val codeInput: EditText = root.findViewById<EditText>(R.id.code_input)!!
    val submitButton: TextView = root.findViewById<TextView>(R.id.submit_button)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = RedeemCodeBinding(view)
    }
}
