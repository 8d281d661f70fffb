package com.loading

import android.app.Activity
import com.task.Task

/** Shows a loading dialog with text until the request task has ended. */
fun Task.showLoading(activity: Activity, text: String) {
    val dialog = LoadingDialog(activity)
    dialog.show(text)
    callbacks.add { if (dialog.isShowing) dialog.dismiss() }
}

object LoadingHelper {
    @JvmStatic
    fun withLoading(task: Task, activity: Activity, text: String) = task.showLoading(activity, text)
}
