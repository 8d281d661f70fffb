package com.solrenix.film.video.ui.detail

import android.content.pm.ActivityInfo
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.c.ui.arch.XuArchActivity
import com.lanberio.ActionHandler
import com.lanberio.UserInfo
import com.network.ApiClient
import com.player.PlayerPrefs
import com.playback.DanmakuInputDialog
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
import com.solrenix.film.video.widget.component.XuVodControlSbBitrateView
import com.prinolix.playback.VodDetailFragment
import com.prinolix.playback.VodDetailViewModel
import com.prinolix.playback.resumePlaybackDelay
import com.request.subscribe
import com.solrenix.film.video.R
import com.solrenix.film.video.widget.component.XuAdStartView
import com.solrenix.film.video.widget.component.XuVodCastView
import com.solrenix.film.video.widget.component.XuVodDanmakuView
import com.solrenix.film.video.widget.component.XuVodErrorView
import com.solrenix.film.video.widget.component.XuVodTitleView
import com.solrenix.film.video.widget.controller.VodStandardController
import com.toast.ToastUtil
import com.video.api.VodApi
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
    lateinit var castView: XuVodCastView
    lateinit var errorView: XuVodErrorView
    lateinit var titleView: XuVodTitleView
    lateinit var danmakuView: XuVodDanmakuView
    /** Sources switched to on errors of one episode; the auto-switch stops once each was tried. */
    private var autoSwitches = 0
    private var autoSwitchEpisode = 0
    private var lastPlayState = VideoView.STATE_IDLE
    private var preRollShown = false
    private var signedIn = UserInfo.isLoggedIn()
    var barrageEnabled = true
    @JvmField var player: VideoView? = null
    val sourceListPopup by lazy { component(6) as SourceListPopup }
    @JvmField val sourcePopupLazy = lazy { SourcePopup(this) { viewModel.selectEpisode(it as VodEpisodeItem) } }
    // The speed choices store the pick (ActionHandler 7); the player takes it up as they close.
    @JvmField val speedPopupLazy = lazy { SpeedPopup(this, ActionHandler(this, 7)).apply { setOnDismissListener { applySpeed() } } }
    @JvmField val speedPanelLazy = lazy { (component(5) as SpeedPanel).apply { setOnDismissListener { applySpeed() } } }
    val episodePopup by lazy { EpisodeDialogHolder(window.decorView) { viewModel.selectEpisode(it as VodEpisodeItem) } }

    override fun onInitView() {
        viewModel.vodId = intent.getStringExtra("vodId").orEmpty()
        mVideoView = findViewById<VideoView>(R.id.video_view)!!
        viewModel.player = mVideoView
        player = mVideoView
        controlBar = (component(1) as XuVodControlSbBitrateView).apply { host = ControllerEventHandler(this@VodDetailActivity) }
        adStartView = XuAdStartView(this).apply { eventSink = ControllerEventHandler(this@VodDetailActivity) }
        castView = (component(0) as XuVodCastView).apply { onClose = ::stopCasting }
        errorView = (component(2) as XuVodErrorView).apply { onBack = ::leaveOnError }
        titleView = component(21) as XuVodTitleView
        danmakuView = component(26) as XuVodDanmakuView
        controlBar.barrageView = danmakuView
        controller = (component(10) as VodStandardController).apply {
            addControlComponent(component(22) as IControlComponent, component(19) as IControlComponent, component(24) as IControlComponent,
                titleView, danmakuView, errorView, castView, adStartView, controlBar)
        }
        mVideoView.setVideoController(controller)
        mVideoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PREPARED) {
                    if (PlayerPrefs.speed != 1f) mVideoView.speed = PlayerPrefs.speed
                    viewModel.logPlay()
                }
                // one switch a failed url, however often the player reports the error
                if (playState == VideoView.STATE_ERROR && lastPlayState != VideoView.STATE_ERROR) switchOnError()
                lastPlayState = playState
            }
        })
        viewModel.detailData.observe(this) { titleView.titleView.text = it.title }
        viewModel.tvState.observe(this) { casting ->
            castView.visibility = if (casting) View.VISIBLE else View.GONE
            if (casting) mVideoView.pause()
        }
        viewModel.playData.observe(this) { url ->
            mVideoView.release()
            mVideoView.setUrl(url)
            val preRoll = viewModel.currentDetail?.playUnits?.firstOrNull { it.type == "start" }
            if (preRoll != null && !preRollShown) {
                preRollShown = true
                adStartView.show(preRoll)
            } else mVideoView.start()
            loadDanmakus()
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

    fun detailPanel() = supportFragmentManager.findFragmentById(R.id.detail_container) as VodDetailFragment

    /** A playback error: the next source plays (kind 29) until each one has been tried for the episode. */
    private fun switchOnError() {
        if (autoSwitchEpisode != viewModel.episodeIndex) autoSwitches = 0
        autoSwitchEpisode = viewModel.episodeIndex
        viewModel.sourceSwitchLocked = autoSwitches >= viewModel.playSources.size - 1
        if (!viewModel.sourceSwitchLocked) autoSwitches++
        component(29)
    }

    /** The error view's back: leaves fullscreen, or the screen outside it. */
    private fun leaveOnError(fullScreen: Boolean, locked: Boolean) {
        if (!fullScreen) return finish()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mVideoView.stopFullScreen()
    }

    /** The cast bar's close: the TV state is cleared and the film plays here again. */
    private fun stopCasting() {
        viewModel.tvState.value = false
        mVideoView.resume()
    }

    /** The danmaku control: the input dialog, whose text is posted for the playing episode. */
    fun showDanmakuInput() = DanmakuInputDialog(this, ::sendDanmaku).show()

    fun sendDanmaku(text: String) {
        val episode = viewModel.currentEpisode()
        ApiClient.get(VodApi::class.java)
            .postDanmaku(viewModel.vodId, text, mVideoView.currentPosition, episode?.id.orEmpty(), viewModel.episodeIndex, episode?.title.orEmpty())
            .subscribe(this) { if (it.isSuccess) loadDanmakus() else ToastUtil.show(this, it.msg) }
    }

    /** The danmakus of the playing episode, into the danmaku layer. */
    fun loadDanmakus() {
        ApiClient.get(VodApi::class.java).getDanmakus(viewModel.vodId, viewModel.episodeIndex, (mVideoView.currentPosition / 1000).toInt())
            .subscribe(this) { if (it.isSuccess) danmakuView.show(it.data.items.map { item -> item.content }) }
    }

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

    fun applySpeed() {
        mVideoView.speed = PlayerPrefs.speed
    }

    /** Plays the current episode again from a fresh url. */
    fun retryPlay() {
        viewModel.currentEpisode()?.let { viewModel.selectEpisode(it) }
    }

    /** The pre-roll ad is over: the film starts (or goes on). */
    fun onAdEnd() {
        mVideoView.start()
    }

    fun barrageView(): View = danmakuView

    private val barrage by lazy { BarrageBinding(findViewById<View>(R.id.barrage_toggle)!!, barrageView()) }

    fun barrageBinding() = barrage

    /** Records the danmaku switch (the screen's and the control bar's); the caller shows or hides the layer (with its animation). */
    fun setBarrageEnabled(enabled: Boolean, save: Boolean) {
        barrageEnabled = enabled
        danmakuView.switchedOn = enabled
        barrage.barrageToggle.isSelected = enabled
        controlBar.barrageToggle.isSelected = enabled
    }

    fun setBarrageVisible(visible: Boolean, save: Boolean) {
        setBarrageEnabled(visible, save)
        barrageView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        mVideoView.resume()
    }

    /** Back from another screen (the login page) signed in or out: the loaded detail is reloaded (kind 23). */
    override fun onRestart() {
        super.onRestart()
        if (signedIn == UserInfo.isLoggedIn()) return
        signedIn = !signedIn
        component(23)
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
}
