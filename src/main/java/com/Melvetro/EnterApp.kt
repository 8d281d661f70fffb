package com.Melvetro

import android.content.Intent
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SplashActivity

/** Leaves the splash for the home screen, handing on the deep link it was started with. */
fun enterApp(activity: SplashActivity) {
    val intent = Intent(activity, MainActivity::class.java)
    activity.intent.getStringExtra("url")?.let { intent.putExtra("url", it) }
    activity.startActivity(intent)
    activity.finish()
}
