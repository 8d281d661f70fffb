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
