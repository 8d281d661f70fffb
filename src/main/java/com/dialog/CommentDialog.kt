/*
 * Shows a full-width dialog at the bottom of the screen. On submit, blank text brings a toast and
 * anything else goes to onSubmit; the dialog stays open in both cases, so callers close it with
 * close.
 */
package com.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.solrenix.film.main.R
import com.toast.ToastUtil

/** The comment input of the vod comment list; onSubmit gets the text as typed. */
open class CommentDialog(context: Context, private val onSubmit: (String) -> Unit) : Dialog(context) {
    val input: EditText

    init {
        setContentView(R.layout.dialog_comment_input)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        input = findViewById(R.id.input)!!
        findViewById<Button>(R.id.submit_button)!!.setOnClickListener {
            val content = input.text.toString()
            // Text of only whitespace counts as blank, but non-blank text is passed with its
            // spaces intact.
            if (content.isBlank()) {
                ToastUtil.showRes(context, R.string.common_comment_toast_review_content)
            } else {
                onSubmit(content)
            }
        }
    }

    fun open() {
        // Cleared before showing so every opening starts empty.
        input.setText("")
        show()
    }

    fun close() = dismiss()
}
