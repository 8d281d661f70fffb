package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.video.R

/** The fullscreen episode popup (popup_vod_episodes). */
class SourcePopupBinding(val root: View) {
    @JvmField val siteNameText: TextView = root.findViewById<TextView>(R.id.site_name_text)!!
    @JvmField val sourceTagText: TextView = root.findViewById<TextView>(R.id.source_tag_text)!!
    @JvmField val searchLayout: View = root.findViewById<View>(R.id.search_layout)!!
    @JvmField val searchInput: EditText = root.findViewById<EditText>(R.id.search_input)!!
    @JvmField val sortToggle: TextView = root.findViewById<TextView>(R.id.sort_toggle)!!
    @JvmField val episodeList: RecyclerView = root.findViewById<RecyclerView>(R.id.episode_list)!!
}
