package com.support

import androidx.fragment.app.FragmentActivity

/** Support object of a player activity, built once per activity. */
class ActivitySupport(@JvmField val activity: FragmentActivity)
