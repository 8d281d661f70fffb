package com.listener

/** A list item's play-progress view: playback of the item moved to progressMillis. */
fun interface OnProgressListener {
    fun onProgressChanged(progressMillis: Long)
}
