package com.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bririnex.VideoListAdapter
import com.network.ApiClient
import com.detail.VideoDetailFragment
import com.network.ErrorMessages
import com.request.RequestLauncher
import com.router.Checks
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.video.VideoDetailActivity
import com.solrenix.film.video.ui.video.VideoReportActivity
import com.toast.ToastUtil
import com.video.api.VideoApi

/**
 * The other buttons of a hot video: share (0; the invite code on a group's screen), report (1), the video's group (2), play the vod it comes
 * from (3, and the title 5 and summary 6), more (4, never shown).
 */
class VideoHotActionClickListener(val adapter: VideoListAdapter, val holder: VideoHotViewHolder, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val detail = adapter.items.getOrNull(holder.bindingAdapterPosition) as VideoDetail? ?: return
        val context = v.context
        when (kind) {
            // On a group's screen (VideoDetailFragment) the share copies the invite code (ClickHandler 13).
            0 -> if (adapter.tag is VideoDetailFragment) (adapter.tag as VideoDetailFragment).share(detail)
            else RequestLauncher.enqueue(ApiClient.create(VideoApi::class.java).getVideoShare(detail.id, detail.channelId)) {
                if (!it.isSuccess || it.data.isNullOrEmpty()) return@enqueue ToastUtil.show(context, it.msg)
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it.data)
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onError = { e -> ErrorMessages.messageOf(e)?.let { ToastUtil.show(context, it) } }

            1 -> context.startActivity(Intent(context, VideoReportActivity::class.java)
                .putExtra("videoId", detail.id).putExtra("channelId", detail.channelId))

            2 -> context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra("groupId", detail.groupId)
                .putExtra("videoChannelId", detail.channelId).putExtra("videoId", detail.id))

            3, 5, 6 -> detail.vod?.url?.takeIf { it.isNotEmpty() }?.let {
                Checks.navigate(context, Uri.parse(it), Bundle(), null)
            }
        }
    }
}
