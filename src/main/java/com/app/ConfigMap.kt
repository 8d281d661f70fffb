package com.app

/** Server paths of in-app pages by name (e.g. "inviteUrl"). */
object ConfigMap {
    @JvmField
    val paths: MutableMap<String, String> = HashMap()
}
