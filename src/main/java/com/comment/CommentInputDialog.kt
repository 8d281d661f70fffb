package com.comment

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrolor.ClickHandler
import com.jalnenor.InputDialogBinding
import com.search.listeners.InputTextWatcher

/**
 * The comment/reply input of a thread post, an article or a video review: submit (ClickHandler submitCase) hands
 * the text with the dialog's ids to onSubmit; InputTextWatcher 3 enables submit while there is text.
 */
open class CommentInputDialog(
    context: Context,
    val targetId: String,
    val parentId: String,
    val replyTo: String,
    val onSubmit: (String, String, String, String) -> Unit,
    submitCase: Int,
) : Dialog(context) {
    val binding = InputDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.input.addTextChangedListener(InputTextWatcher(binding, 3))
        binding.submitButton.setOnClickListener { ClickHandler(binding, this, submitCase).invoke(it) }
    }
}
