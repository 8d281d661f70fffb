package com.fenmelin

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pages.RefreshPage
import com.state.StateController

/** A tab page whose retry shows loading and loads again (ActivityClickListener 23). */
abstract class StatePage : RefreshPage()

/** The list form of [StatePage] (ActivityClickListener 24). */
abstract class StateListPage : RefreshPage()

/** A tab that restarts with [reload] on retry (ActivityClickListener 26). */
abstract class ReloadTab : Fragment() {
    abstract fun getStateController(): StateController

    abstract fun reload()
}

/** The list form of [ReloadTab] (ActivityClickListener 27). */
abstract class ReloadListTab : Fragment() {
    abstract fun getStateController(): StateController

    abstract fun reload()
}

/** A tab with content data; a retry that leaves [data] empty also loads the tab's place into [getContainer] (ActivityClickListener 28). */
abstract class ContentTab : Fragment() {
    @JvmField
    var data: Any? = null

    abstract fun getStateController(): StateController

    abstract fun loadData(refresh: Boolean)

    abstract fun getContainer(): ViewGroup
}
