package com.review

import android.content.Context
import com.comment.CommentInputDialog

/** The comment/reply input of a video review (submit: ClickHandler 28). */
class ReviewInputDialog(
    context: Context,
    targetId: String,
    parentId: String,
    replyTo: String,
    onSubmit: (String, String, String, String) -> Unit,
) : CommentInputDialog(context, targetId, parentId, replyTo, onSubmit, 28)
