package com.jalnenor

import android.view.View
import android.widget.ImageView
import com.solrenix.film.main.R

/** Binding of the danmaku input panel: its send button is enabled only for text (InputTextWatcher kind 2). */
class InputPanelBinding(val root: View) {
    @JvmField val sendButton: ImageView = root.findViewById(R.id.send_button)!!
}
