package com.app

import android.app.Application
import android.content.Context

/** The running Application, set by App.onCreate. */
object AppContext {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    fun get(): Context = application
}
