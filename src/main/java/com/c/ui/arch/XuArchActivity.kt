package com.c.ui.arch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.loading.LoadingDialog
import com.util.WindowUtils

open class XuArchActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {
    private var loadingDialog: LoadingDialog? = null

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
    fun setLoading(text: String?) {
        if (text == null) {
            loadingDialog?.dismiss()
            return
        }
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.show(text)
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
