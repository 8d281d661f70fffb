package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.loading.ScreenLoading
import com.util.WindowUtils

open class XuArchActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {
    private val loading = ScreenLoading { this }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitView()
        initViews()
        initView()
    }

    open fun onInitView() {}

    open fun initViews() {}

    open fun initView() {}

    open fun onVisibilityChanged(visible: Boolean) {}

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onVisibilityChanged(false)
    }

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
