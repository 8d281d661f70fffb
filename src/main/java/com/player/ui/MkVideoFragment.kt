/*
 * Shows one promoted video, picked at random from the tab's JSON list of AppMkVideoItem entries,
 * with its cover, icon, title, domain and button. bindContent parses the list, builds the
 * VideoView with a controller and its prepare, control, complete and error components, resolves
 * the item's video URL and starts playback. The lifecycle methods resume, pause and release the
 * player only once videoView has been assigned. The shared activity-scoped VideoViewModel is asked
 * to refresh when the list is empty or the URL is blank.
 */
package com.player.ui

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.base.BaseFragment
import com.jalnenor.ViewBindingFinder
import com.c.data.AppMkVideoItem
import com.databinding.MkVideoBinding
import com.engine.VideoPlayerFactory
import com.torvelia.config.HttpClients
import coil.imageLoader
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import com.common.ClassInstanceCache
import com.listeners.VideoPrepareClickListener
import com.Melvetro.ObserverWrapper
import com.release.VideoReleaseHelper
import com.render.VideoRenderViewFactory
import com.solrenix.film.video.R
import com.solrenix.film.video.widget.component.XuMkControlView
import com.solrenix.film.video.widget.component.XuVideoCompleteView
import com.solrenix.film.video.widget.component.XuVideoErrorView
import com.solrenix.film.video.widget.component.XuVideoPrepareView
import com.solrenix.film.video.widget.controller.VideoMkController
import com.state.TabStateHolder
import com.squareup.moshi.Types
import com.view.bindUrl
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

class MkVideoFragment : BaseFragment(R.layout.fragment_ac_video) {
    private val sub: String? by TabStateHolder()
    private val binding: MkVideoBinding
        get() = ViewBindingFinder.bind(MkVideoBinding::class.java, requireView()) as MkVideoBinding
    val viewModel: VideoViewModel by activityViewModels()
    /**
     * Assigned only when the parsed list has entries, which is why each lifecycle method checks
     * isInitialized first.
     */
    lateinit var videoView: VideoView
    lateinit var controller: VideoMkController
    /**
     * Built once per fragment instance and holds a reference to it; bindContent attaches it to the
     * video view.
     */
    private val stateListener: StateListener = StateListener(this@MkVideoFragment)
    override fun onResume() {
        super.onResume()
        if (::videoView.isInitialized) videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        if (::videoView.isInitialized) videoView.pause()
    }

    /**
     * Releases the player first, then hands the activity to VideoReleaseHelper; both are skipped
     * when no player was ever set up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::videoView.isInitialized) {
            videoView.release()
            VideoReleaseHelper.release(requireActivity())
        }
    }

    override fun bindContent() {
        // The current view's binding, bound once for this setup.
        val binding = binding
        // A null sub or any parse exception both give null, which hides the section and leads to
        // refresh.
        val newItems = try {
            sub?.let {
                ClassInstanceCache.adapter<List<AppMkVideoItem>>(
                    Types.newParameterizedType(
                        List::class.java, AppMkVideoItem::class.java
                    )
                ).fromJson(it) as List<AppMkVideoItem>?
            }
        } catch (e: Exception) {
            null
        }

        // The whole section is hidden for a null or empty list, so nothing below it shows.
        binding.lytMk.visibility =
            if (newItems.isNullOrEmpty()) View.GONE else View.VISIBLE

        //视频控制器
        if (!newItems.isNullOrEmpty()) {
            videoView = binding.videoView
            videoView.addOnStateChangeListener(stateListener)
            videoView.setRenderViewFactory(VideoRenderViewFactory())
            // Gestures are turned off on this controller before any components are added.
            controller = VideoMkController(requireContext()).apply {
                setGestureEnabled(false)
            }
            controller.addControlComponent(
                XuVideoPrepareView(requireContext()).apply {
                    setOnClickListener(VideoPrepareClickListener(this, 1))
                })

            controller.addControlComponent(
                XuMkControlView(requireContext()).apply {
                    // The !! calls throw if the control layout lacks these ids.
                    findViewById<View>(R.id.fullscreen)!!.visibility = View.GONE
                    val layoutParams =
                        findViewById<View>(R.id.total_time)!!.layoutParams as LinearLayout.LayoutParams
                    // Gives total_time a 16dp right margin, converted to pixels for the current
                    // screen.
                    layoutParams.rightMargin = PlayerUtils.dp2px(context, 16f)
                    setShowCenter(true)
                    isAnim = false
                })
            controller.addControlComponent(XuVideoCompleteView(requireContext()))
            controller.addControlComponent(XuVideoErrorView(requireContext()))

            videoView.setVideoController(controller)
            videoView.setPlayerFactory(VideoPlayerFactory(3))

            // The emptiness check above makes first() safe; with 3 items, each is picked with a
            // chance of 1/3 on every bind.
            val item = newItems.shuffled().first()
            val videoPath = item.getVideoPath()
            val videoGroup = item.getVideoGroup()
            // When the resolved URL is null or blank, the cover and texts are left untouched and a
            // refresh is requested instead.
            val url = HttpClients.resolveUrl(videoPath, videoGroup)

            if (url.isNullOrBlank()) {
                viewModel.refresh()
            } else {
                binding.coverView.visibility = View.VISIBLE
                binding.coverView.bindUrl(item.getUrl())

                // Each label is hidden when its text is blank, but its text is still assigned.
                binding.iconView.visibility =
                    if (item.getIconPath()
                            .isBlank()
                    ) View.GONE else View.VISIBLE
                val imageStatic = item.getImageStatic()
                val imageLoader = binding.iconView.context.imageLoader
                // The memory cache key is imagePath, so requests for the same path share one
                // cached bitmap; the logo serves as both placeholder and error image.
                val request = ImageRequestBuilder(binding.iconView.context)
                request.data(imageStatic.imageUrl())
                request.target(binding.iconView)
                request.setParameter("group", imageStatic.imageGroup)
                request.setParameter("imageIndex", imageStatic.imageIndex())
                request.memoryCacheKey(imageStatic.imagePath)
                request.placeholder(R.mipmap.mainm_logo)
                request.error(R.mipmap.mainm_logo)
                imageLoader.enqueue(request.build())

                binding.titleView.visibility =
                    if (item.getTitle()
                            .isBlank()
                    ) View.GONE else View.VISIBLE
                binding.titleView.text = item.getTitle()

                binding.domainView.visibility =
                    if (item.getDomain()
                            .isBlank()
                    ) View.GONE else View.VISIBLE
                binding.domainView.text = item.getDomain()

                binding.buttonView.visibility =
                    if (item.getButtonText()
                            .isBlank()
                    ) View.GONE else View.VISIBLE
                binding.buttonView.text = item.getButtonText()

                // Releasing first clears any earlier playback before the new URL is set; with
                // looping off, the clip plays once.
                videoView.release()
                videoView.setLooping(false)
                videoView.setUrl(url)
                videoView.start()
            }
        } else {
            viewModel.refresh()
        }
        // Runs in both branches on every bind; observing with viewLifecycleOwner removes it when
        // the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, ObserverWrapper(FragmentCallbacks(this, 0), 16))
    }

    override fun onVisibilityChanged(visible: Boolean) {

    }
}
