/*
 * Shows a tabbed screen drawn under a transparent status bar coloured from TelemetryConfig, with a
 * toolbar back button, and registers all three tabs with trackView.
 */
package com.solrenix.film.user.ui

import android.graphics.Color
import android.view.Window
import com.jalnenor.TgBinding
import com.bindhelper.ViewBindingHelper
import com.c.ui.arch.XuArchActivity
import com.solrenix.film.user.R
import com.util.WindowUtils as StatusBarUtil
import com.lanberio.TelemetryConfig
import com.tracking.trackView

class TgActivity : XuArchActivity(R.layout.activity_tg) {
    private val binding: TgBinding by lazy {
        ViewBindingHelper.bind(this, "contentView()", TgBinding::class.java)
    }

    public override fun initViews() {
        StatusBarUtil.lifecycleHelper(this)
            .apply {
                (this.window as Window).apply {
                    // The window from lifecycleHelper gets status bar flags and a transparent
                    // status bar colour, and then light status bar mode is switched off.
                    StatusBarUtil.setStatusBarFlags(this, true)
                    statusBarColor = Color.TRANSPARENT
                }
                setLightStatusBar(false)
            }
        StatusBarUtil.statusBarBuilder(this).apply {
            color = TelemetryConfig.statusBarColor
            fitsSystemWindows = false
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // All three tabs are tracked under the same name from TelemetryConfig.trackingName().
        trackView(binding.tabOne, TelemetryConfig.trackingName())
        trackView(binding.tabTwo, TelemetryConfig.trackingName())
        trackView(binding.tabThree, TelemetryConfig.trackingName())
    }
}
