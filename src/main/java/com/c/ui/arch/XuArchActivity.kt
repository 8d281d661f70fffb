/*
 * A base activity that sets its layout, runs three empty setup hooks after onCreate, reports
 * resume and pause as visibility changes, and releases its loading dialog on destroy.
 */
package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.loading.ScreenLoading
import com.util.WindowUtils

open class XuArchActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {
    private val loading = ScreenLoading { this }

    init {
        // The observer is registered in the constructor, so onVisibilityChanged gets true on every
        // resume and false on every pause from the first one on.
        lifecycle.addObserver(VisibilityObserver(::onVisibilityChanged))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hooks run after super.onCreate has set the constructor's layout, so they can find
        // views; they always run in this order.
        onInitView()
        initViews()
        initView()
    }

    open fun onInitView() {}

    open fun initViews() {}

    open fun initView() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    fun initWindow() {
        WindowUtils.statusBar(this).setLightStatusBar(true)
    }

    fun addAdapt() = initWindow()

    fun initStatusBar() = initWindow()

    // A text shows the loading dialog with it, null hides it.
    fun setLoading(text: String?) = loading.set(text)

    override fun onDestroy() {
        loading.release()
        super.onDestroy()
    }
}

/** Tells [changed] that its screen is shown on each resume and hidden on each pause. */
class VisibilityObserver(private val changed: (Boolean) -> Unit) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = changed(true)

    override fun onPause(owner: LifecycleOwner) = changed(false)
}
