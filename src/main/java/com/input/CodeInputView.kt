/*
 * Limits input to six digits shown masked. It tells inputListener when the code reaches six
 * characters and when it drops below six again. complete holds the last state, so each change is
 * reported once.
 */
package com.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/** A 6-digit code field: tells its listener when editing starts and when the code is complete. */
class CodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    var inputListener: InputListener? = null
        set(value) {
            field = value
            complete = false
            value?.onInputStarted()
        }
    private var complete = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        doAfterTextChanged {
            val done = it?.length == LENGTH
            // Example: typing the sixth digit reports finished once. Deleting a digit then reports
            // started, and typing it back reports finished again.
            if (done && !complete) inputListener?.onInputFinished(it.toString())
            if (!done && complete) inputListener?.onInputStarted()
            complete = done
        }
    }

    companion object {
        const val LENGTH = 6
    }
}
