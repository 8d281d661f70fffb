package com.state

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.c.ui.state.StateLayout
import com.ixleza.StateLayoutBinder

class StateConfig {
    companion object {
        @JvmField
        var loadingIcon = 0

        @JvmField
        var noNetworkIcon = 0

        @JvmField
        var noDataIcon = 0
    }

    var loadingImage = loadingIcon
    var errorImage = noNetworkIcon

    // Retry reloads the screen the state view is on.
    var retryListener: Any? = View.OnClickListener { (it.context as? Activity)?.recreate() }
    var loadingBinder: (StateLayout) -> Unit = StateLayoutBinder(this, 27)
    var errorBinder: (StateLayout) -> Unit = StateLayoutBinder(this, 28)

    fun attach(layout: StateLayout) = StateController(layout, this)

    // A plain view is wrapped in a StateLayout that takes its place.
    fun attach(view: View): StateController {
        if (view is StateLayout) return attach(view)
        val layout = StateLayout(view.context)
        val parent = view.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(view)
            val params = view.layoutParams
            parent.removeViewAt(index)
            parent.addView(layout, index, params)
        }
        layout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return attach(layout)
    }

    fun register(view: View) = attach(view)

    fun build(activity: Activity) =
        attach(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
}
