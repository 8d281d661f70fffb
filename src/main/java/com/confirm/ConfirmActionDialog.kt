/*
 * Builds its layout in code: a vertical column with the message above a right-aligned confirm
 * text. The tap is handed to ActivityClickListener together with this dialog.
 */
package com.confirm

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ixleza.ActivityClickListener

/** A message with a confirm button: confirming runs [onConfirm], if set, then closes the dialog. */
class ConfirmActionDialog(context: Context, message: CharSequence) : Dialog(context) {
    @JvmField
    var onConfirm: (() -> Any?)? = null

    init {
        // Converts 16dp to pixels: at density 2 this gives 32 px, used around the column and above
        // the confirm text.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        root.addView(TextView(context).apply { text = message })
        root.addView(TextView(context).apply {
            text = "确定"
            gravity = Gravity.END
            setPadding(0, pad, 0, 0)
            setOnClickListener(ActivityClickListener(this@ConfirmActionDialog, 19))
        })
        setContentView(root)
    }
}
