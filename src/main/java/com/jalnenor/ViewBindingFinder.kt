package com.jalnenor

import android.view.View

object ViewBindingFinder {
    /** The binding class's static bind(View) applied to view. */
    @JvmStatic
    fun <T> bind(type: Class<T>, view: View): T = type.cast(type.getMethod("bind", View::class.java).invoke(null, view))!!
}
