/*
 * Finds the register page's seven views under root when built: the title bar, the phone, password
 * and code inputs, the send-code and submit buttons, and the agreement text. A missing id fails
 * construction with a NullPointerException.
 */
package com.jalnenor

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.main.R

class RegBinding(private val root: View) : ViewBinding {
    val toolbar: CenteredTitleBar = root.findViewById<CenteredTitleBar>(R.id.toolbar)!!
    val phoneInput: EditText = root.findViewById<EditText>(R.id.phone_input)!!
    val passwordInput: EditText = root.findViewById<EditText>(R.id.password_input)!!
    val codeInput: EditText = root.findViewById<EditText>(R.id.code_input)!!
    val sendCodeButton: TextView = root.findViewById<TextView>(R.id.send_code_button)!!
    val submitButton: TextView = root.findViewById<TextView>(R.id.submit_button)!!
    val agreementText: TextView = root.findViewById<TextView>(R.id.agreement_text)!!

    /**
     * Returns the same view that bind was given.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = RegBinding(view)
    }
}
