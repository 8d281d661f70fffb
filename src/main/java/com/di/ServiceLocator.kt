package com.di

/** App-wide values by type and name, each made once by its provider on first use. */
object ServiceLocator {
    private val providers = HashMap<String, Lazy<Any?>>()

    @JvmStatic
    @Synchronized
    fun register(type: Class<*>, name: String, provider: () -> Any?) {
        providers[type.name + "#" + name] = lazy(provider)
    }

    @Synchronized
    fun get(type: Class<*>, name: String): Any? = providers[type.name + "#" + name]?.value
}
