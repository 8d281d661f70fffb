package com.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.loading.LoadingDialog

open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    private var loadingDialog: LoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupUI()
        bindContent()
    }

    open fun onSetupUI() {}

    open fun bindContent() {}

    open fun loadComments(append: Boolean) {}

    open fun onVisibilityChanged(visible: Boolean) {}

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onVisibilityChanged(false)
    }

    fun setLoading(text: String?) {
        if (text == null) {
            loadingDialog?.dismiss()
            return
        }
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        dialog.show(text)
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
