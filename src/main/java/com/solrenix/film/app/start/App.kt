package com.solrenix.film.app.start

import android.app.Application
import coil.EventListener
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.ImageRequest
import com.Melvetro.ActionRunner
import com.app.AppContext
import com.common.ClassInstanceCache
import com.di.ServiceLocator
import com.lanberio.ItemTypes
import com.net.client.CoilEventListener
import com.net.client.LoggingEventListener
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import com.torvelia.config.InitTask
import com.torvelia.config.StartupLoader
import okhttp3.OkHttpClient

class App : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        registerActivityLifecycleCallbacks(AppContext.activityTracker)
        MMKV.initialize(this)
        ItemTypes.register()
        // The "game" client of ActionRunner's default kind and the Moshi instance, both of which the
        // game Retrofit (AppConfigProvider's default index) looks up.
        ServiceLocator.register(OkHttpClient::class.java, "gameHttp", ActionRunner(LoggingEventListener(0), this, -1))
        ServiceLocator.register(Moshi::class.java, Moshi::class.java.name) { ClassInstanceCache.getInstance() }
        // Main tabs, state-view and refresh defaults, ad places, user and log observers.
        for (mode in intArrayOf(16, 18, 19, 20)) InitTask(this, mode).invoke()
        // The CPU info and, once a line has been chosen (by an earlier run's line check), the current
        // user: a blocking request. Both off the main thread.
        StartupLoader.start(this)
    }

    /** The app's image loader: image requests' errors are logged (CoilEventListener). */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this).eventListener(object : EventListener, ImageRequest.Listener by CoilEventListener() {}).build()
}
