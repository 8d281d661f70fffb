package com.state

import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout
import com.solrenix.film.main.R

class StateController(val layout: StateLayout, val config: StateConfig) {
    fun showLoading() = config.loadingBinder(layout)

    fun showError() = config.errorBinder(layout)

    fun showRetry() = config.errorBinder(layout)

    fun showEmpty() {
        (layout.obtainStateView { SimpleStateView(layout.context) } as SimpleStateView).run {
            resetViews()
            resetStyle()
            setTextColor(R.color.textSecondary)
            setMessage(R.string.state_default_empty)
            setImage(StateConfig.noDataIcon)
        }
    }

    fun showContent() = layout.showContent()
}
