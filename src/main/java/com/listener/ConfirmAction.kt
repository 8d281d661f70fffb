/*
 * Dismisses the dialog, then opens the system app-details settings screen for this package. The
 * context comes from the owner when it is a Fragment, otherwise the owner itself is used as the
 * Context.
 */
package com.listener

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** The rationale dialog's confirm: opens this app's settings, where the denied permissions are granted. */
class ConfirmAction(private val owner: Any, private val denied: ArrayList<String>, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val context = (owner as? Fragment)?.requireContext() ?: owner as Context
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        // Android needs a new task flag to start an activity from a context that is not an
        // Activity.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
