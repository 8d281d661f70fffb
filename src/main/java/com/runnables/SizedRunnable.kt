package com.runnables

import com.screens.ThreadImageScreen

/** Kind 4: gives a thread image page's image the height it measured. */
class SizedRunnable(private val size: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val image = (target as ThreadImageScreen).binding().image
        image.layoutParams = image.layoutParams.apply { height = size }
    }
}
