/*
 * Binds the list screen: a title bar, the content area with its RecyclerView, an ad container and
 * an action text. Each lookup uses !!, so bind throws if any of these ids is missing. @JvmField
 * lets Java read the fields directly.
 */
package com.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.video.R

class ActivityBtListBinding(private val root: View) : ViewBinding {
    @JvmField val titleBar: CenteredTitleBar = root.findViewById(R.id.titleBar)!!
    @JvmField val contentView: View = root.findViewById(R.id.content_view)!!
    @JvmField val list: RecyclerView = root.findViewById(R.id.list)!!
    @JvmField val adContainer: View = root.findViewById(R.id.ad_container)!!
    @JvmField val actionText: TextView = root.findViewById(R.id.action_text)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityBtListBinding(view)
    }
}
