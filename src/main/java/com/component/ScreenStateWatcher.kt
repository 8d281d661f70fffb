package com.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * While the activity lives, runs onActive when the user is back on the unlocked screen and
 * onInactive when the screen goes off.
 */
class ScreenStateWatcher(
    private val activity: ComponentActivity,
    private val onActive: () -> Any,
    private val onInactive: () -> Any
) : BroadcastReceiver() {
    init {
        activity.registerReceiver(this, IntentFilter(Intent.ACTION_USER_PRESENT).apply { addAction(Intent.ACTION_SCREEN_OFF) })
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) activity.unregisterReceiver(this)
        })
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_USER_PRESENT -> onActive()
            Intent.ACTION_SCREEN_OFF -> onInactive()
        }
    }
}
