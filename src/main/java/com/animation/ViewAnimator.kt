package com.animation

import android.view.View

/** Click listeners that first let the view pop (a short scale up and back). */
object ViewAnimator {
    @JvmStatic
    fun attach(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            it.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction {
                it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }.start()
            listener.onClick(it)
        }
    }
}
