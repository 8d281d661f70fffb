/*
 * Lazily builds the Activity's binding of type T through ViewBindingHelper on first read, without
 * synchronization.
 */
package com.jalnenor

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.bindhelper.ViewBindingHelper

inline fun <reified T : ViewBinding> Activity.viewBinding(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { ViewBindingHelper.bind(this, "contentView()", T::class.java) }
