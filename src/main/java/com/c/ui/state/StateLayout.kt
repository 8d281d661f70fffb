package com.c.ui.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

// Holds the content children and at most one state view laid over them.
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var stateView: View? = null
        private set

    // The state view is made once by the factory and reused by the next states.
    fun obtainStateView(factory: () -> Any?): View {
        val view = stateView ?: (factory() as View).also {
            stateView = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        showState(view)
        return view
    }

    fun showContent() = showState(null)

    private fun showState(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val show = if (state == null) child !== stateView else child === state
            child.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
