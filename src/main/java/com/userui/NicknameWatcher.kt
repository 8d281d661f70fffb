package com.userui

import android.text.Editable
import android.text.TextWatcher
import com.solrenix.film.user.ui.NicknameActivity

// Save is enabled once the nickname differs from the one the screen started with.
class NicknameWatcher(private val activity: NicknameActivity, private val original: String) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.binding.saveButton.isEnabled = s.toString().trim() != original
    }
}
