/*
 * Static entry that builds a DialogBuilder from a context and message.
 */
package com.ui

import android.content.Context
import com.dialog.DialogBuilder

object DialogFactory {
    @JvmStatic
    fun create(context: Context, message: String) = DialogBuilder(context, message)
}
