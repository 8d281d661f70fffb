package com.videobinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.solrenix.film.main.R

/** The review input's name for the binding of dialog_comment_input. */
typealias CommentDialogBinding = com.jalnenor.InputDialogBinding

/** Binding of dialog_danmaku_input: the danmaku text and the send icon. */
class DanmakuInputBinding(val root: View) {
    @JvmField val input: EditText = root.findViewById(R.id.input)!!
    @JvmField val sendButton: ImageView = root.findViewById(R.id.send_button)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DanmakuInputBinding(inflater.inflate(R.layout.dialog_danmaku_input, null))
    }
}
