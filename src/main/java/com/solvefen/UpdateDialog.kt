package com.solvefen

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

/** The update prompt: a centred card over the activity that offered the update. */
class UpdateDialog(private val activity: Activity) : Dialog(activity) {
    /** Window setup; safe to call again once the content is set. */
    fun init() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun hostActivity(): Activity = activity
}
