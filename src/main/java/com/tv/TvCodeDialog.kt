/*
 * Builds its content in code: a code input above a connect button in a vertical layout padded by
 * 32 px. The button's clicks go to ClickHandler with 18, along with this dialog and the button.
 */
package com.tv

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import com.base.bk.BKButton
import com.prinolix.playback.ClickHandler

/** Asks for the TV's 联播码; a given code goes to onConfirm, cancelled stays true otherwise. */
class TvCodeDialog(context: Context, val onConfirm: (String) -> Unit) : Dialog(context) {
    class Binding(context: Context) {
        @JvmField val input = EditText(context).apply { hint = "请输入TV联播码" }
        @JvmField val confirm = BKButton(context).apply { text = "连接" }
        @JvmField val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(confirm)
        }
    }

    /**
     * Lazy, yet init reads it at once, so the views exist as soon as the dialog is constructed.
     */
    val binding: Lazy<Binding> = lazy { Binding(context) }
    var cancelled = true

    init {
        setTitle("TV联播")
        setContentView(binding.value.root)
        binding.value.confirm.setOnClickListener { ClickHandler(this, binding.value.confirm, 18).invoke(it) }
    }
}
