/*
 * Handles a tap on a hot-video row's like, comment or favor button, chosen by kind. It takes the
 * row's VideoDetail from the adapter and the host from adapter.tag. Like and favor show the host's
 * loading, send the request and, on success, fetch the video again to replace the adapter item. A
 * failed first request clears loading and passes the error to a handler picked by the host's type.
 */
package com.app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.base.BaseFragment
import com.bririnex.VideoListAdapter
import com.c.ui.arch.XuArchActivity
import com.comment.openComments
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.video.VideoDetailActivity
import com.video.api.VideoApi

/**
 * Like (0), comment (1) and favor (2) of a hot video. Comment opens the video's comments. Like and favor flip the
 * button at once and send the request; a failure puts the button back through the host's error handler, a success
 * reloads the video.
 */
class VideoHotLikeClickListener(val adapter: VideoListAdapter, val holder: VideoHotViewHolder, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val index = holder.bindingAdapterPosition
        // Returns quietly when the position is outside items, e.g. NO_POSITION (-1) while the row
        // is being removed.
        val detail = adapter.items.getOrNull(index) as VideoDetail? ?: return
        val host = adapter.tag as? LifecycleOwner ?: return
        if (kind == 1) {
            openComments(v.context, "video", detail.id, detail.title, "")
            return
        }
        val like = kind == 0
        val button = if (like) holder.likeButton else holder.favorButton
        // Shows the opposite of the stored flag before any reply; detail itself is not changed
        // here.
        button.isSelected = !(if (like) detail.isLike else detail.isFavor)
        val handler: (Throwable) -> Any? = when (host) {
            is Registry -> VideoFavorErrorHandler(holder, detail, host, if (like) 1 else 0)
            else -> VideoDetailErrorHandler(holder, detail, (host as Fragment).requireActivity() as VideoDetailActivity, if (like) 0 else 1)
        }
        val onError: (Throwable) -> Any? = { setLoading(host, null); handler(it) }
        setLoading(host, "")
        val api = ApiClient.create(VideoApi::class.java)
        val request = if (like) api.likeVideo(detail.id, detail.channelId) else api.favorVideo(detail.id, detail.channelId)
        RequestLauncher.launch(request, host) { result ->
            if (!result.isSuccess) return@launch onError(IllegalStateException(result.msg))
            RequestLauncher.launch(api.getVideoDetail(detail.id), host) {
                setLoading(host, null)
                // Looks detail up again, since its position may have moved during the two
                // requests; -1 leaves the list untouched.
                val at = adapter.items.indexOf(detail)
                if (it.isSuccess && at >= 0) {
                    adapter.items[at] = it.data
                    adapter.notifyItemChanged(at)
                }
            }.onError = { setLoading(host, null) }
        }.onError = onError
    }

    private fun setLoading(host: LifecycleOwner, text: String?) {
        (host as? BaseFragment)?.setLoading(text)
        (host as? XuArchActivity)?.setLoading(text)
    }
}
