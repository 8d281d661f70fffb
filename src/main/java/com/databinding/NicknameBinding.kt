/*
 * Binds the nickname screen: a toolbar, the nickname input and the save button. Each is found once
 * by id with !!, so bind throws if the layout lacks one, and Java reads them through getters.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class NicknameBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val nicknameInput: EditText = root.findViewById<EditText>(R.id.nickname_input)!!
    val saveButton: TextView = root.findViewById<TextView>(R.id.save_button)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = NicknameBinding(view)
    }
}
