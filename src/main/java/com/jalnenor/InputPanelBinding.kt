package com.jalnenor

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.solrenix.film.main.R

/** Binding of a send panel: its send button is enabled only for text (InputTextWatcher kind 2). */
class InputPanelBinding(val root: View) {
    @JvmField val sendButton: AppCompatButton = root.findViewById(R.id.send_button)!!
}
