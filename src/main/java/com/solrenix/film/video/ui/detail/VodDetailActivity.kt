package com.solrenix.film.video.ui.detail

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.c.ui.arch.XuArchActivity
import com.player.PlayerPrefs
import com.playback.SourcePopup
import com.playback.SpeedPanel
import com.playback.SpeedPopup
import com.databinding.BarrageBinding
import com.prinolix.playback.ClickHandler
import com.prinolix.playback.ControllerEventHandler
import com.prinolix.playback.DetailComponentFactory
import com.prinolix.playback.EpisodeDialogHolder
import com.prinolix.playback.SourceListPopup
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodSpeed
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView
import com.prinolix.playback.VodDetailFragment
import com.prinolix.playback.VodDetailViewModel
import com.prinolix.playback.resumePlaybackDelay
import com.solrenix.film.video.R
import com.solrenix.film.video.widget.component.XuAdStartView
import com.solrenix.film.video.widget.controller.VodStandardController
import com.toast.ToastUtil
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.controller.IControlComponent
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
    val sourceListPopup by lazy { component(6) as SourceListPopup }
    @JvmField val sourcePopupLazy = lazy { SourcePopup(this) }
    @JvmField val speedPopupLazy = lazy { SpeedPopup(this, ::applySpeed) }
    @JvmField val speedPanelLazy = lazy { SpeedPanel(this, ::applySpeed) }
    val episodePopup by lazy { EpisodeDialogHolder(window.decorView) { viewModel.selectEpisode(it as VodEpisodeItem) } }

    override fun onInitView() {
        viewModel.vodId = intent.getStringExtra("vodId").orEmpty()
        mVideoView = findViewById<VideoView>(R.id.video_view)!!
        viewModel.player = mVideoView
        player = mVideoView
        controlBar = (component(1) as XuVodControlSbBitrateView).apply { host = ControllerEventHandler(this@VodDetailActivity) }
        adStartView = XuAdStartView(this).apply { eventSink = ControllerEventHandler(this@VodDetailActivity) }
        controller = (component(10) as VodStandardController).apply {
            addControlComponent(component(22) as IControlComponent, component(19) as IControlComponent, component(24) as IControlComponent, adStartView, controlBar)
        }
        mVideoView.setVideoController(controller)
        mVideoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PREPARED) {
                    mVideoView.speed = PlayerPrefs.speed
                    viewModel.logPlay()
                }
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
            episodePopup.show(window.decorView, viewModel.episodes())
        }
        component(11) // the screen watcher: pauses when the screen goes off, resumes after unlocking
        barrage.barrageToggle.isSelected = barrageEnabled
        barrage.barrageToggle.setOnClickListener { ClickHandler(barrage, this, 0).invoke(it) }
        viewModel.load()
    }

    private fun component(kind: Int) = DetailComponentFactory(this, kind)()

    /** Back on the unlocked screen: playback goes on a second later. */
    fun onScreenActive() {
        lifecycleScope.launch { resumePlaybackDelay() }
    }

    /** No other source to switch to. */
    fun onSourcesExhausted(fullScreen: Boolean) = ToastUtil.show(this, "暂无其他线路可切换")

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

    private val barrage by lazy { BarrageBinding(findViewById<View>(R.id.barrage_toggle)!!, barrageView()) }

    fun barrageBinding() = barrage

    /** Records the danmaku switch; the caller shows or hides the layer (with its animation). */
    fun setBarrageEnabled(enabled: Boolean, save: Boolean) {
        barrageEnabled = enabled
        barrage.barrageToggle.isSelected = enabled
    }

    fun setBarrageVisible(visible: Boolean, save: Boolean) {
        setBarrageEnabled(visible, save)
        barrageView().visibility = if (visible) View.VISIBLE else View.GONE
    }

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

    class PanelCallback(@JvmField val activity: VodDetailActivity)

    class ConfirmCallback(@JvmField val activity: VodDetailActivity)

    class CancelCallback(@JvmField val activity: VodDetailActivity)

    class SelectionCallback(@JvmField val activity: VodDetailActivity)

    companion object {
        const val ACTIVITY_ID = 0
        const val classState = 0
    }
}
