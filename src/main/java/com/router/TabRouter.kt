package com.router

import androidx.fragment.app.Fragment
import com.common.NameLookupProvider
import com.di.ServiceLocator
import com.navigator.FragmentNavigator
import com.registry.TabRegistry
import com.services.NamedService

/** Registers a tab page: the main screen's navigator looks it up by name when its tab is picked. */
object TabRouter {
    @JvmStatic
    fun register(page: Class<out Fragment>, name: String) {
        TabRegistry.tabs[name] = page
        ServiceLocator.factory(NamedService::class.java, name) { page.getDeclaredConstructor().newInstance() }
        FragmentNavigator.factories[name] = NameLookupProvider(name)
    }
}
