/*
 * Plays a downloaded episode. onInitView copies the vodId and episodeId extras into
 * VodPlayerViewModel and builds the player's controller from PlayerComponentFactory parts. It then
 * restarts the VideoView each time the view model posts a play URL. loadDownloadEpisodes is
 * launched in the lifecycle scope, and a login tip coroutine is launched only for logged-out
 * users. The lifecycle callbacks share the one videoView: onPause saves its position to
 * PlayHistory and pauses it, onResume resumes it, and onDestroy releases it.
 */
package com.solrenix.film.video.ui.detail

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.c.ui.arch.XuArchActivity
import com.history.PlayHistory
import com.lanberio.UserInfo
import com.player.PlayerPrefs
import com.playback.SpeedPanel
import com.prinolix.playback.ClickHandler
import com.prinolix.playback.LoginTipCoroutine
import com.prinolix.playback.PlayerComponentFactory
import com.prinolix.playback.VodPlayerViewModel
import com.prinolix.playback.loadDownloadEpisodes
import com.solrenix.film.video.R
import com.solrenix.film.video.widget.component.XuVodControlView
import com.solrenix.film.video.widget.component.XuVodTipView
import com.solrenix.film.video.widget.controller.VodStandardController
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/** 本地播放: plays a film's downloaded episodes. */
class VodPlayerActivity : XuArchActivity(R.layout.activity_vod_player) {
    val viewModel by viewModels<VodPlayerViewModel>()
    /**
     * Null until onInitView sets it, so the lifecycle callbacks use ?. and do nothing before then.
     */
    var videoView: VideoView? = null
    lateinit var tipView: XuVodTipView
    lateinit var controlView: XuVodControlView

    fun tipHost() = tipView

    override fun onInitView() {
        viewModel.vodId = intent.getStringExtra("vodId").orEmpty()
        viewModel.episodeId = intent.getStringExtra("episodeId").orEmpty()
        val player = findViewById<VideoView>(R.id.video_view)!!
        videoView = player
        // The same tip instance is later added to the controller, so tipHost hands out the view
        // that is actually shown.
        tipView = component(5) as XuVodTipView
        controlView = XuVodControlView(this)
        // The speed panel stores the pick (ActionHandler 11); the player takes it up as it closes.
        controlView.speedButton.setOnClickListener {
            (component(9) as SpeedPanel).apply { setOnDismissListener { ClickHandler(this@VodPlayerActivity, controlView, 2).invoke(PlayerPrefs.speed) } }.show()
        }
        player.setVideoController((component(11) as VodStandardController).apply {
            addControlComponent(component(3) as IControlComponent, component(1) as IControlComponent, component(4) as IControlComponent, tipView, controlView)
        })
        viewModel.errorEvent.observe(this) { component(8) }
        // Each new URL first releases the previous playback, then seeks to viewModel.playPosition
        // and applies the saved speed before starting.
        viewModel.playUrl.observe(this) { url ->
            player.release()
            player.setUrl(url)
            player.skipPositionWhenPlay(viewModel.playPosition.toInt())
            player.speed = PlayerPrefs.speed
            player.start()
        }
        lifecycleScope.launch { loadDownloadEpisodes() }
        if (!UserInfo.isLoggedIn()) {
            // Runs only when UserInfo reports no login; the value is passed inside a mutable
            // Ref.LongRef rather than as a plain Long.
            lifecycleScope.launch { LoginTipCoroutine(Ref.LongRef().apply { element = 10_000L }, this@VodPlayerActivity) }
        }
    }

    /**
     * Each call creates a new PlayerComponentFactory and invokes it at once; the speed button
     * calls component(9) again on every tap.
     */
    private fun component(kind: Int) = PlayerComponentFactory(this, kind)()

    override fun onPause() {
        super.onPause()
        videoView?.let {
            // The position is saved before pausing, under the episode id taken from the intent.
            PlayHistory.save(viewModel.episodeId, it.currentPosition)
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }
}
