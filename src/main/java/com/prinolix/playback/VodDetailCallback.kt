/*
 * One callable per kind: the detail fragment creates it with a kind number, and the when block
 * routes each call to a dialog, a navigation, a request or a view update. Every branch reads the
 * fragment's view model and binding. Any kind without a branch, including 15 and 25, only writes
 * the value to the debug log.
 */
package com.prinolix.playback

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.adapter.setItems
import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.lanberio.ActionHandler
import com.network.ApiClient
import com.request.subscribe
import com.router.navigate
import com.solrenix.film.video.data.SubscribeState
import com.solrenix.film.video.data.VodDetail
import com.solrenix.film.video.data.VodPageBlocks
import com.toast.ToastUtil
import com.torvelia.config.AppLog
import com.video.api.SubscribeApi
import com.video.api.VodApi

/**
 * The detail panel's clicks (0 intro, 1 download, 2 favour, 3 feedback, 4 share, 5 all sources, 6 episode order,
 * 7 all episodes, 16 TV cast, 17 subscribe), data observers (8 detail, 9 reviews, 10 sources, 18 episodes,
 * 19 subscribed, 25 play url) and request results (11/12 reviews, 13/14 TV cast).
 */
class VodDetailCallback(private val fragment: VodDetailFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        when (kind) {
            // Nothing happens before a detail is loaded. Empty fields are dropped: channel
            // "Drama", year "" and area "US" give "Drama / US".
            0 -> viewModel.currentDetail?.let {
                AlertDialog.Builder(fragment.requireContext()).setTitle(it.title)
                    .setMessage(listOf(it.channelName, it.year, it.area, it.remarks).filter(String::isNotEmpty).joinToString(" / ") + "\n\n" + it.summary)
                    .show()
            }
            1 -> fragment.downloadEpisode()
            // A success with data true means now favoured, and any other success means removed. A
            // failure only shows the server message and leaves favorState unchanged.
            2 -> ApiClient.get(VodApi::class.java).favorVod(viewModel.vodId, viewModel.currentDetail?.channelId.orEmpty())
                .subscribe(fragment) { result ->
                    if (result.isSuccess) viewModel.favorState.value = result.data == true
                    ToastUtil.show(fragment, if (result.isSuccess) (if (result.data == true) "收藏成功" else "已取消收藏") else result.msg)
                }
            // These relative routes, carrying the vodId query, are resolved by the app router.
            3 -> navigate(fragment.requireContext(), Uri.parse("feedback?vodId=${viewModel.vodId}"), Bundle(), null)
            4 -> navigate(fragment.requireContext(), Uri.parse("vod/share?vodId=${viewModel.vodId}"), Bundle(), null)
            5 -> fragment.showSourceSheet()
            6 -> {
                // The order flips first, then the button is labelled with the order a next tap
                // would give, so descending shows the ascending label. The episode list is then
                // rebuilt.
                fragment.isDescending = !fragment.isDescending
                binding.episodesSort.text = if (fragment.isDescending) "正序" else "倒序"
                fragment.updateEpisodes(true)
            }
            // value must be the tapped View and sourceSheet must hold an EpisodeDialog, or the
            // casts throw ClassCastException.
            7 -> (fragment.sourceSheet as EpisodeDialog).show(value as View, viewModel.episodes())
            8 -> (value as VodDetail).let {
                binding.txtTitle.text = it.title
                binding.txtInfo.text = listOf(it.channelName, it.year, it.area, it.remarks).filter(String::isNotEmpty).joinToString(" / ")
                // Reviews load again each time a detail arrives.
                fragment.loadComments(false)
            }
            9 -> fragment.commentaryAdapter.setItems(value as List<*>)
            10 -> fragment.scrollSourcesToSelected()
            // A failed result clears the list instead of keeping old reviews; a success flattens
            // every block's reviews into one list.
            11 -> (value as XuSimpleResult<*>).let { result ->
                viewModel.commentData.value = if (result.isSuccess) (result.data as VodPageBlocks).blocks.flatMap { it.reviews } else emptyList()
            }
            12 -> ActionHandler(4).invoke(value)
            // tvState follows the request's success, and the toast text depends on it too.
            13 -> (value as XuSimpleNullResult<*>).let { result ->
                viewModel.tvState.value = result.isSuccess
                ToastUtil.show(fragment, if (result.isSuccess) "已发送到电视" else result.msg)
            }
            14 -> ToastUtil.show(fragment, "投屏失败，请检查网络")
            // Choice 0 passes "scan" and choice 1 passes "code" to the fragment's TV select
            // handler.
            16 -> AlertDialog.Builder(fragment.requireContext()).setTitle("TV投屏")
                .setItems(arrayOf("扫码投屏", "输入TV联播码")) { _, which ->
                    VodDetailFragment.TvSelectHandler(fragment)(if (which == 0) "scan" else "code")
                }.show()
            // A success updates subscribeState only; a failure shows the server message and leaves
            // the state as it was.
            17 -> ApiClient.get(SubscribeApi::class.java).subscribeVod(viewModel.vodId, viewModel.currentDetail?.channelId.orEmpty())
                .subscribe(fragment) { result ->
                    if (result.isSuccess) viewModel.subscribeState.value = (result.data as SubscribeState).isSubscribe
                    else ToastUtil.show(fragment, result.msg)
                }
            18 -> fragment.updateEpisodes(false)
            // value is compared with true, so null or any non-Boolean shows the unsubscribed
            // label.
            19 -> binding.btnSubscribe.text = if (value == true) "已追剧" else "追剧"
            else -> AppLog.debug("play $value")
        }
    }
}
