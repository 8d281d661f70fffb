/*
 * Plays a cinema's live stream. onInitView builds the SourceRepository from "cinemaId", puts the
 * line button inside the live control view, routes play-state changes to report and calls load.
 * load fetches the lines in the lifecycle scope. play restarts the video view on
 * repository.current and records loadStart, which report uses to time the load. A line picked in
 * the popup or the dialog comes back through onSourceSelected, which updates the repository and
 * plays again.
 */
package com.solrenix.film.video.ui.cinema

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.adapter.setItems
import com.c.data.CinemaLoadLog
import com.c.data.CinemaLog
import com.c.ui.arch.XuArchActivity
import com.cinema.CinemaSourceCallback
import com.cinema.CinemaSourceDialog
import com.cinema.CinemaSourcePopup
import com.cinema.ScrollRunnable
import com.cinema.SourceRepository
import com.databinding.DialogCinemaSourceBinding
import com.databinding.PopCinemaSourceBinding
import com.lanberio.UserEvents
import com.network.ApiClient
import com.request.subscribe
import com.solrenix.film.video.R
import com.solrenix.film.video.data.CinemaPlayUrlItem
import com.solrenix.film.video.widget.component.XuLiveCompleteView
import com.solrenix.film.video.widget.component.XuLiveErrorView
import com.solrenix.film.video.widget.component.XuLivePrepareView
import com.toast.ToastUtil
import com.video.api.CinemaApi
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.LiveControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** 直播: plays a cinema's current line with its online count; the line picker switches lines. */
class CinemaDetailActivity : XuArchActivity(R.layout.activity_cinema_detail), CinemaSourceCallback {
    /**
     * Holds the lines, the current line and the favour flag; it is set first in onInitView, before
     * anything else reads it.
     */
    lateinit var repository: SourceRepository
    lateinit var videoView: VideoView
    lateinit var onlineView: TextView
    lateinit var errorView: XuLiveErrorView
    lateinit var lineButton: TextView
    lateinit var favorButton: TextView
    val sourcePopup by lazy { CinemaSourcePopup(this, this) }
    val sourceDialog by lazy { CinemaSourceDialog(this, this) }
    /**
     * The elapsedRealtime at which the current url was started; report subtracts it to get the
     * load duration.
     */
    private var loadStart = 0L

    override fun onInitView() {
        repository = SourceRepository(intent.getStringExtra("cinemaId").orEmpty())
        videoView = findViewById<VideoView>(R.id.video_view)!!
        onlineView = findViewById<TextView>(R.id.online_view)!!
        favorButton = findViewById<TextView>(R.id.favor_button)!!
        favorButton.setOnClickListener { favor() }
        // Retrying from the error view fetches again when no lines were loaded; otherwise it opens
        // the line picker.
        errorView = XuLiveErrorView(this).apply { onToggle = { if (repository.sources.isEmpty()) load() else showSources() } }
        lineButton = TextView(this).apply {
            text = "线路"
            // -1 is the ARGB int for opaque white.
            setTextColor(-1)
            setPadding(16, 8, 16, 8)
            setOnClickListener { showSources() }
        }
        // -2 is WRAP_CONTENT; the line button is pinned to the top end corner of the control view.
        val controlView = LiveControlView(this).apply { addView(lineButton, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END)) }
        videoView.setVideoController(StandardVideoController(this).apply {
            addControlComponent(XuLivePrepareView(context), XuLiveCompleteView(context), errorView, controlView)
        })
        videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) = report(playState)
        })
        load()
    }

    /** Fetches the cinema's lines and plays the current one; no lines shows the error view. */
    private fun load() {
        lifecycleScope.launch {
            // suspendCoroutineUninterceptedOrReturn lets SourceRepository.fetch either return the
            // list at once or resume the continuation later. runCatching turns a thrown failure
            // into a null list.
            val lines = runCatching { suspendCoroutineUninterceptedOrReturn<List<CinemaPlayUrlItem>> { SourceRepository.fetch(repository, it) } }
            // A null or empty list brings the error view to the top of the other components and
            // skips playing.
            if (lines.getOrNull().isNullOrEmpty()) {
                errorView.visibility = View.VISIBLE
                errorView.bringToFront()
                return@launch
            }
            favorButton.text = if (repository.favor) "已收藏" else "收藏"
            play()
            // A failed online-count request is dropped, and the count text keeps its old value.
            runCatching { ApiClient.get(CinemaApi::class.java).getCinemaOnline(repository.cinemaId) }.getOrNull()?.data?.let { onlineView.text = "在线 " + it.online }
        }
    }

    /** 收藏: favours the cinema, or unfavours it when favoured. */
    private fun favor() {
        // data true means the cinema is now favoured. The button changes only on success, while
        // the toast shows either outcome or the server's message.
        ApiClient.get(CinemaApi::class.java).favorCinema(repository.cinemaId).subscribe(this) { result ->
            if (result.isSuccess) favorButton.text = if (result.data == true) "已收藏" else "收藏"
            ToastUtil.show(this, if (result.isSuccess) (if (result.data == true) "收藏成功" else "已取消收藏") else result.msg)
        }
    }

    private fun play() {
        val line = repository.current ?: return
        errorView.visibility = View.GONE
        // The previous stream is released before the new url is set, so switching lines never
        // leaves two streams open.
        videoView.release()
        videoView.setUrl(line.url)
        loadStart = SystemClock.elapsedRealtime()
        videoView.start()
    }

    /** The line picker: the side popup in fullscreen, the dialog in portrait. */
    fun showSources() {
        // The current line's index is handed to ScrollRunnable, which is posted so it runs after
        // the list has laid out its items.
        val index = repository.currentIndex()
        // Fullscreen uses the popup at the window's end edge; portrait uses the dialog. Both
        // receive the same repository.sources.
        if (videoView.isFullScreen) {
            sourcePopup.getAdapter().setItems(repository.sources)
            sourcePopup.showAtLocation(window.decorView, Gravity.END, 0, 0)
            (sourcePopup.binding.value as PopCinemaSourceBinding).recyclerView.post(ScrollRunnable(index, 0, sourcePopup))
        } else {
            sourceDialog.getAdapter().setItems(repository.sources)
            sourceDialog.show()
            (sourceDialog.binding.value as DialogCinemaSourceBinding).recyclerView.post(ScrollRunnable(index, 1, sourceDialog))
        }
    }

    override fun onSourceSelected(item: CinemaPlayUrlItem) {
        repository.onSourceSelected(item)
        play()
    }

    /** The usage logs: the line's load (prepared or failed) and its play. */
    private fun report(playState: Int) {
        val line = repository.current ?: return
        when (playState) {
            // Prepared and error both post a load log carrying the time since loadStart and a
            // success flag; only the prepared state counts as success.
            VideoView.STATE_PREPARED, VideoView.STATE_ERROR -> UserEvents.coinChannel.post(
                CinemaLoadLog(repository.cinemaId, line.id, line.url, SystemClock.elapsedRealtime() - loadStart, playState == VideoView.STATE_PREPARED)
            )
            // Reaching the playing state posts a play log with the video's duration.
            VideoView.STATE_PLAYING -> UserEvents.vipChannel.post(CinemaLog(repository.cinemaId, line.id, videoView.duration))
        }
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    override fun onBackPressed() {
        // The video view handles back first, for example to leave fullscreen; the activity closes
        // only when it declines.
        if (!videoView.onBackPressed()) super.onBackPressed()
    }
}
