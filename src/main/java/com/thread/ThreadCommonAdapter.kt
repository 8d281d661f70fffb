package com.thread

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrolor.ClickHandler
import com.solrenix.film.main.R
import com.solrenix.film.video.data.ThreadCommon

/** The common link rows of a thread post; a tap opens the row's url. */
class ThreadCommonAdapter(@JvmField val items: List<Any?>) : RecyclerView.Adapter<ThreadCommonViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadCommonViewHolder {
        val title = TextView(parent.context)
        title.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setPadding(32, 24, 32, 24)
        title.setTextColor(parent.context.getColor(R.color.textPrimary))
        val holder = ThreadCommonViewHolder(title)
        title.setOnClickListener { ClickHandler(this, holder, 17).invoke(it) }
        return holder
    }

    override fun onBindViewHolder(holder: ThreadCommonViewHolder, position: Int) {
        holder.title.text = (items[position] as ThreadCommon).title
    }
}

class ThreadCommonViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
