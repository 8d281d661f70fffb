/*
 * Edit text for codes whose maximumLength also installs a length filter, so typing stops at that
 * count.
 */
package com.c.lib.separatededittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

// A code input: reports every change, and the text once it reaches maximumLength characters.
class SeparatedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    /**
     * The initial 6 skips the setter, so no length filter exists until maximumLength is assigned.
     */
    var maximumLength = 6
        set(value) {
            field = value
            // Replaces all filters, including any set from XML.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    interface TextChangedListener {
        fun textChanged(changeText: CharSequence?)
        fun textCompleted(text: CharSequence?)
    }

    fun setTextChangedListener(listener: TextChangedListener) {
        // Each call adds another watcher rather than replacing the last one.
        doAfterTextChanged {
            listener.textChanged(it)
            // Fires on every change at or over the limit, not just once.
            if ((it?.length ?: 0) >= maximumLength) listener.textCompleted(it)
        }
    }
}
