package com.fenmelin

import com.pages.RefreshPage

/** A tab page whose retry shows loading and loads again (ActivityClickListener 23). */
abstract class StatePage : RefreshPage()

/** The list form of [StatePage] (ActivityClickListener 24). */
abstract class StateListPage : RefreshPage()
