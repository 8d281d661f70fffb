package com.loading

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.solrenix.film.main.R

class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show(text: String) {
        findViewById<TextView>(R.id.loading_text)!!.text = text
        if (!isShowing) show()
    }
}

/** A screen's loading dialog, made on first use: a text shows it with that text, null hides it. */
class ScreenLoading(private val context: () -> Context) {
    private var dialog: LoadingDialog? = null

    fun set(text: String?) {
        if (text == null) {
            dialog?.dismiss()
            return
        }
        (dialog ?: LoadingDialog(context()).also { dialog = it }).show(text)
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
    }
}
