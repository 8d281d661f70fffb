package com.router

import androidx.fragment.app.Fragment
import com.functions.LazyFunction
import com.navigator.FragmentNavigator
import com.registry.TabRegistry

/** Registers a tab page: the main screen's navigator makes it by name when its tab is picked. */
object TabRouter {
    @JvmStatic
    fun register(page: Class<out Fragment>, name: String) {
        TabRegistry.tabs[name] = page
        FragmentNavigator.factories[name] = LazyFunction<Fragment> { page.getDeclaredConstructor().newInstance() }
    }
}
