package com.databinding

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** The prompt dialog's views: a message, a text input and the confirm button. */
class PromptBinding(context: Context) {
    @JvmField val message = TextView(context)
    @JvmField val input = EditText(context)
    @JvmField val confirm = Button(context).apply { text = "确定" }
    @JvmField val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(message)
        addView(input)
        addView(confirm)
    }
}
