package com.code

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.databinding.LoginCodeBinding
import com.solrenix.film.main.R
import com.solvefen.DismissAction

/** The code entry as a dialog; closing it clears the code and hides the keyboard. */
class CodeInputDialog(context: Context) : Dialog(context) {
    private val binding = LoginCodeBinding.bind(LayoutInflater.from(context).inflate(R.layout.activity_login_code, null))

    fun getBinding(): LoginCodeBinding = binding

    init {
        setContentView(binding.root)
        setOnDismissListener(DismissAction(this, 2))
    }
}
