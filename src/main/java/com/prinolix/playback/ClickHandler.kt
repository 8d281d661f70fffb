/*
 * Runs many unrelated UI callbacks through one Function1, with the branch picked by switchId. Each
 * branch casts the captured primary and secondary objects to the types it needs. The invoke
 * argument carries the event payload, such as a View, a Float speed, a result object or a URL
 * string. A switchId paired with objects of the wrong types fails with a ClassCastException at the
 * first cast. Every path, including the early exits, returns Unit, and any id without its own
 * branch navigates to the primary string as a URI.
 */
package com.prinolix.playback

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import com.lanberio.ErrorLogger
import com.lanberio.UserInfo
import com.base.bk.BKButton
import com.c.data.TagItem
import com.c.data.TagTab
import com.c.data.XuSimpleNullResult
import com.clipboard.copyText
import com.databinding.AppBarHolder
import com.databinding.AppBarListHolder
import com.databinding.BarrageBinding
import com.databinding.EpisodeInputBinding
import com.databinding.EpisodeInputHolder
import com.detail.VideoDetailFragment
import com.detail.VideoTabFragment
import com.discover.LaterTabFragment
import com.discover.RankTabFragment
import com.discover.TagFeedFragment
import com.discover.TagListFragment
import com.ext.textOf
import com.google.android.material.appbar.AppBarLayout
import com.lantavel.KeyboardUtils
import com.loader.ResultCallback
import com.torvelia.config.AppLog
import com.login.LoginGate
import com.parser.ImageParser
import com.router.getQueryParam
import com.router.navigate
import com.solrenix.film.user.R
import com.solrenix.film.user.ui.AccelerateActivity
import com.solrenix.film.video.R as VideoR
import com.solrenix.film.video.data.BtDetail
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.bt.BtDetailActivity
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.solrenix.film.video.ui.video.VideoDetailActivity
import com.solrenix.film.video.widget.component.XuVodControlView
import com.schedule.TaskScheduler
import com.task.ScheduledTask
import com.tip.handleFragmentTipAction
import com.tip.handleTipAction
import com.toast.showFragmentToast
import com.toast.showToast
import com.toast.showToastRes
import com.toast.showViewMessage
import com.toast.showViewToast
import com.tv.TvCodeDialog
import kotlin.jvm.internal.Ref

/**
 * The meaning of primary and secondary is fixed by the constructor and read differently in each
 * branch, so an instance is only useful for the switchId it was built with.
 */
class ClickHandler(
    val primary: Any?,
    val secondary: Any?,
    val switchId: Int,
) : Function1<Any?, Any?> {
    /**
     * The meaning of value depends on the branch; some branches ignore it entirely.
     */
    override fun invoke(value: Any?): Any? {
        when (switchId) {
            0 -> {
                val binding = primary as BarrageBinding
                // The state is read before setBarrageEnabled, so !selected is the new state:
                // showing makes the view visible and then animates it in, while hiding animates it
                // out first.
                val selected = binding.barrageToggle.isSelected
                val activity = secondary as VodDetailActivity
                activity.setBarrageEnabled(!selected, true)
                if (!selected) {
                    val toolbar = activity.barrageBinding()
                    toolbar.barrageView.isVisible = true
                    val animation = AnimationUtils.loadAnimation(activity, VideoR.anim.barrage_show)
                    toolbar.barrageView.startAnimation(animation)
                } else {
                    val toolbar = activity.barrageBinding()
                    val animation = AnimationUtils.loadAnimation(activity, VideoR.anim.barrage_hide)
                    toolbar.barrageView.startAnimation(animation)
                    // The view is made invisible 300 ms later instead of at once, so the hide
                    // animation can run on a still-visible view.
                    toolbar.barrageView.postDelayed({ toolbar.barrageView.isVisible = false }, 300)
                }
            }
            1 -> {
                val view = value as View
                val dialog = primary as EpisodeDialog
                // The episode count is the upper bound of the accepted 1-based range shown in the
                // toast.
                val count = dialog.episodes().items.size

                val input = (secondary as EpisodeInputBinding).input.textOf()
                if (input.isBlank()) {
                    view.context.showToast("请输入正确的剧集值(1~$count)")
                    return Unit
                }
                // toIntOrNull also gives null for numbers too large for Int, so those fall to 0
                // and are rejected by the range check below.
                val index = input.toIntOrNull() ?: 0
                // For example, with count 20, an input of "3" selects items[2], while 0, 21 or a
                // value that is no int only shows the range toast.
                if (index <= 0 || index > count) {
                    dialog.context.showToast("请输入正确的剧集值(1~$count)")
                    return Unit
                }
                // The field is cleared and the keyboard hidden before the jump; index - 1 converts
                // the 1-based input into a list position.
                dialog.binding().input.setText("")
                KeyboardUtils.hideKeyboard(dialog.binding().input)
                dialog.selectEpisode(dialog.episodes().items[index - 1])
                dialog.context.showToast("快播第${index}集成功，精彩继续")
            }
            2 -> {
                // The speed goes to the player, which is skipped if videoView is null, and to the
                // control view, so the two stay in step.
                val speedValue = value as Float
                (primary as VodPlayerActivity).videoView?.setSpeed(speedValue)
                (secondary as XuVodControlView).setSpeed(speedValue)
            }
            // This branch has the same flow as branch 1 but uses the holder types, and every toast
            // here uses the clicked view's context.
            3 -> {
                val view = value as View
                val dialog = primary as EpisodeDialogHolder
                val count = dialog.episodes().items.size
                val input = (secondary as EpisodeInputHolder).input.textOf()
                if (input.isBlank()) {
                    view.context.showToast("请输入正确的剧集值(1~$count)")
                    return Unit
                }
                val index = input.toIntOrNull() ?: 0
                if (index <= 0 || index > count) {
                    view.context.showToast("请输入正确的剧集值(1~$count)")
                    return Unit
                }
                dialog.binding().input.setText("")
                KeyboardUtils.hideKeyboard(dialog.binding().input)
                dialog.selectEpisode(dialog.episodes().items[index - 1])
                view.context.showToast("快播第${index}集成功，精彩继续")
            }
            // Completes the callback with a null result; value is ignored.
            4 -> {
                (primary as ResultCallback).onResult(null)
            }
            5 -> {
                // Forwards the value only on the first call or when it differs from the current one
                val data = primary as MediatorLiveData<Any?>
                val handled = secondary as Ref.BooleanRef
                val current = data.value
                // A true flag forces one setValue even when the value is unchanged, and is then
                // cleared; for example, with current "a", the value "a" is dropped, while "b" is
                // set.
                if (handled.element || current == null && value != null || current != null && current != value) {
                    handled.element = false
                    data.setValue(value)
                }
            }
            6 -> {
                // Maps value through the captured function and sets the result unconditionally,
                // even if it equals the current value.
                val source = secondary as (Any?) -> Any?
                val result = source(value)
                (primary as MediatorLiveData<Any?>).setValue(result)
            }
            7 -> {
                val result = value as XuSimpleNullResult<*>
                val action = result.action
                val activity = primary as AccelerateActivity
                // Any tip action is handled first, whether or not the call succeeded.
                if (action != null) {
                    activity.handleTipAction(action)
                }
                if (result.isSuccess) {
                    activity.signedIn = true
                    // Only isSign changes in the stored user data; the copy keeps every other
                    // field.
                    UserInfo.setUserData(UserInfo.userData.copy(isSign = 1))
                    activity.refreshSignState()
                    // The success toast appears only when there was no action, so a tip action
                    // replaces it.
                    if (result.action == null) {
                        activity.showToast("签到成功")
                    }
                }
                // refresh runs in every outcome, success or failure.
                val refresh = secondary as Function0<*>
                refresh()
            }
            8 -> {
                val gate = secondary as LoginGate
                // A logged-out user gets a toast on the FrameLayout and is sent to the
                // "user/login" route with an empty bundle, and onLoggedIn is not called; it runs
                // only for a logged-in user.
                if (!UserInfo.isLoggedIn()) {
                    (primary as FrameLayout).showViewToast(R.string.common_toast_login)
                    val bundle = Bundle()
                    val activity = gate.requireActivity()
                    val uri = Uri.parse("user/login")
                    navigate(activity, uri, bundle, null)
                    return Unit
                }
                gate.onLoggedIn()
            }
            9 -> {
                val gate = primary as LoginGate
                val code = secondary as String
                // Copies the captured code to the clipboard through the fragment's context, then
                // confirms with a toast.
                gate.requireContext().copyText(code)
                gate.showFragmentToast(R.string.user_toast_success_copy)
            }
            10 -> {
                (primary as TaskScheduler).handler.removeCallbacks(secondary as ScheduledTask)
            }
            11 -> {
                val result = value as XuSimpleNullResult<*>
                val activity = primary as VideoDetailActivity
                if (result.isSuccess) {
                    // The success toast is shown only when the result has no action; otherwise the
                    // action below handles the feedback.
                    result.action ?: activity.showToastRes(VideoR.string.user_toast_success_copy_invite)
                    val video = secondary as VideoDetail
                    activity.inviteVideoId = video.id
                    // A successful result has to carry a String in data; the !! and the cast
                    // depend on this.
                    val inviteCode = result.data!! as String
                    activity.inviteCode = inviteCode
                    activity.copyText(inviteCode)
                }
                // The action is handled after the copy, and it is handled on failure too.
                result.action?.let { activity.handleTipAction(it) }
            }
            12 -> {
                val vTab = (value as String).getQueryParam("vTab")
                AppLog.d("vTab select start")
                val tabs = primary as List<TagTab>
                val slot = secondary as VideoTabFragment
                // Needs more than one tab and a non-blank vTab; for example, with tab ids [a, b,
                // c], vTab "c" and tab 0 selected, index 2 is selected.
                if (tabs.size > 1) {
                    if (vTab.isNotBlank()) {
                        val index = tabs.indexOfFirst { it.id == vTab }
                        // The index is logged before the check, so a miss is recorded as -1.
                        ErrorLogger.log(index, "vTab sub findIndex ")
                        // Skipping the current tab avoids selecting a tab that is already
                        // selected.
                        if (index > -1 && index != slot.tabLayout.value.selectedTabPosition) {
                            slot.tabLayout.value.getTabAt(index)?.select()
                        }
                    }
                }
            }
            13 -> {
                val result = value as XuSimpleNullResult<*>
                val activity = primary as VideoDetailFragment
                if (result.isSuccess) {
                    result.action ?: activity.showFragmentToast(VideoR.string.user_toast_success_copy_invite)
                    val video = secondary as VideoDetail
                    activity.inviteVideoId = video.id
                    val inviteCode = result.data!! as String
                    activity.inviteCode = inviteCode
                    activity.requireContext().copyText(activity.inviteCode)
                }
                result.action?.let { activity.handleFragmentTipAction(it) }
            }
            14 -> {
                val view = value as View
                (primary as TagListFragment).binding().list.scrollToPosition(0)
                val appBar = (secondary as AppBarHolder).appBar
                val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset != 0) {
                        behavior.topAndBottomOffset = 0
                    }
                }
                // The clicked view itself is hidden once the reset is done.
                view.isVisible = false
            }
            15 -> {
                val vTab = (value as String).getQueryParam("disTab")
                AppLog.d("disTab rank start")
                val mapping = primary as List<TagItem>
                val slot = secondary as RankTabFragment
                if (mapping.isNotEmpty()) {
                    if (vTab.isNotBlank()) {
                        // Only the first TagItem's data is searched, so the check is for a
                        // non-empty list instead of more than one entry, and ids in later items
                        // are never matched.
                        val index = mapping.first().data.indexOfFirst { it.id == vTab }
                        ErrorLogger.log(index, "disTab rank findIndex ")
                        if (index > -1 && index != slot.tabLayout.value.selectedTabPosition) {
                            slot.tabLayout.value.getTabAt(index)?.select()
                        }
                    }
                }
            }
            16 -> {
                val vTab = (value as String).getQueryParam("disTab")
                AppLog.d("disTab later start")
                val mapping = primary as List<TagItem>
                val slot = secondary as LaterTabFragment
                if (mapping.isNotEmpty()) {
                    if (vTab.isNotBlank()) {
                        // Same lookup as branch 15, but for the later tab fragment.
                        val index = mapping.first().data.indexOfFirst { it.id == vTab }
                        ErrorLogger.log(index, "disTab later findIndex ")
                        if (index > -1 && index != slot.tabLayout.value.selectedTabPosition) {
                            slot.tabLayout.value.getTabAt(index)?.select()
                        }
                    }
                }
            }
            17 -> {
                val view = value as View
                (primary as TagFeedFragment).binding().list.scrollToPosition(0)
                val appBar = (secondary as AppBarListHolder).appBar
                val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                if (behavior is AppBarLayout.Behavior) {
                    if (behavior.topAndBottomOffset != 0) {
                        behavior.topAndBottomOffset = 0
                    }
                }
                view.isVisible = false
            }
            18 -> {
                val dialog = primary as TvCodeDialog
                // The code is trimmed, so input made only of spaces counts as blank and shows the
                // message on the button.
                val code = dialog.binding.value.input.text.toString().trim()
                if (code.isBlank()) {
                    val binding = secondary as BKButton
                    binding.showViewMessage("请输入TV联播码")
                } else {
                    // cancelled is cleared before onConfirm and dismiss, so by the time the dialog
                    // closes it is marked as confirmed.
                    dialog.cancelled = false
                    dialog.onConfirm(code)
                    dialog.dismiss()
                }
            }
            19 -> {
                val magnet = (secondary as BtDetail).magnet
                val activity = primary as BtDetailActivity
                // Copies the magnet string of the captured detail and confirms with a toast.
                activity.copyText(magnet)
                activity.showToast("复制成功")
            }
            else -> {
                val action = primary as String?
                if (action != null) {
                    val context = (secondary as View).context
                    val bundle = ImageParser.bundleFor(context, "getContext(...)")
                    val uri = Uri.parse(action)
                    navigate(context, uri, bundle, null)
                }
            }
        }
        return Unit
    }
}
