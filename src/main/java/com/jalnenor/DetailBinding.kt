/*
 * Finds the detail screen's seven views under root when built, failing with a NullPointerException
 * if any id is missing; bind only wraps a view that is already inflated.
 */
package com.jalnenor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.widget.CenteredTitleBar
import com.solrenix.film.video.R

/** The magnet detail screen (activity_bt_detail). */
class DetailBinding(private val root: View) : ViewBinding {
    @JvmField val titleBar: CenteredTitleBar = root.findViewById(R.id.titleBar)!!
    @JvmField val contentView: View = root.findViewById(R.id.content_view)!!
    @JvmField val fileNameView: TextView = root.findViewById(R.id.file_name_view)!!
    @JvmField val fileSizeView: TextView = root.findViewById(R.id.file_size_view)!!
    @JvmField val magnetView: TextView = root.findViewById(R.id.magnet_view)!!
    @JvmField val hintView: View = root.findViewById(R.id.hint_view)!!
    @JvmField val diskList: RecyclerView = root.findViewById(R.id.disk_list)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DetailBinding(view)
    }
}
