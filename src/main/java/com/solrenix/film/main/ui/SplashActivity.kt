package com.solrenix.film.main.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solrenix.film.main.R

class SplashActivity : AppCompatActivity() {
    val loadingDialog: Dialog by lazy { Dialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    fun showMessage(message: String) {
        findViewById<TextView>(R.id.splash_message)!!.text = message
    }
}
