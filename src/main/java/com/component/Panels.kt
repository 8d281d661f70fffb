package com.component

import androidx.fragment.app.FragmentActivity
import com.playback.BasePopup
import com.solrenix.film.video.ui.detail.VodDetailActivity

/** A side panel of the detail player whose result goes to callback. */
class ActionPanel(activity: FragmentActivity, @JvmField val callback: VodDetailActivity.PanelCallback) : BasePopup(activity)

/** A side panel of the detail player. */
class DetailPanel(activity: FragmentActivity) : BasePopup(activity)

/** A side panel of the detail player whose pick goes to callback. */
class SelectionPanel(activity: FragmentActivity, @JvmField val callback: VodDetailActivity.SelectionCallback) : BasePopup(activity)
