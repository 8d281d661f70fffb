package com.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/** The running Application, set by App.onCreate. */
object AppContext {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun getContext(): Context = application

    private var resumed: WeakReference<Activity>? = null

    /** Registered by App.onCreate: remembers the activity last resumed. */
    @JvmField
    val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumed = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (resumed?.get() === activity) resumed = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** The activity on screen (the one last resumed and not yet destroyed), if any. */
    @JvmStatic
    fun getCurrentActivity(): Activity? = resumed?.get()
}
