/*
 * Backs a list with the adapter of supplier kind 3 and provides a row binder for games. The binder
 * casts each item to ItemGame, so an item of any other type throws. It then writes the name and
 * sets a tap handler.
 */
package com.solrenix.film.sb.util

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.TextView
import com.b.rv.itemtype.ItemHolder
import com.solrenix.film.sb.R
import com.solrenix.film.sb.data.ItemGame
import com.solrenix.film.sb.ui.PlayActivity

/** The game list: AppConfigSupplier(3)'s adapter. */
class SimpleGameList(context: Context, attrs: AttributeSet? = null) : SuppliedList(context, attrs, 3) {
    /** Fills an item_game row; a tap runs onClick, without one it opens the game's page. */
    class Binder(private val onClick: ((ItemGame) -> Unit)? = null) : (ItemHolder, Any?) -> Unit {
        override fun invoke(holder: ItemHolder, item: Any?) {
            val game = item as ItemGame
            holder.itemView.findViewById<TextView>(R.id.gameName)!!.text = game.name
            holder.itemView.setOnClickListener {
                // With onClick set, invoke returns Unit, which is not null, so the elvis branch is
                // skipped. Only when there is no onClick does the tap start PlayActivity with the
                // game's url and title extras.
                onClick?.invoke(game) ?: it.context.startActivity(
                    Intent(it.context, PlayActivity::class.java).putExtra("url", game.url).putExtra("title", game.name),
                )
            }
        }
    }
}
