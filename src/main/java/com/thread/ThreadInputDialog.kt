package com.thread

import android.content.Context
import com.comment.CommentInputDialog

/** The comment/reply input of a thread post or an article (submit: ClickHandler 19). */
class ThreadInputDialog(
    context: Context,
    targetId: String,
    parentId: String,
    replyTo: String,
    onSubmit: (String, String, String, String) -> Unit,
) : CommentInputDialog(context, targetId, parentId, replyTo, onSubmit, 19)
