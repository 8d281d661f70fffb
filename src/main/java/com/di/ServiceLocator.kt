package com.di

/**
 * App-wide values by type and name: a registered value is made once by its provider on first use,
 * a factory's on every lookup.
 */
object ServiceLocator {
    private val providers = HashMap<String, () -> Any?>()

    @JvmStatic
    @Synchronized
    fun register(type: Class<*>, name: String, provider: () -> Any?) {
        val value = lazy(provider)
        providers[type.name + "#" + name] = { value.value }
    }

    @JvmStatic
    @Synchronized
    fun factory(type: Class<*>, name: String, provider: () -> Any?) {
        providers[type.name + "#" + name] = provider
    }

    @Synchronized
    fun get(type: Class<*>, name: String): Any? = providers[type.name + "#" + name]?.invoke()
}
