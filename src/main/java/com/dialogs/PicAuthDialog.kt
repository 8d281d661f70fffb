/*
 * Wraps an AlertDialog around a numeric password field. The confirm button is rewired after show:
 * input of the wrong length brings a toast and keeps the dialog open, while a six-character code
 * closes it and goes to onCode.
 */
package com.dialogs

import android.app.Activity
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.toast.ToastUtil

/** Asks for the 6-digit security code and hands it to onCode. */
class PicAuthDialog(private val activity: Activity, private val onCode: (String) -> Any?) {
    val input = EditText(activity).apply {
        hint = "请输入安全码"
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Caps both typing and setText at six characters.
        filters = arrayOf(InputFilter.LengthFilter(6))
    }
    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle("安全码验证")
        .setView(input)
        .setPositiveButton("确定", null)
        .setNegativeButton("取消", null)
        .create()

    /** Opens with the given text prefilled. */
    fun open(code: String) {
        input.setText(code)
        dialog.show()
        // AlertDialog's buttons exist only after show. Their default handler dismisses, so
        // replacing it here is what keeps the dialog open on bad input.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Trimmed before the check, so "12345 " counts as five characters and is rejected.
            val text = input.text.toString().trim()
            if (text.length != 6) {
                ToastUtil.show(activity, "请输入6位安全码")
                return@setOnClickListener
            }
            dialog.dismiss()
            onCode(text)
        }
    }
}
