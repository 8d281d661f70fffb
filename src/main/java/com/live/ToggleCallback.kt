package com.live

/** Told the new on/off state of a player overlay toggle. */
typealias ToggleCallback = (Boolean) -> Unit
