package com.solrenix.film.video.ui.detail

import android.view.View
import androidx.activity.viewModels
import com.c.ui.arch.XuArchActivity
import com.player.PlayerPrefs
import com.playback.SourcePopup
import com.playback.SpeedPanel
import com.playback.SpeedPopup
import com.prinolix.playback.ControllerEventHandler
import com.prinolix.playback.SourceListPopup
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodPlaySourcesItem
import com.solrenix.film.video.data.VodSpeed
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView
import com.prinolix.playback.VodDetailFragment
import com.prinolix.playback.VodDetailViewModel
import com.solrenix.film.video.R
import com.solrenix.film.video.widget.component.XuAdStartView
import com.solrenix.film.video.widget.component.XuVodCompleteView
import com.solrenix.film.video.widget.component.XuVodLoadingView
import com.solrenix.film.video.widget.component.XuVodPrepareView
import com.solrenix.film.video.widget.controller.VodStandardController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** 点播详情: the player on top, the film's sources and episodes from VodDetailViewModel. */
class VodDetailActivity : XuArchActivity(R.layout.activity_vod_detail) {
    val viewModel by viewModels<VodDetailViewModel>()
    lateinit var mVideoView: VideoView
    lateinit var controller: VodStandardController
    lateinit var adStartView: XuAdStartView
    lateinit var controlBar: XuVodControlSbBitrateView
    var barrageEnabled = true
    @JvmField var player: VideoView? = null
    val sourceListPopup by lazy { SourceListPopup(this) { viewModel.changeSource(it as VodPlaySourcesItem) } }
    @JvmField val sourcePopupLazy = lazy { SourcePopup(this) }
    @JvmField val speedPopupLazy = lazy { SpeedPopup(this, ::applySpeed) }
    @JvmField val speedPanelLazy = lazy { SpeedPanel(this, ::applySpeed) }

    override fun onInitView() {
        viewModel.vodId = intent.getStringExtra("vodId").orEmpty()
        mVideoView = findViewById<VideoView>(R.id.video_view)!!
        viewModel.player = mVideoView
        player = mVideoView
        controlBar = XuVodControlSbBitrateView(this).apply { host = ControllerEventHandler(this@VodDetailActivity) }
        adStartView = XuAdStartView(this).apply { eventSink = ControllerEventHandler(this@VodDetailActivity) }
        controller = VodStandardController(this).apply {
            addControlComponent(XuVodPrepareView(context), XuVodLoadingView(context), XuVodCompleteView(context), adStartView, controlBar)
        }
        mVideoView.setVideoController(controller)
        mVideoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PREPARED) mVideoView.speed = PlayerPrefs.speed
            }
        })
        viewModel.playData.observe(this) { url ->
            mVideoView.release()
            mVideoView.setUrl(url)
            mVideoView.start()
        }
        if (supportFragmentManager.findFragmentById(R.id.detail_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.detail_container, VodDetailFragment()).commitNow()
        }
        viewModel.retrySignal.observe(this) {
            SourceListPopup(this) { viewModel.selectEpisode(it as VodEpisodeItem) }.show(window.decorView, viewModel.episodes())
        }
        viewModel.load()
    }

    fun getPlaybackState() = viewModel

    fun playback() = viewModel

    /** The danmaku cid of the playing episode, set by ActionRunner kind 5; pending until it comes. */
    var currentCid = ""
    var cidPending = false

    /** The source choice; the sheet serves both fullscreen (side) and portrait. */
    fun showSource(side: Boolean) = sourceListPopup.show(window.decorView, viewModel.playSources)

    fun applySpeed(speed: VodSpeed) {
        PlayerPrefs.speed = speed.speed
        mVideoView.speed = speed.speed
    }

    /** Plays the current episode again from a fresh url. */
    fun retryPlay() {
        viewModel.episodes().getOrNull(viewModel.episodeIndex - 1)?.let { viewModel.selectEpisode(it) }
    }

    fun onAdEnd() {
        mVideoView.resume()
    }

    fun barrageView(): View = findViewById<View>(R.id.barrage_view)!!

    fun setBarrageEnabled(enabled: Boolean, save: Boolean) {
        barrageEnabled = enabled
        barrageView().visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setBarrageVisible(visible: Boolean, save: Boolean) = setBarrageEnabled(visible, save)

    override fun onResume() {
        super.onResume()
        mVideoView.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.player = null
        mVideoView.release()
    }

    override fun onBackPressed() {
        if (!mVideoView.onBackPressed()) super.onBackPressed()
    }

    companion object {
        const val ACTIVITY_ID = 0
        const val classState = 0
    }
}
