/*
 * Builds one ItemType per data class, all on the item_tab_row layout. Each row gets a title and a
 * subtitle from its class's lambdas, and a click that runs a MineEntry's own action or opens the
 * class's route. ItemRegistry holds both the set of registered classes and the item types built
 * here.
 */
package com.lanberio

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.adapter.ItemType
import com.app.ItemClickBinder
import com.b.rv.itemtype.ItemHolder
import com.c.data.AppCenter
import com.message.Msg
import com.mine.MineEntry
import com.router.Checks
import com.solrenix.film.main.R
import com.solrenix.film.sb.ui.SbWebActivity
import com.solrenix.film.video.data.CinemaCommon
import com.solrenix.film.video.data.SearchItem
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.data.VodCommon
import com.solrenix.film.video.data.VodPageBlock
import com.solrenix.film.video.data.VodTopic

/** The app's list-item types, registered in ItemRegistry for every list adapter. */
object ItemTypes {
    @JvmStatic
    fun register() {
        // A null result from the route lambda means rows of that class open nothing when clicked.
        add(VodPageBlock::class.java, { it.title }, { "" }, { null })
        add(VodCommon::class.java, { it.title }, { it.remarks }, { "vod/detail?vodId=" + it.id })
        add(VodTopic::class.java, { it.title }, { "" }, { null })
        // A video without a group gets no route; for example, groupId 0 leaves its row without a
        // click target.
        add(VideoDetail::class.java, { it.title }, { it.summary }, { if (it.groupId > 0) "thread/videos?groupId=${it.groupId}&videoId=${it.id}" else null })
        add(CinemaCommon::class.java, { it.title }, { "在线 " + it.online }, { "cinema/detail?cinemaId=" + it.id })
        add(AppCenter::class.java, { it.name }, { "" }, { SbWebActivity.route(it.url, it.name) })
        add(MineEntry::class.java, { it.title }, { it.sub }, { it.route })
        add(Msg::class.java, { it.title }, { it.content }, { null })
        add(SearchItem::class.java, { it.title }, { "" }, { "vod/detail?vodId=" + it.id })
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> add(type: Class<T>, title: (T) -> String, sub: (T) -> String, route: (T) -> String?) {
        // Registered classes are skipped, so calling register again adds no duplicate types.
        if (ItemRegistry.registered.contains(type)) return
        ItemRegistry.registered.add(type)
        // One RowClick per class serves every row of that class.
        val open = RowClick { item -> route(item as T) }
        ItemRegistry.items.add(ItemType(type, R.layout.item_tab_row) { holder, item ->
            holder.itemView.findViewById<TextView>(R.id.tab_row_title)!!.text = title(item as T)
            holder.itemView.findViewById<TextView>(R.id.tab_row_sub)!!.text = sub(item)
            ItemClickBinder(open, 0).invoke(holder, item)
        })
    }

    /** Runs the row's own action or opens its route, if it has one. */
    private class RowClick(private val route: (Any?) -> String?) : (Any?, Any?) -> Any {
        override fun invoke(holder: Any?, item: Any?): Any {
            val target = route(item)
            // A MineEntry with an open action runs it and ignores the route; otherwise a null or
            // empty route does nothing.
            val open = (item as? MineEntry)?.open
            if (open != null) open()
            else if (!target.isNullOrEmpty()) Checks.navigate((holder as ItemHolder).itemView.context, Uri.parse(target), Bundle(), null)
            return Unit
        }
    }
}
