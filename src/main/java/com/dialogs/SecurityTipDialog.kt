package com.dialogs

import android.content.Context
import android.view.View
import com.dialog.SecurityPhoneDialog

/** "Set a security code first": a SecurityPhoneDialog with this message; its button runs onAction if given. */
class SecurityTipDialog(context: Context, message: String, private val onAction: (() -> Any?)? = null) :
    SecurityPhoneDialog(context) {
    init {
        content = message
    }

    override fun onButton(view: View) {
        val action = onAction ?: return super.onButton(view)
        dismiss()
        action()
    }
}
