/*
 * Inflates dialog_comment_input with no parent, so the root's layout_ attributes are not applied,
 * and finds the input and the submit button at once.
 */
package com.jalnenor

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.solrenix.film.main.R

/** Binding of dialog_comment_input: the text and its submit button. */
class InputDialogBinding(val root: View) {
    @JvmField val input: EditText = root.findViewById(R.id.input)!!
    @JvmField val submitButton: Button = root.findViewById(R.id.submit_button)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = InputDialogBinding(inflater.inflate(R.layout.dialog_comment_input, null))
    }
}
