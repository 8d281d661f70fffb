/*
 * The dialog is built eagerly in init: the lazy binding is forced at once, so the layout is set as
 * content before the dialog is shown. The window sits at the bottom at full width. The text field
 * gets a watcher over the same root, and send-button clicks go to a ClickHandler holding this
 * dialog.
 */
package com.playback

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrolor.ClickHandler
import com.jalnenor.InputPanelBinding
import com.search.listeners.InputTextWatcher
import com.videobinding.DanmakuInputBinding

/** The danmaku input over the player; cancelled stays true unless a text was sent (to onSend). */
class DanmakuInputDialog(context: Context, val onSend: (String) -> Unit) : Dialog(context) {
    val bindingLazy: Lazy<DanmakuInputBinding> = lazy { DanmakuInputBinding.inflate(LayoutInflater.from(context)) }
    var cancelled = true

    init {
        // Reading value here inflates the view during construction; any later read of bindingLazy
        // returns this same instance.
        val binding = bindingLazy.value
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.input.addTextChangedListener(InputTextWatcher(InputPanelBinding(binding.root), 2))
        binding.sendButton.setOnClickListener { ClickHandler(this, binding.sendButton, 29).invoke(it) }
    }
}
