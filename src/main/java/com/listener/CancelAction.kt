package com.listener

import android.content.DialogInterface

/** A dialog's cancel button: closes it. */
class CancelAction(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
