package com.review

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrolor.ClickHandler
import com.videobinding.CommentDialogBinding

/** The comment/reply input of a video review: submit hands the text with the dialog's ids to onSubmit. */
class ReviewInputDialog(
    context: Context,
    val targetId: String,
    val parentId: String,
    val replyTo: String,
    val onSubmit: (String, String, String, String) -> Unit,
) : Dialog(context) {
    val binding = CommentDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.submitButton.setOnClickListener { ClickHandler(binding, this, 28).invoke(it) }
    }
}
