/*
 * Binds the change-password form: a toolbar, the old, new and confirm password inputs, and the
 * submit and forgot buttons. Each view is looked up once with !!, so bind throws if the layout
 * lacks any of them. Java reads them through getters.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class ModPwdBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val oldPwd: EditText = root.findViewById<EditText>(R.id.old_pwd)!!
    val newPwd: EditText = root.findViewById<EditText>(R.id.new_pwd)!!
    val confirmPwd: EditText = root.findViewById<EditText>(R.id.confirm_pwd)!!
    val submitButton: TextView = root.findViewById<TextView>(R.id.submit_button)!!
    val forgotButton: TextView = root.findViewById<TextView>(R.id.forgot_button)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ModPwdBinding(view)
    }
}
