/*
 * Looks up the source popup's six views once, in the constructor, from an already inflated root;
 * bind wraps a view the same way. Each lookup ends in !!, so a root missing any of the ids throws
 * a NullPointerException at construction.
 */
package com.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solrenix.film.video.R

class SourcePopupBinding(private val root: View) : ViewBinding {
    @JvmField val siteNameText: TextView = root.findViewById<TextView>(R.id.site_name_text)!!
    @JvmField val sourceTagText: TextView = root.findViewById<TextView>(R.id.source_tag_text)!!
    @JvmField val searchLayout: View = root.findViewById<View>(R.id.search_layout)!!
    @JvmField val searchInput: EditText = root.findViewById<EditText>(R.id.search_input)!!
    @JvmField val sortToggle: View = root.findViewById<View>(R.id.sort_toggle)!!
    @JvmField val episodeList: RecyclerView = root.findViewById<RecyclerView>(R.id.episode_list)!!

    /**
     * Returns the view handed to the constructor, as ViewBinding requires.
     */
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = SourcePopupBinding(view)
    }
}
