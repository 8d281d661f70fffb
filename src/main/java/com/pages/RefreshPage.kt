package com.pages

import androidx.fragment.app.Fragment
import com.state.StateController

/** A page with a state layout: its retry shows loading and loads the first page again (ActivityClickListener 10). */
abstract class RefreshPage : Fragment() {
    abstract fun getStateController(): StateController

    abstract fun loadData(refresh: Boolean)
}

/** The list form of [RefreshPage] (ActivityClickListener 11). */
abstract class RefreshListPage : RefreshPage()
