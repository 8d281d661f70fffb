package com.torvelia.config

import com.app.StaticGroupStore

/** Urls of the static resources: a path on a resource group is served by the group's current domain. */
object HttpClients {
    /** A full url stays as it is; a path gets its group's domain; null when the group has no domain. */
    @JvmStatic
    fun resolveUrl(path: String, group: String): String? {
        if (path.isBlank()) return null
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val domain = StaticGroupStore.domainOf(group) ?: return null
        return domain.trimEnd('/') + "/" + path.trimStart('/')
    }
}
