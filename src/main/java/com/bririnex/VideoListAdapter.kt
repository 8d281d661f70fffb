/*
 * Shows a RecyclerView list of videos in one of two row layouts, chosen once by the constructor's
 * viewType: 0 binds ThreadVideoDetail items, and any other value binds VideoDetail items, which
 * may be ads. onCreateViewHolder inflates the row and attaches click, animated and progress
 * listeners that each get the adapter, the holder and an index. onBindViewHolder then casts the
 * item at the holder's binding position and fills in its cover, texts, buttons and play range. The
 * loadsLogged set lasts as long as the adapter, so each video id's cover load is reported at most
 * once.
 */
package com.bririnex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.animation.ViewAnimator
import com.c.data.VideoLoadLog
import com.lanberio.UserEvents
import com.torvelia.config.AppLog
import com.solrenix.film.support.ServiceHolder
import com.imageload.ImageLoadHelper
import com.imagerequest.ImageRequestBuilder
import com.solrenix.film.support.ServiceHolder as VideoHotProgressListener
import com.solrenix.film.video.R
import com.solrenix.film.video.data.ThreadVideoDetail
import com.solrenix.film.video.data.VideoDetail
import com.textutil.StringHelper
import com.tracking.ActivityTracker
import com.app.VideoHotActionClickListener
import com.app.VideoHotLikeClickListener
import com.app.VideoHotViewHolder

class VideoListAdapter(val viewType: Int, val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tag: Any? = null
    /** The videos whose load was reported already: a cover bound again is not reported twice. */
    private val loadsLogged = HashSet<String>()

    /**
     * Both branches return items.size, so the count is the list length in either mode and is zero
     * for an empty list.
     */
    override fun getItemCount(): Int {
        return when(viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The choice uses the adapter's own viewType, not the parameter that RecyclerView passes,
        // so every row of one adapter gets the same layout.
        return when(this.viewType) {
            0 -> {
                val layout = R.layout.item_thread_video
                val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                val holder = ThreadVideoViewHolder(itemView)
                // 设置监听器
                holder.button.setOnClickListener(ThreadItemClickListener(this, holder, 0))
                holder.itemArea.setOnClickListener(ThreadItemClickListener(this, holder, 1))
                holder.progressView.onProgressListener = ServiceHolder(holder, this, 20 + 1)
                holder.title.setOnClickListener(ThreadItemClickListener(this, holder, 2))
                holder.summary.setOnClickListener(ThreadItemClickListener(this, holder, 3))

                holder
            }
            else -> {
                val layout = R.layout.item_video_hot
                val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
                val holder = VideoHotViewHolder(itemView)
                // 设置监听器
                ViewAnimator.attach(holder.likeButton, VideoHotLikeClickListener(this, holder, 0))
                ViewAnimator.attach(holder.commentButton, VideoHotLikeClickListener(this, holder, 1))
                ViewAnimator.attach(holder.favorButton, VideoHotLikeClickListener(this, holder, 2))
                holder.shareButton.setOnClickListener(VideoHotActionClickListener(this, holder, 0))
                holder.reportButton.setOnClickListener(VideoHotActionClickListener(this, holder, 1))
                holder.groupButton.setOnClickListener(VideoHotActionClickListener(this, holder, 2))

                holder.playButton.setOnClickListener(VideoHotActionClickListener(this, holder, 3))
                holder.moreButton.setOnClickListener(VideoHotActionClickListener(this, holder, 4))

                // The progress listener is built through the import alias of ServiceHolder, with
                // arguments in a different order from the thread branch's ServiceHolder call.
                holder.progressView.onProgressListener = VideoHotProgressListener(holder, 4, this, false)

                holder.title.setOnClickListener(VideoHotActionClickListener(this, holder, 5))
                holder.summary.setOnClickListener(VideoHotActionClickListener(this, holder, 6))

                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                // The cast assumes that this adapter's holders all came from the matching
                // onCreateViewHolder branch; a holder of the other type would raise
                // ClassCastException.
                val threadHolder: ThreadVideoViewHolder = holder as ThreadVideoViewHolder
                // The item is read at bindingAdapterPosition, but the holder stores the position
                // argument that RecyclerView passed.
                val item = items[threadHolder.bindingAdapterPosition]
                val detail = item as ThreadVideoDetail
                threadHolder.position = position

                // 封面
                val coverStatic = detail.coverStatic
                val cover = threadHolder.cover
                val imageLoader = ImageLoadHelper.imageLoader(cover, "getContext(...)")
                val request = ImageRequestBuilder(cover.context)
                request.data = coverStatic.imageUrl()
                // The image request goes to the cover view through ImageLoadHelper.bindTarget,
                // with the same drawable as placeholder, error and fallback image. As a result, a
                // missing or failed URL still shows the placeholder instead of a recycled row's
                // old cover.
                request.target = ImageLoadHelper.bindTarget(request, cover, coverStatic, "group", "imageIndex")
                val coverPlaceholder = R.drawable.commond_placeholder_video_cover
                request.placeholder(coverPlaceholder)
                request.error(coverPlaceholder)
                request.fallback(coverPlaceholder)
                imageLoader.enqueue(request.build())

                threadHolder.contentGroup.visibility = View.VISIBLE

                // Title
                val title = threadHolder.title
                // An empty title or summary is hidden but still assigned, so a recycled view never
                // keeps the previous row's text.
                title.visibility = if(detail.title.isNotEmpty()) View.VISIBLE else View.GONE
                title.text = detail.title
                val summary = threadHolder.summary
                summary.visibility = if(detail.summary.isNotEmpty()) View.VISIBLE else View.GONE
                summary.text = detail.summary

                // 没有点播地址时隐藏按钮
                val noVodUrl = StringHelper.isEmpty(detail.vodDetailUrl)
                val button = threadHolder.button
                button.visibility = if(noVodUrl) View.GONE else View.VISIBLE
                if(!noVodUrl) {
                    // The button's text is set only when it is shown, and an empty buttonName
                    // falls back to the common_play string.
                    button.text = detail.buttonName.ifEmpty { AppLog.getString(R.string.common_play) }
                }

                // 播放区间，单位毫秒
                val startSecond = detail.startSecond
                val durationSecond = detail.durationSecond
                // Seconds become milliseconds, and the end is start plus duration. For example,
                // startSecond 12 and durationSecond 30 give startMillis 12000, durationMillis
                // 30000 and endMillis 42000.
                val startMillis = startSecond * 1000
                val progressView = threadHolder.progressView
                progressView.startMillis = startMillis
                progressView.durationMillis = durationSecond * 1000
                progressView.endMillis = startMillis + progressView.durationMillis
            }
            else -> {
                val videoHotHolder: VideoHotViewHolder = holder as VideoHotViewHolder
                val item = items[videoHotHolder.bindingAdapterPosition]
                val detail = item as VideoDetail
                videoHotHolder.position = position

                // 封面
                val isAttachedUrl = detail.isAd
                val cover = videoHotHolder.cover

                val moreButton = videoHotHolder.moreButton
                val adVersion = videoHotHolder.adBadge
                val group = videoHotHolder.contentGroup
                val cleanButton = videoHotHolder.cleanButton

                val adImage = videoHotHolder.adImage


                // 广告
                if(isAttachedUrl) {
                    group.visibility = View.GONE
                    adVersion.visibility = View.VISIBLE
                    adImage.visibility = View.VISIBLE

                    moreButton.visibility = View.GONE
                    cleanButton.visibility = View.GONE

                    // 广告封面
                    val mode = detail.isAdImage
                    // The ad image is first made visible above and then reset here from isAdImage.
                    // It ends up visible only when isAdImage is true, and only then is its
                    // separate request made.
                    adImage.visibility = if(mode) View.VISIBLE else View.GONE

                    val imageStatic = detail.imageStatic
                    val imageLoader = ImageLoadHelper.imageLoader(cover, "getContext(...)")
                    val request = ImageRequestBuilder(cover.context)
                    request.data = imageStatic.imageUrl()
                    request.target = ImageLoadHelper.bindTarget(request, cover, imageStatic, "group", "imageIndex")
                    val coverPlaceholder = R.drawable.commond_placeholder_video_cover
                    request.placeholder(coverPlaceholder)
                    request.error(coverPlaceholder)
                    request.fallback(coverPlaceholder)
                    imageLoader.enqueue(request.build())
                    if(mode) {
                        val adImageStatic = detail.imageStatic
                        val adImageLoader = ImageLoadHelper.imageLoader(adImage, "getContext(...)")
                        val adRequest = ImageRequestBuilder(adImage.context)
                        adRequest.data = adImageStatic.imageUrl()
                        adRequest.target = ImageLoadHelper.bindTarget(adRequest, adImage, adImageStatic, "group", "imageIndex")
                        val background = R.color.bgPrimary
                        // The ad image uses the bgPrimary colour rather than the cover drawable as
                        // its placeholder.
                        adRequest.placeholder(background)
                        adRequest.error(background)
                        adRequest.error(background)
                        adImageLoader.enqueue(adRequest.build())
                    }

                    // 广告按钮
                    val apkTitle = videoHotHolder.adTitle
                    val apkSummary = videoHotHolder.adSummary
                    val apkAction = videoHotHolder.adButton

                    apkTitle.visibility = View.VISIBLE
                    apkSummary.visibility = View.VISIBLE
                    apkAction.visibility = View.VISIBLE

                    apkTitle.text = detail.title
                    apkSummary.text = detail.summary
                    apkAction.text = detail.adButtonName.ifEmpty { "点击查看详情" }
                    // The ad button and detail.adButtonUrl are passed to
                    // ActivityTracker.trackClick.
                    ActivityTracker.trackClick(apkAction, detail.adButtonUrl)
                } else {
                    // Holders are recycled between ad and non-ad items. This branch re-shows the
                    // content group and hides the badge, ad image and ad texts that an ad bind
                    // may have left.
                    val imageStatic = detail.imageStatic
                    val imageLoader = ImageLoadHelper.imageLoader(cover, "getContext(...)")
                    val request = ImageRequestBuilder(cover.context)
                    request.data = imageStatic.imageUrl()
                    request.target = ImageLoadHelper.bindTarget(request, cover, imageStatic, "group", "imageIndex")
                    val coverPlaceholder = R.drawable.commond_placeholder_video_cover
                    request.placeholder(coverPlaceholder)
                    request.error(coverPlaceholder)
                    request.fallback(coverPlaceholder)
                    // The short video's first load, reported with its time and outcome.
                    val loadStart = System.currentTimeMillis()
                    // HashSet.add returns true only for an id not seen before, so the load
                    // callback is attached on that video's first bind only. Rebinding the same id,
                    // for example after scrolling back, sends no second VideoLoadLog. The elapsed
                    // time is measured from loadStart, taken just before the request is built and
                    // enqueued, to the callback.
                    if (loadsLogged.add(detail.id)) request.onLoaded { UserEvents.profileChannel.post(VideoLoadLog(detail.id, imageStatic.imageUrl(), System.currentTimeMillis() - loadStart, it)) }
                    imageLoader.enqueue(request.build())

                    adVersion.visibility = View.GONE
                    adImage.visibility = View.GONE
                    videoHotHolder.adTitle.visibility = View.GONE
                    videoHotHolder.adSummary.visibility = View.GONE
                    videoHotHolder.adButton.visibility = View.GONE

                    group.visibility = View.VISIBLE
                    videoHotHolder.cleanContainer.visibility = View.VISIBLE
                    // The selected state and the text are reset on every bind, because a recycled
                    // clean button may still carry a selection from another row.
                    cleanButton.isSelected = false
                    cleanButton.text = AppLog.getString(R.string.common_clean)
                    cleanButton.visibility = if(detail.hideButtons.contains("clean")) View.GONE else View.VISIBLE

                    // Title
                    val title = videoHotHolder.title
                    val summary = videoHotHolder.summary
                    title.visibility = if(detail.title.isNotEmpty()) View.VISIBLE else View.GONE
                    summary.visibility = if(detail.summary.isNotEmpty()) View.VISIBLE else View.GONE
                    title.text = detail.title
                    summary.text = detail.summary

                    val playView = videoHotHolder.playButton
                    // The play button is shown only when vod exists and its url is non-empty. Its
                    // text is still set whenever vod is non-null, with common_play as the fallback
                    // for an empty buttonName.
                    playView.visibility = if(detail.vod != null && detail.vod!!.url.isNotEmpty()) View.VISIBLE else View.GONE
                    detail.vod?.let {
                        playView.text = it.buttonName.ifEmpty { AppLog.getString(R.string.common_play) }
                    }
                }

                // The more button is hidden for ad and non-ad rows alike.
                moreButton.visibility = View.GONE

                // Icon Area
                val selectedLike = detail.isLike
                videoHotHolder.likeButton.isSelected = selectedLike
                // A count below 1 shows the common_like_first prompt instead of a number; for
                // example, likeCount 0 shows the prompt, and likeCount 5 shows kLikeCount.
                // Comments follow the same rule, while the favour button always shows kFavorCount.
                val likeText = if(detail.likeCount < 1) { AppLog.getString(R.string.common_like_first) } else { detail.kLikeCount }
                videoHotHolder.likeButton.text = likeText

                val commentText = if(detail.commentCount < 1) { AppLog.getString(R.string.common_comment_first) } else { detail.kCommentCount }
                videoHotHolder.commentButton.text = commentText

                val selectedFavor = detail.isFavor
                videoHotHolder.favorButton.isSelected = selectedFavor
                videoHotHolder.favorButton.text = detail.kFavorCount

                // 关联群组按钮，如有关联
                videoHotHolder.groupButton.visibility = if(detail.hideButtons.contains("group") || detail.groupId <= 0) View.GONE else View.VISIBLE

                // Each icon button is hidden when its own key ("like", "comment", "favor", "share"
                // or "report") appears in hideButtons, and is otherwise shown.
                videoHotHolder.likeButton.visibility = if(detail.hideButtons.contains("like")) View.GONE else View.VISIBLE
                videoHotHolder.commentButton.visibility = if(detail.hideButtons.contains("comment")) View.GONE else View.VISIBLE
                videoHotHolder.favorButton.visibility = if(detail.hideButtons.contains("favor")) View.GONE else View.VISIBLE
                videoHotHolder.shareButton.visibility = if(detail.hideButtons.contains("share")) View.GONE else View.VISIBLE
                videoHotHolder.reportButton.visibility = if(detail.hideButtons.contains("report")) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when(viewType) {
            0 -> {
                // The holder is cast to the current mode's type before it is passed on, so a
                // holder of the other type raises ClassCastException here instead of reaching the
                // base implementation.
                super.onViewDetachedFromWindow(holder as ThreadVideoViewHolder)
            }
            else -> {
                super.onViewDetachedFromWindow(holder as VideoHotViewHolder)
            }
        }
    }
}
