package com.solrenix.film.video.ui.thread

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.ui.arch.XuArchActivity
import com.ixleza.MultiRoleWrapper
import com.solrenix.film.video.R
import com.solrenix.film.video.data.ThreadVideoDetail

/** A thread's videos (videoList); a row opens the VOD the clip comes from. */
class ThreadVideoActivity : XuArchActivity(R.layout.activity_thread_video) {
    @JvmField val videoList = ArrayList<ThreadVideoDetail>()
    var selected = -1
        private set
    private val list by lazy { findViewById<RecyclerView>(R.id.thread_videos)!! }

    override fun initViews() {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = videoList.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = videoList[position].title
                holder.itemView.isSelected = position == selected
                holder.itemView.setOnClickListener { MultiRoleWrapper(this@ThreadVideoActivity, 0).onItemClick(holder.bindingAdapterPosition) }
            }
        }
    }

    fun selectEpisode(index: Int) = selectPosition(index)

    fun selectPosition(position: Int) {
        if (position !in videoList.indices) return
        selected = position
        list.adapter?.notifyDataSetChanged()
        list.scrollToPosition(position)
    }
}
