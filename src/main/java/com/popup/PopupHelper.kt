package com.popup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ixleza.ActivityClickListener

/** A popup around a content view; a click on the content closes it when [dismissOnClick] is set. */
class PopupHelper(content: View) : PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    @JvmField
    var dismissOnClick = true

    init {
        content.setOnClickListener(ActivityClickListener(this, 13))
    }
}
