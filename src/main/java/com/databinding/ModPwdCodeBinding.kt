/*
 * One binding serves both reset-by-code layouts, and the two typealiases let each screen use its
 * own name for the same class.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

/** The reset-by-code form of ModPwdPhoneActivity and ModPwdEmailActivity; the target is the phone or the email input. */
class ModPwdCodeBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val codeInput: EditText = root.findViewById<EditText>(R.id.code_input)!!
    /**
     * Tries phone_input first and falls back to email_input, so a layout that has both binds the
     * phone field; a layout with neither throws through !!.
     */
    val targetInput: EditText = (root.findViewById(R.id.phone_input) ?: root.findViewById<EditText>(R.id.email_input))!!
    /**
     * phoneInput and emailInput both return targetInput, so each screen can read the name it
     * expects, whichever id was found.
     */
    val phoneInput get() = targetInput
    val emailInput get() = targetInput
    val passwordInput: EditText = root.findViewById<EditText>(R.id.password_input)!!
    val sendCodeButton: TextView = root.findViewById<TextView>(R.id.send_code_button)!!
    val submitButton: TextView = root.findViewById<TextView>(R.id.submit_button)!!
    val forgotButton: TextView = root.findViewById<TextView>(R.id.forgot_button)!!
    val hintView: TextView = root.findViewById<TextView>(R.id.hint_view)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ModPwdCodeBinding(view)
    }
}

typealias ModPwdPhoneBinding = ModPwdCodeBinding

typealias ModPwdEmailBinding = ModPwdCodeBinding
