/*
 * Builds dialogs that record a result and register a DismissAction with a kind number. setChoices
 * fills the content with a message and one clickable row per choice, and each row stores its value
 * in result and dismisses. The subclasses differ only in their choices and starting result.
 * TextInputDialog instead inflates InputDialogBinding and registers its own DismissAction.
 */
package com.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnenor.InputDialogBinding
import com.solvefen.DismissAction

/** A dialog that hands [result] to [onResult] whenever it closes, whatever closed it. */
abstract class ResultOnDismissDialog(context: Context, kind: Int, @JvmField var onResult: (Any?) -> Any?) : Dialog(context) {
    /**
     * Stays null until a row is tapped, unless a subclass sets it first; closing by back or by an
     * outside touch leaves it unchanged.
     */
    @JvmField var result: Any? = null

    init {
        // Registered in init, so the listener is in place before the dialog is first shown.
        setOnDismissListener(DismissAction(this, kind))
    }

    /** Shows [message] with one choice for each of [choices]; a tap picks it and closes. */
    protected fun setChoices(message: CharSequence, choices: List<Pair<CharSequence, Any?>>) {
        // Each call replaces any earlier content.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = message })
        for ((label, value) in choices) {
            root.addView(TextView(context).apply {
                text = label
                setOnClickListener {
                    result = value
                    dismiss()
                }
            })
        }
        setContentView(root)
    }
}

class ResultDialog(context: Context, message: CharSequence, onResult: (Any?) -> Any?) : ResultOnDismissDialog(context, 4, onResult) {
    init {
        // The only choice stores true; closing without a tap leaves result null.
        setChoices(message, listOf<Pair<CharSequence, Any?>>("知道了" to true))
    }
}

class ConfirmDialog(context: Context, message: CharSequence, onResult: (Any?) -> Any?) : ResultOnDismissDialog(context, 6, onResult) {
    init {
        // Set to false first, so closing without a tap gives the same result as cancel.
        result = false
        setChoices(message, listOf<Pair<CharSequence, Any?>>("取消" to false, "确定" to true))
    }
}

class SelectDialog(context: Context, title: CharSequence, items: List<CharSequence>, onResult: (Any?) -> Any?) :
    ResultOnDismissDialog(context, 7, onResult) {
    init {
        // Each item's value is its index, so the third item gives 2.
        setChoices(title, items.mapIndexed { i, item -> item to i })
    }
}

class OptionDialog(context: Context, title: CharSequence, options: List<Pair<CharSequence, Any?>>, onResult: (Any?) -> Any?) :
    ResultOnDismissDialog(context, 8, onResult) {
    init {
        setChoices(title, options)
    }
}

/** A text input dialog; closing it hides the keyboard. */
open class TextInputDialog(context: Context, kind: Int = 3) : Dialog(context) {
    private val binding = InputDialogBinding.inflate(LayoutInflater.from(context))

    fun getBinding(): InputDialogBinding = binding

    init {
        // The default kind is 3; EditDialog passes 5.
        setContentView(binding.root)
        setOnDismissListener(DismissAction(this, kind))
    }
}

/** The editing form of [TextInputDialog]. */
class EditDialog(context: Context) : TextInputDialog(context, 5)
