/*
 * Returns an AlertDialog builder holding message; a null context throws at the !!.
 */
package com.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogHelper {
    @JvmStatic
    fun createConfirmDialog(context: Context?, message: String): AlertDialog.Builder =
        AlertDialog.Builder(context!!).setMessage(message)
}
