package com.user

/** Switches of the VOD screens; TV cast mode 1 shows the detail panel's TV entry. */
object AppConfig {
    @JvmStatic
    var tvModeValue = 1

    @JvmStatic
    fun tvMode() = tvModeValue
}
