/*
 * Builds a video detail screen: it fills lists of reviews, play sources, episodes and extras from
 * the activity-scoped view model and reacts to its detail, comment, source, episode, play, favor,
 * download, error, user, TV and subscribe data. Clicks and observed values go to small handler
 * objects built with this fragment and a kind number, while the public methods here change
 * sources, reorder and scroll episodes, start downloads and send playback state to a TV. Camera
 * and notification permissions are checked before the scan screen and downloads start. onSetupUI
 * must run once the view exists, since the binding is taken lazily from requireView().
 */
package com.prinolix.playback

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.adapter.BaseItemAdapter
import com.adapter.SingleTypeAdapter as ItemTypeAdapter
import com.app.api.AppApi
import com.base.BaseFragment
import com.jalnenor.FragmentVodDetailBinding
import com.comment.openComments
import com.router.navigate
import android.net.Uri
import android.os.Bundle
import com.callback.FragmentCallback
import com.dalrolor.ItemClickListener as HolderClickListener
import androidx.activity.result.contract.ActivityResultContracts
import com.c.data.VodTvLog
import com.decoration.SpaceItemDecoration
import com.dimen.DimenUtils
import com.jalnenor.ViewBindingFinder.bind as bindView
import com.request.subscribe
import com.handler.PermissionResultHandler
import com.listener.CancelAction
import com.listener.ConfirmAction
import com.adapter.ItemType
import com.adapter.setItems
import com.loading.showLoading
import com.log.log
import com.network.ApiClient
import com.permission.PermissionUtils
import com.request.PermissionRequest
import com.runnable.ScrollTask
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodEpisodeItem
import com.solrenix.film.video.data.VodMovieReviewItem
import com.solrenix.film.video.data.VodPlaySourcesItem
import com.solrenix.film.video.ui.detail.ScanPlayActivity
import com.video.api.VodApi
import com.task.PositionTask
import com.toast.ToastUtil
import com.tv.TvSelectDialog
import com.ui.DialogFactory
import com.user.AppConfig
import com.user.LimitChecker
import com.lanberio.UserInfo
import com.torvelia.config.AppLog
import com.torvelia.config.InitTask
import com.clicks.setDebouncedClick as click
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.reflect.full.memberProperties
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.Melvetro.ObserverWrapper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.DownloadHelper
import com.c.data.VodDownloadItem
import com.common.DownloadConfig
import com.download.VodDownloads
import com.downloadui.DownloadView
import com.ixleza.MultiRoleWrapper
import com.zalvilix.DispatchHolder

/**
 * 详情页
 */
class VodDetailFragment : BaseFragment(R.layout.fragment_vod_detail) {
    /**
     * Bound on first use from requireView(), so touching it before the view is created throws
     * IllegalStateException.
     */
    val binding by lazy { bindView(FragmentVodDetailBinding::class.java, requireView()) }
    /**
     * Scoped to the activity, so the same view model instance is shared with other fragments of
     * that activity and outlives this fragment's recreation.
     */
    val viewModel by activityViewModels<VodDetailViewModel>()

    /**
     * Each row sets binding variable 4 to its review; the safe call skips rows whose view has no
     * data binding, and taps are debounced to one per 1000 ms.
     */
    val commentaryAdapter = ItemTypeAdapter(
        ItemType(VodMovieReviewItem::class.java, R.layout.item_vod_detail_commentary) { holder, item ->
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
            // A review row opens the review's comments.
            val review = item as VodMovieReviewItem
            holder.itemView.click(1000) { openComments(it.context, "video", review.id, review.title, review.url) }
        }
    )
    /**
     * Every source row gets a HolderClickListener carrying VodDetailHolderAction kind 0, the
     * holder, the item and 8, plus binding variable 4 set to the item.
     */
    val sourceAdapter = run {
        val onClick = VodDetailHolderAction(this, 0)
        ItemTypeAdapter(ItemType(
            VodPlaySourcesItem::class.java,
            R.layout.item_vod_source_detail
        ) { holder, item ->
            holder.itemView.setOnClickListener(HolderClickListener(onClick, holder, item, 8))
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        })
    }
    /**
     * Built the same way as the source list but with VodDetailHolderAction kind 1 and 9.
     */
    val episodeAdapter = run {
        val onClick = VodDetailHolderAction(this, 1)
        ItemTypeAdapter(ItemType(
            VodEpisodeItem::class.java, R.layout.item_vod_detail_episode
        ) { holder, item ->
            holder.itemView.setOnClickListener(HolderClickListener(onClick, holder, item, 9))
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(4, item)
        })
    }
    /**
     * Created on first use by InitTask(7); onSetupUI casts it to BaseItemAdapter, so it must be
     * one.
     */
    val extraAdapter by lazy(InitTask(7))

    /**
     * Each helper is made on first access by VodDetailProvider with its kind; later code casts
     * sourcePopup to SourceListPopup and tvDialog to TvSelectDialog, so those kinds must yield
     * those types or the casts throw ClassCastException.
     */
    val sourceSheet by lazy(VodDetailProvider(this, 0))
    val sourcePopup by lazy(VodDetailProvider(this, 1))
    val episodeSortHelper by lazy(VodDetailProvider(this, 2))
    val gridSpaceDecoration by lazy(VodDetailProvider(this, 3))
    val favorHelper by lazy(VodDetailProvider(this, 4))
    val shareHelper by lazy(VodDetailProvider(this, 5))
    val tvDialog by lazy(VodDetailProvider(this, 6))

    val notificationPermissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
    
    /**
     * The exact string "scan" starts the camera scan path; any other value, including an empty
     * one, shows the TV dialog.
     */
    class TvSelectHandler(private val receiver: VodDetailFragment) : (String) -> Unit {
        override fun invoke(p1: String) {
            if (p1 == "scan") {
                receiver.startScanWithPermission()
            } else {
                (receiver.tvDialog as TvSelectDialog).show()
            }
        }
    }
    
    var hasLoaded = false
    var pageIndex = 0
    /**
     * Read by updateEpisodes to pick the list order and the scroll target.
     */
    var isDescending: Boolean = false // 是否倒序
    /**
     * Fetched once when the fragment instance is constructed, not per request.
     */
    var sessionId = UserInfo.newSessionId()
    
    val cameraPermissions = listOf(Manifest.permission.CAMERA)
    
    /**
     * Forwards the chosen address straight to onTvConnect.
     */
    class TvConnectHandler(private val receiver: VodDetailFragment) : (String) -> Unit {
        override fun invoke(p1: String) {
            receiver.onTvConnect(p1)
        }
    }

    /**
     * Without the camera permission it only issues the request, whose outcome goes to
     * PermissionResultHandler kind 7, and returns without launching the scan screen.
     */
    fun startScanWithPermission() {
        val activity = requireActivity()
        if (!PermissionUtils.isGranted(activity, cameraPermissions)) {
            PermissionRequest(requireActivity()).apply {
                permissions(cameraPermissions)
                request(PermissionResultHandler(this@VodDetailFragment, 7))
            }
            return
        }
        scanLauncher.launch(Intent(requireContext(), ScanPlayActivity::class.java))
    }
    
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; the returned result goes to FragmentCallback kind
     * 29.
     */
    val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentCallback(this, 29))
    
    // 下载当前集: without the notification permission it is asked for first (its result is told by
    // MultiRoleWrapper kind 27); DispatchHolder kind 18 checks the episode and the free space.
    fun downloadEpisode() {
        val activity = requireActivity()
        if (!PermissionUtils.isGranted(activity, notificationPermissions)) {
            PermissionRequest(activity).apply {
                permissions(notificationPermissions)
                request(MultiRoleWrapper(this@VodDetailFragment, 27))
            }
            return
        }
        // Without a play URL or a current episode the call ends silently, with no download and no
        // message.
        val url = viewModel.playData.value ?: return
        val episode = viewModel.currentEpisode() ?: return
        // A missing detail leaves channel id, channel name and title as empty strings in the
        // record.
        val detail = viewModel.currentDetail
        val item = VodDownloadItem(
            viewModel.vodId, url, detail?.channelId.orEmpty(), detail?.channelName.orEmpty(), detail?.title.orEmpty(),
            episode.id, episode.title, episode.episodeVodId, viewModel.episodeIndex, episode.siteId, viewModel.siteName,
        )
        // The download record rides on the media item as its tag, so whoever prepares the download
        // can read it back from the item.
        val media = MediaItem.Builder().setUri(url).setTag(item).build()
        val view = DownloadView { ToastUtil.show(activity, it) }
        // Free space is measured at the moment of the tap and handed over inside the
        // DownloadConfig; messages from the download view appear as toasts.
        DownloadHelper.forMediaItem(activity, media)
            .prepare(DispatchHolder(DownloadConfig(VodDownloads.freeBytes(activity)), media, view, activity))
    }

    /**
     * The progress percent uses integer division and is floored at 1 whenever a duration exists:
     * vodTime 30 and vodDur 7200 give 3000 / 7200 = 0, raised to 1, while vodTime 3600 gives 50; a
     * zero or negative duration sends 0.
     */
    fun onTvConnect(url: String) {
        val log = viewModel.run {
            VodTvLog(
                vodId,
                vodDur,
                vodTime,
                if (vodDur > 0) max(vodTime * 100 / vodDur, 1) else 0,
                vodCls,
                vodName,
                episodeIndex,
                vodYear,
                vodArea,
                url,
            )
        }
        // The record is turned into a map by reflection, one entry per member property name with
        // null values sent as "", which needs kotlin-reflect at run time; success goes to callback
        // kind 13, failure to kind 14, an extra callback from provider kind 7 is added, and a
        // loading indicator covers the request.
        ApiClient.get(AppApi::class.java)
            .connectTvPlay(
                VodTvLog::class.memberProperties.associateBy { it.name }.let { properties ->
                    properties.keys.associateWith { properties[it]?.get(log) ?: "" }
                }
            )
            .subscribe(this, VodDetailCallback(this, 13))
            .apply {
                onError = VodDetailCallback(this@VodDetailFragment, 14)
                callbacks.add(VodDetailProvider(this@VodDetailFragment, 7))
            }.showLoading(requireActivity(), getString(R.string.common_loading))
    }
    
    fun switchSource(item: VodPlaySourcesItem) {
        // The region check runs before the login limit, so a restricted site shows the region tip
        // (or the default text when the tip is empty) and never reaches the login check.
        if (viewModel.isSiteRestricted(item.siteId)) {
            return ToastUtil.show(this, viewModel.regionTip.ifEmpty { "仅限中国大陆地区播放" })
        }
        val limitPolicy = LimitChecker.check(item.needLogin)
        // When the limit policy fails, its handler takes over and the source stays unchanged.
        if (!limitPolicy.state) return LimitChecker.handler.handle(limitPolicy)
        ToastUtil.show(
            this,
            String.format(AppLog.getString(R.string.video_toast_change_source), item.name)
        )
        // The toast names the new source before the view model switches to it.
        viewModel.changeSource(item)
    }
    
    fun scrollSourcesToSelected() {
        val sources = viewModel.sources()
        if (sources.isEmpty()) return
        // indexOfFirst yields -1 when no source is marked selected, and that -1 is passed on to
        // PositionTask.
        val position = sources.indexOfFirst { it.selected }
        sourceAdapter.setItems(sources)
        // The scroll waits 1000 ms so the list can lay out the items just set.
        binding.sourceList.postDelayed(PositionTask(position, 7, this), 1000)
    }
    
    fun showSourceSheet() {
        (sourcePopup as SourceListPopup).run {
            val sources = viewModel.sources()
            listAdapter().setItems(sources)
            // With four or fewer sources no scroll is posted; otherwise the first selected source
            // is scrolled to after the list lays out.
            if (sources.size > 4) {
                val sel = sources.firstOrNull { it.selected }
                if (sel != null) {
                    val index = sources.indexOf(sel)
                    binding.rvSources.post(PositionTask(index, 14, this))
                }
            }
            show()
        }
    }
    
    // 加载影评
    override fun loadComments(append: Boolean) {
        // The request uses the fixed arguments "10003" and "0" with the current vodId; results go
        // to callback kind 11 and errors to kind 12.
        ApiClient.get(VodApi::class.java)
            .getBlockStreamViews("10003", viewModel.vodId, "0")
            .subscribe(this, VodDetailCallback(this, 11))
            .apply { onError = VodDetailCallback(this@VodDetailFragment, 12) }
    }
    
    // 刷新选集列表，默认正序
    fun updateEpisodes(p: Boolean) {
        "desc ".log(isDescending)
        // Descending order shows a reversed copy of the episode list.
        val episodes =
            if (isDescending)
                viewModel.episodes().reversed()
            else viewModel.episodes()
        episodeAdapter.setItems(episodes)
        // Lists with fewer than 4 episodes are shown without scrolling.
        if (viewModel.episodes().size < 4) return
        val po = Ref.IntRef()
        // episodeIndex is treated as 1-based: with 10 episodes and episodeIndex 3, ascending
        // targets position 2 and descending targets 10 - 3 = 7, the same episode in the reversed
        // list.
        val index = if (isDescending) viewModel.episodes().size - viewModel.episodeIndex else viewModel.episodeIndex - 1
        po.element = index
        // When p is true in descending order the target is reset to 0, the top of the list.
        if (p && isDescending) po.element = 0
        // Posted so the scroll runs after the new items are laid out.
        binding.rvEpisodes.post(ScrollTask(this, po, 28))
    }
    
    override fun onSetupUI() {
        AppLog.debug("onSetupUI ${viewModel.vodId}")
        with(binding) {
            // Each list gets a 5 dp gap between items, and its item animator is turned off.
            rvCommentary.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtils.dpToPx(resources, 5).toInt()
                )
            )
            rvCommentary.run {
                adapter = commentaryAdapter
                itemAnimator = null
            }
            sourceList.run {
                addItemDecoration(
                    SpaceItemDecoration(
                        DimenUtils.dpToPx(resources, 5).toInt()
                    )
                )
                adapter = sourceAdapter
                itemAnimator = null
                // setCols(0) is applied to the source list only.
                setCols(0)
            }
            rvEpisodes.run {
                addItemDecoration(
                    SpaceItemDecoration(
                        DimenUtils.dpToPx(resources, 5).toInt()
                    )
                )
                adapter = episodeAdapter
                itemAnimator = null
            }
            rvExtra.adapter = extraAdapter as BaseItemAdapter
            rvExtra.itemAnimator = null
            // btnMore and txtGeneral both lead to callback kind 0; btnMore is not debounced, while
            // the other buttons accept one tap per 1000 ms.
            btnMore.setOnClickListener { VodDetailCallback(this@VodDetailFragment, 0)(it) }
            txtGeneral.click(1000, VodDetailCallback(this@VodDetailFragment, 0))
            txtDown.click(1000, VodDetailCallback(this@VodDetailFragment, 1))
            txtFavor.click(1000, VodDetailCallback(this@VodDetailFragment, 2))
            txtFeedback.click(1000, VodDetailCallback(this@VodDetailFragment, 3))
            txtShare.click(1000, VodDetailCallback(this@VodDetailFragment, 4))
            // The comments route carries the current vodId as a query parameter and an empty
            // Bundle.
            txtComment.click(1000) { navigate(it.context, Uri.parse("vod/comments?vodId=${viewModel.vodId}"), Bundle(), null) }
            sourceAll.click(1000, VodDetailCallback(this@VodDetailFragment, 5))
            episodesSort.click(1000, VodDetailCallback(this@VodDetailFragment, 6))
            episodesAll.click(1000, VodDetailCallback(this@VodDetailFragment, 7))
            adView.load("vodDetail")
        }
        // Each observer is wrapped with ObserverWrapper and 5 and tied to the fragment's own
        // lifecycle; callback and observer kinds select what each stream does.
        viewModel.detailData.observe(this, ObserverWrapper(VodDetailCallback(this, 8), 5))
        viewModel.commentData.observe(this, ObserverWrapper(VodDetailCallback(this, 9), 5))
        viewModel.sourceData.observe(this, ObserverWrapper(VodDetailCallback(this, 10), 5))
        viewModel.episodeData.observe(this, ObserverWrapper(VodDetailCallback(this, 18), 5))
        viewModel.playData.observe(this, ObserverWrapper(VodDetailCallback(this, 25), 5))
        
        viewModel.favorState.observe(this, ObserverWrapper(VodDetailObserver(this, 0), 5))
        viewModel.downloadState.observe(this, ObserverWrapper(VodDetailObserver(this, 1), 5))
        viewModel.errorState.observe(this, ObserverWrapper(VodDetailObserver(this, 2), 5))
        UserInfo.userLiveData.observe(this, ObserverWrapper(VodDetailObserver(this, 3), 5))
        viewModel.tvState.observe(this, ObserverWrapper(VodDetailObserver(this, 4), 5))
        
        with(binding) {
            // The TV row is shown only when AppConfig.tvMode() returns 1 and is removed from the
            // layout otherwise.
            lytTv.visibility = if (AppConfig.tvMode() == 1) View.VISIBLE else View.GONE
            txtTv.click(1000, VodDetailCallback(this@VodDetailFragment, 16))
            btnSubscribe.click(1000, VodDetailCallback(this@VodDetailFragment, 17))
        }
        viewModel.subscribeState.observe(this, ObserverWrapper(VodDetailCallback(this, 19), 5))
    }
    
    companion object {
        // 权限说明 Dialog
        @JvmStatic
        fun handleDeniedPermissions(fragment: VodDetailFragment, deniedList: ArrayList<String>) {
            val confirm = fragment.getString(R.string.common_btn_confirm)
            val cancel = fragment.getString(R.string.common_btn_cancel)
            DialogFactory.create(
                fragment.requireContext(),
                "为了给您更好的使用体验，请开启通知权限"
            ).apply {
                setPositive(confirm, ConfirmAction(fragment, deniedList, 13))
                setNegative(cancel, CancelAction(15))
            }.build().show()
        }
    }
}
