package com.solrenix.film.app.start

import android.app.Application
import com.app.AppContext
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        registerActivityLifecycleCallbacks(AppContext.activityTracker)
        MMKV.initialize(this)
    }
}
