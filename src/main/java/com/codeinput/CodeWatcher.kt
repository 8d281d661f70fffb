package com.codeinput

import androidx.fragment.app.FragmentActivity
import com.c.lib.separatededittext.SeparatedEditText
import com.userui.accountApi
import com.userui.call
import com.userui.signIn

// A complete code signs in with the "type" ("phone"/"email") and "target" the screen was opened with.
class CodeWatcher(private val activity: FragmentActivity, private val kind: Int) : SeparatedEditText.TextChangedListener {
    override fun textChanged(changeText: CharSequence?) {}

    override fun textCompleted(text: CharSequence?) {
        val type = activity.intent.getStringExtra("type").orEmpty()
        val target = activity.intent.getStringExtra("target").orEmpty()
        activity.call(accountApi().codeLogin(type, target, text.toString())) { activity.signIn(it) }
    }
}
