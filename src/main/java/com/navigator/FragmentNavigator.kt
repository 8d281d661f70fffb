package com.navigator

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.functions.LazyFunction

/** The fragment shown in a container of the activity; tab fragments are made by name from factories. */
class FragmentNavigator(activity: FragmentActivity, @IdRes @JvmField val containerId: Int) {
    @JvmField val fragmentManager: FragmentManager = activity.supportFragmentManager

    @JvmField var current: Fragment? = null

    companion object {
        @JvmField val factories: MutableMap<String, LazyFunction<*>> = LinkedHashMap()
    }
}
