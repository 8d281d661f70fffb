package com.databinding

import com.google.android.material.appbar.AppBarLayout

/** The collapsing app bar of the tag list page, reset by its back-to-top button. */
class AppBarHolder(@JvmField val appBar: AppBarLayout)

/** The collapsing app bar of the tag feed page, reset by its back-to-top button. */
class AppBarListHolder(@JvmField val appBar: AppBarLayout)
