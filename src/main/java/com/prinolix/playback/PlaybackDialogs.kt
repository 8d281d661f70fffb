package com.prinolix.playback

import androidx.fragment.app.FragmentActivity
import com.playback.BaseDialog
import com.solrenix.film.video.ui.detail.VodDetailActivity

/** The detail player's options: showSources opens the source list; the other options report to onFirst and onSecond. */
class DetailOptionsDialog(
    activity: FragmentActivity,
    @JvmField val showSources: () -> Any,
    @JvmField val onFirst: (Any?) -> Any?,
    @JvmField val onSecond: (Any?) -> Any?
) : BaseDialog(activity)

/** A choice over the detail player; the chosen value goes to onChoice. */
class ChoiceDialog(activity: FragmentActivity, @JvmField val onChoice: (Any?) -> Any?) : BaseDialog(activity)

/** A confirmation over the detail player; the answer goes to onResult. */
class ConfirmDialog(activity: FragmentActivity, @JvmField val onResult: (Any?) -> Any?) : BaseDialog(activity)

/** A dialog of the detail screen with a confirm and a cancel action. */
class DetailDialog(
    activity: FragmentActivity,
    @JvmField val onConfirm: VodDetailActivity.ConfirmCallback,
    @JvmField val onCancel: VodDetailActivity.CancelCallback
) : BaseDialog(activity)

/** A list over the detail player; the picked row goes to onPick. */
class ListDialog(activity: FragmentActivity, @JvmField val onPick: (Any?) -> Any?) : BaseDialog(activity)

/** The local player's options; onClose runs when it closes, results go to callback. */
class PlayerOptionsDialog(activity: FragmentActivity, @JvmField val onClose: () -> Any?, @JvmField val callback: PlayerActionCallback) :
    BaseDialog(activity)

/** The local player's list; onClose runs when it closes, the picked row goes to callback. */
class PlayerListDialog(activity: FragmentActivity, @JvmField val onClose: () -> Any?, @JvmField val callback: PlayerActionCallback) :
    BaseDialog(activity)
