package com.common

/** The player's ad settings: a play unit is skipped once shown skipCount times. */
object PlayConfigStore {
    data class PlayConfig(val skipCount: Int = 3)

    @JvmStatic
    var config = PlayConfig()
}
