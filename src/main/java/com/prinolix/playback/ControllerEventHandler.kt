package com.prinolix.playback

import androidx.appcompat.app.AlertDialog
import com.listeners.ControllerEventSink
import com.listeners.PlayerHost
import com.solrenix.film.video.ui.detail.VodDetailActivity

/** What the detail player's overlays report to: the detail screen. */
class ControllerEventHandler(@JvmField val activity: VodDetailActivity) : ControllerEventSink, PlayerHost {
    /** The bitrate button: the current episode's qualities, one picked plays its url. */
    fun onPanelState(showPanels: Boolean, zoomed: Boolean) {
        val urls = activity.viewModel.playUrls
        if (urls.isEmpty()) return
        AlertDialog.Builder(activity).setTitle("清晰度")
            .setItems(urls.map { it.name }.toTypedArray()) { _, which -> activity.viewModel.playUrl(urls[which]) }
            .show()
    }
}
