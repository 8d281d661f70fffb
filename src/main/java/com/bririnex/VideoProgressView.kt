/*
 * A seek bar whose progress is an offset into a video's play range. Setting durationMillis sets
 * max, and a user drag reports startMillis plus the progress to onProgressListener.
 */
package com.bririnex

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import com.listener.OnProgressListener

/** The play range of a list video (startMillis to endMillis); a drag reports the chosen time. */
class VideoProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {
    var onProgressListener: OnProgressListener? = null
    var startMillis = 0L
    var durationMillis = 0L
        set(value) {
            field = value
            // Progress runs from 0 to durationMillis, an offset into the range rather than an
            // absolute time.
            max = value.toInt()
        }
    var endMillis = 0L

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags report; e.g. start 60000 with progress 15000 reports 75000.
                if (fromUser) onProgressListener?.onProgressChanged(startMillis + progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }
}
