/*
 * Binds an activity's already-set content view to a binding class through reflection.
 */
package com.bindhelper

import android.app.Activity
import android.view.View
import android.view.ViewGroup

// Binds the activity's content view with the binding class's static bind(View).
object ViewBindingHelper {
    @JvmStatic
    fun <T> bind(activity: Activity, label: String, type: Class<T>): T {
        // Takes the root that setContentView placed in the content frame, so call this only after
        // it.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return type.cast(type.getMethod("bind", View::class.java).invoke(null, content))!!
    }

    @JvmStatic
    fun <T> bindContentView(activity: Activity, label: String, type: Class<T>): T = bind(activity, label, type)
}
