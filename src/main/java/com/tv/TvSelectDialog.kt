package com.tv

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.toast.ToastUtil

/** Asks for the TV's 联播码 and hands it to onConnect. */
class TvSelectDialog(private val context: Context, private val onConnect: (String) -> Unit) {
    fun show() {
        val input = EditText(context).apply { hint = "请输入TV联播码" }
        AlertDialog.Builder(context).setTitle("TV联播").setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("连接") { _, _ ->
                val code = input.text.toString().trim()
                if (code.isEmpty()) ToastUtil.show(context, "请输入TV联播码") else onConnect(code)
            }.show()
    }
}
