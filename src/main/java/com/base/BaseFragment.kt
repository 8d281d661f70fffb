/*
 * Base fragment that inflates a given layout, then runs onSetupUI and bindContent once the view
 * exists, and forwards visibility changes from a lifecycle observer. Its loading indicator gets
 * requireContext as a lambda and is released in onDestroyView.
 */
package com.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.c.ui.arch.VisibilityObserver
import com.loading.ScreenLoading

open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    private val loading = ScreenLoading { requireContext() }

    init {
        lifecycle.addObserver(VisibilityObserver(::onVisibilityChanged))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onSetupUI runs before bindContent, so views are prepared before being filled.
        onSetupUI()
        bindContent()
    }

    open fun onSetupUI() {}

    open fun bindContent() {}

    open fun loadComments(append: Boolean) {}

    open fun onVisibilityChanged(visible: Boolean) {}

    fun setLoading(text: String?) = loading.set(text)

    override fun onDestroyView() {
        loading.release()
        super.onDestroyView()
    }
}
