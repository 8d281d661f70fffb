package com.solrenix.film.video.ui.bt

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.app.LineStore
import com.c.data.LineItem
import com.config.LineManager

/** Lets the user switch the server line after a failed load; the picked line becomes current. */
object LinePicker {
    @JvmStatic
    fun show(activity: Activity, onPick: (LineItem) -> Any?): AlertDialog {
        val lines = (listOfNotNull(LineManager.getCurrentLine()) + LineStore.lineList.list).distinctBy { it.logic }
        return AlertDialog.Builder(activity)
            .setTitle("切换线路")
            .setItems(lines.map { it.name }.toTypedArray()) { _, which ->
                LineManager.setCurrentLine(lines[which])
                onPick(lines[which])
            }
            .show()
    }
}
