/*
 * Wraps an AlertDialog.Builder whose message is fixed at construction. The setters return this
 * wrapper for chaining, and build creates the dialog without showing it.
 */
package com.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogBuilder(context: Context, message: String) {
    private val builder = AlertDialog.Builder(context).setMessage(message)

    fun setPositive(text: String, listener: DialogInterface.OnClickListener?) = apply {
        builder.setPositiveButton(text, listener)
    }

    fun setNegative(text: String, listener: DialogInterface.OnClickListener?) = apply {
        builder.setNegativeButton(text, listener)
    }

    fun build(): Dialog = builder.create()
}
