/*
 * Three values from the "player" store are exposed as static properties. Every read goes to the
 * store, so the defaults (speed 1, options 0) apply until a value is written.
 */
package com.player

import com.prefs.PrefsStore

/** The player's saved choices: playback speed and the two option settings. */
object PlayerPrefs {
    @JvmField
    val store = PrefsStore("player")

    @JvmStatic
    var speed: Float
        get() = store.getFloat("speed", 1f)
        set(value) { store.putFloat("speed", value) }

    @JvmStatic
    var primaryOption: Int
        get() = store.getInt("primaryOption", 0)
        set(value) { store.putInt("primaryOption", value) }

    @JvmStatic
    var secondaryOption: Int
        get() = store.getInt("secondaryOption", 0)
        set(value) { store.putInt("secondaryOption", value) }
}
