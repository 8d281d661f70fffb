package com.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** "Set a security code first": the button runs onAction (opens the security code setting). */
class SecurityTipDialog(context: Context, message: String, private val onAction: () -> Any?) {
    private val dialog = AlertDialog.Builder(context)
        .setTitle("温馨提示")
        .setMessage(message)
        .setPositiveButton("去设置") { _, _ -> onAction() }
        .setNegativeButton("取消", null)
        .create()

    fun show() = dialog.show()
}
