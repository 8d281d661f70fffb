/*
 * Binds the password options screen: a toolbar and three entry rows (mod, phone and email). Each
 * row is a plain View found with !!, so bind throws when any id is missing.
 */
package com.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class ModUserPwdBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val modPwdItem: View = root.findViewById<View>(R.id.mod_pwd_item)!!
    val phonePwdItem: View = root.findViewById<View>(R.id.phone_pwd_item)!!
    val emailPwdItem: View = root.findViewById<View>(R.id.email_pwd_item)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ModUserPwdBinding(view)
    }
}
