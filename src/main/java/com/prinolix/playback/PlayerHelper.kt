package com.prinolix.playback

import androidx.fragment.app.FragmentActivity

/** Helper of a player activity, built once per activity. */
class PlayerHelper(@JvmField val activity: FragmentActivity)

/** Controller of a player activity, built once per activity. */
class ActivityController(@JvmField val activity: FragmentActivity)
