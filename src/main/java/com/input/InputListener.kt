package com.input

/** Listener of a code input: editing started, or all digits entered. */
interface InputListener {
    fun onInputStarted()

    fun onInputFinished(text: CharSequence)
}
