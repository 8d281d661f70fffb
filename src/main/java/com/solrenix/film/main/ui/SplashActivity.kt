/*
 * A launch screen that sets the splash layout and starts splashRouteCheck in a coroutine bound to
 * its lifecycle. showMessage lets callers write text into the splash message view.
 */
package com.solrenix.film.main.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.Melvetro.splashRouteCheck
import com.solrenix.film.main.R
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    val loadingDialog: Dialog by lazy { Dialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        lifecycleScope.launch { splashRouteCheck(this@SplashActivity) }
    }

    fun showMessage(message: String) {
        findViewById<TextView>(R.id.splash_message)!!.text = message
    }
}
