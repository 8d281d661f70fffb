package com.registry

import androidx.fragment.app.Fragment

/** The tab pages registered at start-up, by name. */
object TabRegistry {
    @JvmField val tabs: LinkedHashMap<String, Class<out Fragment>> = LinkedHashMap()
}
