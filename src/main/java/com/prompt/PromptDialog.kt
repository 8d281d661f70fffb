package com.prompt

import android.app.Dialog
import android.content.Context
import com.databinding.PromptBinding
import com.solvefen.DismissAction

/** Asks for a line of text; on closing, [onResult] hears whether it was confirmed. */
class PromptDialog(context: Context, message: CharSequence, @JvmField var onResult: (Boolean) -> Any?) : Dialog(context) {
    @JvmField var result = false

    @JvmField val binding: Lazy<PromptBinding> = lazy { PromptBinding(context) }

    init {
        binding.value.message.text = message
        binding.value.confirm.setOnClickListener {
            result = true
            dismiss()
        }
        setContentView(binding.value.root)
        setOnDismissListener(DismissAction(this, 1))
    }
}
