/*
 * speedAdapter builds one row type for speed lists: each VodSpeed becomes a padded TextView,
 * marked when its value equals the saved PlayerPrefs speed. SpeedPanel wraps it in a bottom sheet
 * and refills the rows from SpeedSource on every show, so the list and the marked row follow the
 * latest saved speed.
 */
package com.playback

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ItemType
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.player.PlayerPrefs
import com.solrenix.film.video.data.VodSpeed
import com.speed.SpeedSource

/** Rows of speeds, the saved one marked. */
fun speedAdapter(onPick: (VodSpeed) -> Unit) = SingleTypeAdapter(object : ItemType(VodSpeed::class.java, 0, { holder, item ->
    val speed = item as VodSpeed
    (holder.itemView as TextView).text = speed.name
    // This is exact float equality, so a saved 1.5 marks only a row whose speed is exactly 1.5.
    holder.itemView.isSelected = speed.speed == PlayerPrefs.speed
    holder.itemView.setOnClickListener { onPick(speed) }
}) {
    // Rows are plain TextViews built in code, with 48 px padding on the sides and 24 px on the top
    // and bottom.
    override fun createView(parent: android.view.ViewGroup): View = TextView(parent.context).apply { setPadding(48, 24, 48, 24) }
})

/** Bottom sheet of the playback speeds (outside fullscreen); a picked speed goes to onPick. */
class SpeedPanel(context: Context, onPick: (VodSpeed) -> Any?) : BottomSheetDialog(context) {
    // onPick runs before the sheet closes.
    private val adapter = speedAdapter { onPick(it); dismiss() }

    init {
        setContentView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SpeedPanel.adapter
        })
    }

    override fun show() {
        adapter.setItems(SpeedSource.getSpeeds())
        super.show()
    }
}
