/*
 * Routes clicks from comment lists, the feedback and resource-check screens, the main tab bar,
 * trade screens and video player overlays through a single Function1, whose behavior is fixed by
 * the caseIndex given at construction. Each branch casts host and extra to the types that branch
 * needs and reads view or screen state. It then does one of several things: opens a confirm
 * dialog, navigates with Checks or SchemeRouter, enqueues a Coil image request, submits feedback
 * through ApiClient, switches fragments, or forwards values to a callback. Nothing is stored
 * between calls, so one instance can be invoked repeatedly, and p1 is read only by cases 5 and 17.
 */
package com.dalrolor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.api.FeedbackApi
import com.c.data.StaticImage
import com.c.data.Tab
import com.lanberio.ErrorLogger
import com.lanberio.AppConstants as ThemeColors
import com.dialog.DialogHelper
import com.factory.LazyFactory
import com.flags.GlobalFlags
import com.functions.LazyFunction
import coil.Coil as ImageLoaders
import coil.request.CachePolicy as CacheMode
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import com.kkdyD20462260831.t030919.R
import androidx.lifecycle.Lifecycle.State as LifecycleState
import com.listener.FeedbackCallback
import com.Melvetro.ImageLoadListener
import com.live.ToggleCallback
import com.loading.LoadingHelper
import com.jalnenor.DownloadSettingsBinding
import com.jalnenor.FeedbackBinding
import com.navigator.FragmentNavigator
import com.network.ApiClient
import com.playback.CloseAction
import com.playback.DanmakuInputDialog
import com.request.RequestLauncher
import com.torvelia.config.AppLog
import com.review.ReviewInputDialog
import com.solrenix.film.main.ui.CheckActivity
import com.solrenix.film.main.ui.FeedbackActivity
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SettingActivity
import com.solrenix.film.sb.data.TradeOrder
import com.solrenix.film.sb.ui.TradeActivity
import com.solrenix.film.sb.ui.TradeDetailActivity
import com.solrenix.film.video.data.ThreadCommon
import com.solrenix.film.video.ui.article.ArticleCommentDetailActivity
import com.solrenix.film.video.ui.comment.CommentItemView
import com.solrenix.film.video.ui.comment.ReplyView
import com.solrenix.film.video.ui.comment.VodCommentDetailActivity
import com.solrenix.film.video.ui.review.VideoCommentDetailActivity
import com.solrenix.film.video.ui.thread.CommentReplySubView
import com.solrenix.film.video.ui.thread.ThreadCommentDetailActivity
import com.solrenix.film.video.widget.component.XuLiveErrorView
import com.solrenix.film.video.widget.component.XuVodCastView
import com.solrenix.film.video.widget.component.XuVodErrorView
import com.solrenix.film.video.widget.component.XuVodLoadingView
import com.solrenix.film.video.widget.component.XuVodSbTipView
import com.router.Checks as SchemeRouter
import com.lanberio.UserInfo as UserSession
import com.thread.ThreadCommonAdapter
import com.thread.ThreadCommonViewHolder
import com.thread.ThreadInputDialog
import com.toast.ToastUtil
import com.tradebinding.TradeBinding
import com.router.Checks
import com.util.WindowUtils
import com.videobinding.CommentDialogBinding
import com.videobinding.DanmakuInputBinding
import com.jalnenor.InputDialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dispatches one click by caseIndex. host and extra are cast differently in every case, so the
 * wrong pair for an index throws ClassCastException. Any index not listed below, including
 * negative ones, falls into the danmaku branch at the end. The result is always
 * Unit, also on early returns.
 */
class ClickHandler(val host: Any?, val extra: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * p1 is whatever the caller's listener hands over. Case 5 reads it as the selected
     * TabLayout.Tab and case 17 as the clicked View; every other branch ignores it.
     */
    override fun invoke(p1: Any?): Any? {
        val result = Unit
        when (caseIndex) {
            // Deletes a video comment after confirmation. A missing item, a missing id or
            // canDeleteX being false each end the click silently, with no dialog shown.
            0 -> {
                val context = extra as Context
                val binding = host as CommentItemView
                val itemBinding = binding.viewState
                // item is read here and again two lines below. Both reads must be non-null before
                // the permission flag is checked.
                val vodComment = itemBinding.item ?: return result
                val id = vodComment.id ?: return result
                val comment = itemBinding.item ?: return result
                if (!comment.canDeleteX) return result
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_review)
                // The dialog text is loaded through AppLog.getString rather than the Context, so
                // the prompt does not depend on which context is passed in.
                val show = DialogHelper.createConfirmDialog(context, string)
                // The confirm action gets the view and the comment id plus a variant number, and
                // the cancel action gets its own number. The two numbers are independent: here
                // both are 0, while in case 14 they are 3 and 5.
                show.setPositiveButton("确定", DeleteConfirmAction(binding, id, 0))
                show.setNegativeButton("取消", DialogCancelAction(0))
                show.show()
            }

            // Deletes a reply. extra is cast as nullable, so a null context passes the cast and
            // goes straight to createConfirmDialog.
            1 -> {
                val context = extra as Context?
                val binding = host as ReplyView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                // Unlike the comment branches, the whole reply object is passed to the confirm
                // action, not just an id.
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 2))
                show.setNegativeButton("取消", DialogCancelAction(2))
                show.show()
            }

            2 -> {
                // extra must be a String URL. Uri.parse with !! throws on a null result instead of
                // opening nothing.
                val realUrl = extra as String
                val activity = host as VodCommentDetailActivity
                val bundle = Bundle()
                val uri = Uri.parse(realUrl)!!
                Checks.open(activity, uri, bundle, null)
            }

            // Test-loads one image from a chosen resource group and path, so the result can be
            // checked on screen.
            3 -> {
                val binding = extra as DownloadSettingsBinding
                val group = binding.txtSelectGroup.text.toString().trim()
                val activity = host as CheckActivity
                // The group is stored on the activity before validation. Even an empty value stays
                // in selectedDomain after the toast.
                activity.selectedDomain = group
                ErrorLogger.log("mGp = ", group)
                // The text was trimmed above, so a group made only of spaces is rejected as empty.
                if (activity.selectedDomain!!.isEmpty()) {
                    ToastUtil.showText(activity, "请输选择加载资源组")
                    return result
                }
                // The path is checked only after the group, so at most one toast appears per
                // click.
                val url = binding.txtPath.text.toString().trim()
                if (url.isEmpty()) {
                    ToastUtil.showText(activity, "请输入资源路径")
                    return result
                }
                // The group string becomes the image's group, and the resolved address and index
                // come back through imageUrl() and imageIndex().
                val image = StaticImage("0", "", url, activity.selectedDomain!!)
                val binding2 = activity.binding
                val str = activity.selectedDomain
                // The tip line is updated before the request is enqueued, so it shows the group
                // and resolved URL even if loading later fails.
                binding2.txtLoadTip.text = String.format("加载资源组 %s ; url %s", str, image.imageUrl())
                val imageView = binding2.imgLoad
                val context = (imageView.context)
                val loader = ImageLoaders.imageLoader(context)

                val requestContext = (imageView.context)
                val requestBuilder = ImageRequestBuilder(requestContext)
                requestBuilder.data(image.imageUrl())
                requestBuilder.target(imageView)
                // Group and index travel as Coil request parameters, which stay attached to the
                // request for components that read them.
                requestBuilder.setParameter("group", image.imageGroup)
                requestBuilder.setParameter("imageIndex", image.imageIndex())
                // Both disk and memory caching are off, so every click fetches the image again
                // instead of showing an earlier result.
                requestBuilder.diskCachePolicy(CacheMode.DISABLED)
                requestBuilder.memoryCachePolicy(CacheMode.DISABLED)
                // The same cover drawable is used for placeholder, error and null data. A failed
                // load therefore looks like the loading state; only the listener can tell them
                // apart.
                val drawableRes =
                    R.mipmap.mainm_placeholder_cover
                requestBuilder.placeholder(drawableRes)
                requestBuilder.error(drawableRes)
                requestBuilder.fallback(drawableRes)
                // The listener gets the check screen's binding twice and the StaticImage twice,
                // along with the activity.
                requestBuilder.listener(ImageLoadListener(binding2, activity, image, binding2, image))
                // enqueue is asynchronous: the branch returns at once, and the image and listener
                // callbacks arrive later.
                loader.enqueue(requestBuilder.build())
            }

            // Submits feedback. At least one category must be selected before the message text is
            // checked.
            4 -> {
                val binding = extra as FeedbackBinding
                val activity = host as FeedbackActivity
                if (activity.selectedItems.isEmpty()) {
                    ToastUtil.showRes(activity, R.string.main_toast_feedback_select)
                    return result
                }
                val content = binding.txtContent.text.toString()
                // This test uses the untrimmed text, so a message of only whitespace passes and is
                // sent.
                if (content.isEmpty()) {
                    ToastUtil.showRes(activity, R.string.main_feedback_hit)
                    return result
                }
                val text = binding.txtContent.text.toString()
                val sBuilder = text.trim()
                // The debug code is "debug" followed by the two-digit month and two-digit day from
                // the device clock, so the accepted code changes every day.
                val format = "debug" + SimpleDateFormat(
                    "MMdd", Locale.getDefault()
                ).format(Date())
                // The trimmed text must equal that code exactly. Surrounding spaces are tolerated,
                // but any other text is sent as normal feedback.
                val b = sBuilder == format
                // The date-stamped debug code opens the check screen instead of sending feedback
                if (b) {
                    val activity2 = activity
                    val emptyBundle = Bundle()
                    val uri = Uri.parse("check")!!
                    Checks.open(activity2, uri, emptyBundle, null)
                    return result
                }

                val feedbackApi = ApiClient.create(FeedbackApi::class.java) as FeedbackApi

                // Read the delegated properties
                val siteId = activity.siteId

                val vodId = activity.vodId

                val episodeId = activity.episodeId

                val episodeIndex = activity.episodeIndex

                val selection = activity.selectedItems
                // Selected categories are joined with commas and no spaces; for example,
                // selections 2 and 5 become "2,5".
                val list = selection.joinToString(",")
                // The untrimmed text is what gets sent, not the trimmed copy used for the debug
                // comparison.
                val call = feedbackApi.submitFeedback(siteId, vodId, episodeId, episodeIndex, list, text)
                // Two FeedbackCallback variants are registered: variant 0 is passed to launch, and
                // variant 1 is appended to the request's callbacks list afterwards.
                val request = RequestLauncher.launch(call, activity, FeedbackCallback(activity, 0))
                request.callbacks.add(FeedbackCallback(activity, 1))
                val stringRes = com.solrenix.film.main.R.string.common_loading
                val string = activity.getString(stringRes)
                // The loading indicator is tied to the request itself, using the localized loading
                // string.
                LoadingHelper.withLoading(
                    request,
                    activity,
                    string
                )
            }

            // Handles selection in the main tab bar. It adjusts the window, swaps the visible
            // fragment, and then sets the MAIN_GAME flag.
            5 -> {
                val tab = p1 as com.google.android.material.tabs.TabLayout.Tab

                val mainActivity = extra as MainActivity

                val itemName = tab.tag as Tab
                val window = host as Window
                // Content is drawn behind the system bars. The home tab gets the theme's status
                // bar color; every other tab gets 0, a fully transparent color.
                WindowUtils.setDecorFitsSystemWindows(window, false)
                if (itemName.name == "home") {
                    window.statusBarColor = ThemeColors.statusBarColor
                } else {
                    window.statusBarColor = 0
                }

                ErrorLogger.log("main tab ", itemName.name)

                val navigator = mainActivity.fragmentNavigator
                val fragmentName = itemName.name

                // If the current fragment already carries this tab's tag, no transaction runs. The
                // MAIN_GAME update at the end still happens.
                if (navigator.current?.tag != fragmentName) {
                    val fragmentManager = navigator.fragmentManager
                    val tag = fragmentName
                    // The tab name is the lookup tag here and also the tag given to add() below,
                    // so a fragment added once is found again by findFragmentByTag. The factory is only called
                    // when that lookup yields null.
                    var fragment: Fragment? = fragmentManager
                        .findFragmentByTag(tag)
                    if (fragment == null) {
                        // Factories are looked up by tab name. If a name has no factory and no
                        // existing fragment, the result is null and the screen stays as it is.
                        val factory = FragmentNavigator.factories.get(tag) as LazyFunction<*>?
                        fragment = factory?.invoke() as Fragment?
                    }

                    // This check also skips a fragment that the lookup found but that is already
                    // current.
                    if (fragment != navigator.current && fragment != null) {
                        val transaction = fragmentManager.beginTransaction()
                        val currentFragment = navigator.current

                        val transactionManager = fragmentManager
                        if (currentFragment != null) {
                            if (currentFragment.isMenuVisible) {
                                currentFragment.setMenuVisibility(false)
                            }
                            // A fragment is hidden only when it has no manager or belongs to this
                            // same manager. Otherwise the branch throws before anything is
                            // committed.
                            if (currentFragment.fragmentManager == null || currentFragment.fragmentManager == transactionManager) {
                                transaction.hide(currentFragment)
                                // Capping the outgoing fragment at STARTED keeps its view while
                                // moving it out of the resumed state.
                                val state = LifecycleState.STARTED
                                transaction.setMaxLifecycle(currentFragment, state)
                            } else {
                                val stringBuilder = StringBuilder()
                                stringBuilder.append("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                                stringBuilder.append(currentFragment)
                                stringBuilder.append(" is already attached to a FragmentManager.")
                                throw IllegalStateException(stringBuilder.toString())
                            }
                        }
                        // current is updated before the transaction commits, so later clicks
                        // compare against the new tab even while the commit is still pending.
                        navigator.current = fragment

                        // A fragment that is not yet added is added into the navigator's
                        // container. Otherwise the existing instance is shown, with the same
                        // manager rule as the hide step.
                        if (!fragment.isAdded) {
                            transaction.add(navigator.containerId, fragment, fragmentName)
                        } else if (fragment.fragmentManager == null || fragment.fragmentManager == transactionManager) {
                            transaction.show(fragment)
                        } else {
                            val stringBuilder = StringBuilder()
                            stringBuilder.append("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                            stringBuilder.append(fragment)
                            stringBuilder.append(" is already attached to a FragmentManager.")
                            throw IllegalStateException(stringBuilder.toString())
                        }

                        // Menu visibility is flipped together with the fragments, so only the
                        // visible tab contributes options menu items.
                        if (!fragment.isMenuVisible) {
                            fragment.setMenuVisibility(true)
                        }

                        // Only the incoming fragment is allowed to reach RESUMED.
                        transaction.setMaxLifecycle(fragment, LifecycleState.RESUMED)

                        // commitAllowingStateLoss lets the switch proceed even after the
                        // activity's state has been saved. In that case the change can be lost
                        // when the state is restored.
                        transaction.commitAllowingStateLoss()
                    }
                }
                // MAIN_GAME is set to false with false only on the "sb" tab, and to true with true
                // on every other tab. This runs for every selection, including ones that did not
                // switch fragments.
                if (itemName.name == "sb") {
                    GlobalFlags.set("MAIN_GAME", false, false)
                } else {
                    GlobalFlags.set("MAIN_GAME", true, true)
                }
            }

            // Here host holds the URL and extra holds the settings screen. An empty URL shows a
            // toast instead of navigating.
            6 -> {
                val url = host as String
                if (url.isEmpty()) {
                    ToastUtil.showText(extra as SettingActivity, "访问官网或者联系客服")
                    return result
                }
                val activity = extra as SettingActivity
                val emptyBundle = Bundle()
                val uri = Uri.parse(url)!!
                Checks.open(activity, uri, emptyBundle, null)
            }

            // Flips the live error view's toggle. The callback receives the new value before the
            // field is written, so a callback that reads toggleState still sees the old value. For
            // example, a false field calls invoke(true) and then stores true.
            7 -> {
                val binding = host as XuLiveErrorView
                val itemGroupIndex = !binding.toggleState
                val event = extra as ToggleCallback
                event.invoke(itemGroupIndex)
                binding.toggleState = itemGroupIndex
            }

            8 -> {
                val binding = host as XuVodCastView
                // 8 is View.GONE. The cast view is removed from layout before the close action
                // runs.
                binding.visibility = 8
                val action = extra as CloseAction
                action.invoke()
            }

            // Passes the error overlay's fullscreen and locked flags, in that order, to the
            // two-argument function held in host.
            9 -> {
                val binding = extra as XuVodErrorView
                val itemGroupIndex = binding.isFullScreen
                val event = binding.isLocked
                val surface = host as Function2<Any?, Any?, Any?>
                surface.invoke(itemGroupIndex, event)
            }

            // Same as case 9, but the flags come from the loading overlay.
            10 -> {
                val binding = extra as XuVodLoadingView
                val itemGroupIndex = binding.isFullScreen
                val event = binding.isLocked
                val surface = host as Function2<Any?, Any?, Any?>
                surface.invoke(itemGroupIndex, event)
            }

            // Uses SchemeRouter.navigate with the tip view's own context, not Checks.open with an
            // activity.
            11 -> {
                val binding = host as XuVodSbTipView
                val context = binding.context
                val bundle = Bundle()
                val realUrl = extra as String
                val uri = Uri.parse(realUrl)!!
                SchemeRouter.navigate(context, uri, bundle, null)
            }

            // Fills the amount field with the whole withdrawable balance. A balance of 0.0 or less
            // shows a toast and leaves the field unchanged.
            12 -> {
                val user = UserSession.userData
                val canTradeAmount = user.canTradeAmount
                val activity = host as TradeActivity
                if (canTradeAmount <= 0.0) {
                    ToastUtil.showText(activity, "可提现金额不足！")
                    return result
                }
                // The balance is formatted with Double.toString, so 100 appears as "100.0" and
                // 12.5 as "12.5".
                val text = UserSession.userData.canTradeAmount.toString()
                val binding = extra as TradeBinding
                binding.amountInput.setText(text)
                // The trade screen's state is refreshed only after the text is set, so the refresh
                // sees the new amount.
                activity.updateTradeState()
            }

            // Copies the order id through LazyFactory, using the detail screen as the host.
            13 -> {
                val order = extra as TradeOrder
                val id = order.id
                LazyFactory.copyOrderId(host as TradeDetailActivity, id)
            }

            // Same delete flow as case 0, but for the thread comment view, with confirm variant 3
            // and cancel variant 5.
            14 -> {
                val context = extra as Context
                val binding = host as com.solrenix.film.video.ui.thread.CommentItemView
                val itemBinding = binding.viewState
                val vodComment = itemBinding.item ?: return result
                val id = vodComment.id ?: return result
                val comment = itemBinding.item ?: return result
                if (!comment.canDeleteX) return result
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_review)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, id, 3))
                show.setNegativeButton("取消", DialogCancelAction(5))
                show.show()
            }

            // Same reply delete flow as case 1, for thread sub-replies, with variants 4 and 6.
            15 -> {
                val context = extra as Context?
                val binding = host as CommentReplySubView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 4))
                show.setNegativeButton("取消", DialogCancelAction(6))
                show.show()
            }

            // Same reply delete flow, for thread replies, with variants 5 and 7.
            16 -> {
                val context = extra as Context?
                val binding = host as com.solrenix.film.video.ui.thread.ReplyView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 5))
                show.setNegativeButton("取消", DialogCancelAction(7))
                show.show()
            }

            // Opens the URL of a tapped thread item, using the clicked view's context. A null p1
            // throws at the !! below.
            17 -> {
                val p0 = p1 as View?
                val context = p0!!.context
                val adapter = host as ThreadCommonAdapter
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is
                // unbound. getOrNull then returns null and the click is dropped.
                val index = (extra as ThreadCommonViewHolder).bindingAdapterPosition
                val item = adapter.items.getOrNull(index) as ThreadCommon? ?: return result
                val realUrl = item.url
                val bundle = Bundle()
                val uri = Uri.parse(realUrl)!!
                Checks.open(context, uri, bundle, null)
            }

            18 -> {
                // Same URL opening as case 2, from the thread comment detail screen.
                val realUrl = extra as String
                val activity = host as ThreadCommentDetailActivity
                val bundle = Bundle()
                val uri = Uri.parse(realUrl)!!
                Checks.open(activity, uri, bundle, null)
            }

            // Sends a thread comment or reply through the dialog's onSubmit. It passes the target
            // id, the text, the parent id and the reply target.
            19 -> {
                val binding = host as InputDialogBinding
                val content = binding.input.text.toString()
                val binding2 = extra as ThreadInputDialog
                // An empty input shows a toast, but whitespace-only text is submitted. The dialog
                // is not dismissed here.
                if (content.isEmpty()) {
                    ToastUtil.showRes(binding2.context, R.string.common_comment_toast_review_content)
                    return result
                }
                binding2.onSubmit.invoke(binding2.targetId, content, binding2.parentId, binding2.replyTo)
            }

            20 -> {
                // Same URL opening as case 2, from the article comment detail screen.
                val realUrl = extra as String
                val activity = host as ArticleCommentDetailActivity
                val bundle = Bundle()
                val uri = Uri.parse(realUrl)!!
                Checks.open(activity, uri, bundle, null)
            }

            // Same delete flow as case 0, for article comments, with variants 6 and 8.
            21 -> {
                val context = extra as Context
                val binding = host as com.solrenix.film.video.ui.article.CommentItemView
                val itemBinding = binding.viewState
                val vodComment = itemBinding.item ?: return result
                val id = vodComment.id ?: return result
                val comment = itemBinding.item ?: return result
                if (!comment.canDeleteX) return result
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_review)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, id, 6))
                show.setNegativeButton("取消", DialogCancelAction(8))
                show.show()
            }

            // Same reply delete flow, for article sub-replies, with variants 7 and 9.
            22 -> {
                val context = extra as Context?
                val binding = host as com.solrenix.film.video.ui.article.CommentReplySubView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 7))
                show.setNegativeButton("取消", DialogCancelAction(9))
                show.show()
            }

            // Same reply delete flow, for article replies, with variants 8 and 10.
            23 -> {
                val context = extra as Context?
                val binding = host as com.solrenix.film.video.ui.article.ReplyView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 8))
                show.setNegativeButton("取消", DialogCancelAction(10))
                show.show()
            }

            // Same delete flow as case 0, for review comments, with variants 9 and 11.
            24 -> {
                val context = extra as Context
                val binding = host as com.solrenix.film.video.ui.review.CommentItemView
                val itemBinding = binding.viewState
                val vodComment = itemBinding.item ?: return result
                val id = vodComment.id ?: return result
                val comment = itemBinding.item ?: return result
                if (!comment.canDeleteX) return result
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_review)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, id, 9))
                show.setNegativeButton("取消", DialogCancelAction(11))
                show.show()
            }

            // Same reply delete flow, for review sub-replies, with variants 10 and 12.
            25 -> {
                val context = extra as Context?
                val binding = host as com.solrenix.film.video.ui.review.CommentReplySubView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 10))
                show.setNegativeButton("取消", DialogCancelAction(12))
                show.show()
            }

            // Same reply delete flow, for review replies, with variants 11 and 13.
            26 -> {
                val context = extra as Context?
                val binding = host as com.solrenix.film.video.ui.review.ReplyView
                val vodReply = binding.viewState.reply
                if (vodReply == null || !vodReply.canDeleteX) {
                    return result
                }
                val string =
                    AppLog.getString(com.solrenix.film.video.R.string.common_dialog_delete_reply)
                val show = DialogHelper.createConfirmDialog(context, string)
                show.setPositiveButton("确定", DeleteConfirmAction(binding, vodReply, 11))
                show.setNegativeButton("取消", DialogCancelAction(13))
                show.show()
            }

            27 -> {
                // Same URL opening as case 2, from the video comment detail screen.
                val realUrl = extra as String
                val activity = host as VideoCommentDetailActivity
                val bundle = Bundle()
                val uri = Uri.parse(realUrl)!!
                Checks.open(activity, uri, bundle, null)
            }

            // Same submit flow as case 19, but for the review input dialog and its own binding.
            28 -> {
                val binding = host as CommentDialogBinding
                val content = binding.input.text.toString()
                val binding2 = extra as ReviewInputDialog
                if (content.isEmpty()) {
                    ToastUtil.showRes(binding2.context, R.string.common_comment_toast_review_content)
                    return result
                }
                binding2.onSubmit.invoke(binding2.targetId, content, binding2.parentId, binding2.replyTo)
            }

            else -> {
                // Sends danmaku text. The input is read through the dialog's lazy binding, which
                // creates the binding on first access if it does not exist yet.
                val binding = host as DanmakuInputDialog
                val text = (binding.bindingLazy.value as DanmakuInputBinding).input.text.toString().trim()
                // The text is trimmed before the blank test, and the trimmed text is what gets
                // sent. The toast is anchored to the ImageView passed as extra.
                if (text.isBlank()) {
                    ToastUtil.showOnView(extra as ImageView, "请输入弹幕信息")
                    return result
                }
                // cancelled is cleared before dismiss(), so anything that checks it during
                // dismissal treats this as a send. onSend runs last, after the dialog has closed.
                binding.cancelled = false
                binding.dismiss()
                binding.onSend.invoke(text)
            }
        }
        // Every branch that does not return early ends here, so callers always receive the same
        // value.
        return result
    }
}
