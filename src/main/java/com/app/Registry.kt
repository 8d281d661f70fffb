package com.app

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.Melvetro.ActionRunner
import com.base.BaseFragment
import com.bririnex.VideoListAdapter
import com.network.ApiClient
import com.player.PlayerHolder
import com.request.RequestLauncher
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.video.VideoHotAdapter
import com.video.api.VideoApi

/** The hot videos: one video a page; nearing the last page loads the next ones. */
open class Registry : BaseFragment(R.layout.fragment_video_hot) {
    class Binding(root: View) {
        val viewPager: ViewPager2 = root.findViewById(R.id.hot_pager)!!
    }

    private var binding: Binding? = null
    val videos = ArrayList<Any>()
    val playerHolder: PlayerHolder by lazy { ViewModelProvider(this)[PlayerHolder::class.java] }
    private var loading = false
    /** The video channel shown ("" for all). */
    var channelId = ""
        private set

    fun binding(): Binding = binding!!

    /** The RecyclerView inside the ViewPager2: its children are the pages. */
    val mViewPagerImpl: RecyclerView get() = binding().viewPager.getChildAt(0) as RecyclerView

    override fun onSetupUI() {
        binding = Binding(requireView())
        binding().viewPager.adapter = VideoListAdapter(1, videos).also { it.tag = this }
        binding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position >= videos.size - 2) loadVideos()
            }
        })
    }

    override fun bindContent() {
        if (videos.isEmpty()) loadVideos()
    }

    /** Loads the videos after the last one shown. */
    fun loadVideos() {
        if (loading) return
        loading = true
        val last = videos.lastOrNull() as VideoDetail?
        val channel = channelId
        val task = RequestLauncher.launch(ApiClient.create(VideoApi::class.java).getChannelHome(channel, last?.id.orEmpty(), "10"), this) {
            if (channel != channelId) return@launch Unit
            loading = false
            if (it.isSuccess) {
                val start = videos.size
                videos.addAll(it.data)
                binding().viewPager.adapter?.notifyItemRangeInserted(start, it.data.size)
            }
        }
        task.onError = { loading = false }
    }

    /** Shows the videos of another channel, from its first. */
    fun showChannel(id: String) {
        if (id == channelId) return
        channelId = id
        videos.clear()
        binding().viewPager.adapter?.notifyDataSetChanged()
        loading = false
        loadVideos()
    }

    /** Redraws the page of holder with detail. */
    fun refreshItem(holder: VideoHotAdapter.ViewHolder, detail: VideoDetail) {
        val index = videos.indexOf(detail)
        if (index >= 0) binding().viewPager.adapter?.notifyItemChanged(index)
    }

    /** Back on the feed with nothing playing: the current page is redrawn (ActionRunner kind 10). */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible && view != null) ActionRunner(playerHolder, this, 10).invoke()
    }
}
