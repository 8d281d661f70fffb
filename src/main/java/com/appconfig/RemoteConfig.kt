package com.appconfig

// Remote switches; off until the config turns them on.
object RemoteConfig {
    @JvmField var displayExchange = false
}
