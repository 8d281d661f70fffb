package com.solrenix.film.main.ui

import android.view.View
import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.lanberio.TelemetryConfig
import com.solrenix.film.main.R
import com.tracking.trackView
import com.util.AppVersion

/** About (route `about`): the app's name and version, and the official site / customer service link. */
class AboutActivity : XuArchActivity(R.layout.activity_about) {
    override fun initViews() {
        findViewById<TextView>(R.id.txt_version)!!.text = "版本 " + AppVersion.getVersionName(this)
        trackView(findViewById<View>(R.id.txt_link)!!, TelemetryConfig.groupLink)
    }
}
