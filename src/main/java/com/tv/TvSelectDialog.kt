package com.tv

import android.content.Context

/** Asks for the TV's 联播码 and hands it to onConnect. */
class TvSelectDialog(private val context: Context, private val onConnect: (String) -> Unit) {
    fun show() = TvCodeDialog(context, onConnect).show()
}
