/*
 * A plain RecyclerView adapter over a public mutable list; nothing here notifies the adapter when
 * items change. Each row inflates the item layout, shows the app's name and loads its icon url. A
 * tap passes that AppCenter to onItemClick.
 */
package com.player.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.c.data.AppCenter
import com.solrenix.film.video.R
import com.view.bindUrl

/** The app centre's rows: icon and name; a tap goes to onItemClick with the app. */
class AppCenterAdapter : RecyclerView.Adapter<AppCenterAdapter.Holder>() {
    val items = mutableListOf<AppCenter>()
    var onItemClick: (Any?) -> Any? = {}

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ac_app, parent, false)) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later at
         * bind time.
         */
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon_view)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.title_view)!!
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = items[position]
        holder.name.text = app.name
        holder.icon.bindUrl(app.icon)
        // The listener is set again on every bind, so a recycled row reports the app it currently
        // shows.
        holder.itemView.setOnClickListener { onItemClick(app) }
    }
}
