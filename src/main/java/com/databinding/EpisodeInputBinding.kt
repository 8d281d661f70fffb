package com.databinding

import android.content.Context
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The episode chooser's views: the jump-to-episode input with its button, and the episode grid. */
open class EpisodeInputBinding(context: Context) {
    @JvmField val input = EditText(context).apply {
        hint = "输入集数"
        inputType = InputType.TYPE_CLASS_NUMBER
    }
    @JvmField val jumpButton = Button(context).apply { text = "跳转" }
    @JvmField val list = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 4) }
    @JvmField val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(LinearLayout(context).apply {
            addView(input, LinearLayout.LayoutParams(0, -2, 1f))
            addView(jumpButton)
        })
        addView(list)
    }
}

/** The same views in the player's episode popup. */
class EpisodeInputHolder(context: Context) : EpisodeInputBinding(context)
