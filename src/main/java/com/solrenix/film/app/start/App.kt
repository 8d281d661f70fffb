package com.solrenix.film.app.start

import android.app.Application
import com.app.AppContext
import com.lanberio.ItemTypes
import com.tencent.mmkv.MMKV
import com.torvelia.config.InitTask
import com.torvelia.config.StartupLoader

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        registerActivityLifecycleCallbacks(AppContext.activityTracker)
        MMKV.initialize(this)
        ItemTypes.register()
        // Main tabs, state-view and refresh defaults, ad places, user and log observers.
        for (mode in intArrayOf(16, 18, 19, 20)) InitTask(this, mode).invoke()
        // The CPU info and, once a line has been chosen (by an earlier run's line check), the current
        // user: a blocking request. Both off the main thread.
        StartupLoader.start(this)
    }

    companion object {
        // Read by the start-up steps only to make this class initialize first.
        @JvmField val CLASS_INIT = 0
        @JvmField val classState = 0
    }
}
