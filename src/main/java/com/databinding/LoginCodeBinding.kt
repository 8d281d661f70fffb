/*
 * Binds the code login screen: a title bar and the separated code input, each found with !!, so
 * bind throws if either is missing. Only codeInput is a @JvmField.
 */
package com.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.c.lib.separatededittext.SeparatedEditText
import com.solrenix.film.main.R

class LoginCodeBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    @JvmField val codeInput: SeparatedEditText = root.findViewById<SeparatedEditText>(R.id.code_input)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = LoginCodeBinding(view)
    }
}
