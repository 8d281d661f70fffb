/*
 * Hand-written ViewBindings for two layouts, each looking up its views once in the constructor.
 * The !! on each lookup makes construction throw a NullPointerException when the view lacks an id,
 * instead of failing later when the view is used. Each companion bind only calls the constructor,
 * and @JvmStatic lets Java call it on the class.
 */
package com.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solrenix.film.video.R
import xyz.doikki.videoplayer.player.VideoView

/** fragment_ac_app: the app centre's list. */
class AppCenterBinding(private val root: View) : ViewBinding {
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = AppCenterBinding(view)
    }
}

/** fragment_ac_video: the video ad with its cover and the advertised app. */
class MkVideoBinding(private val root: View) : ViewBinding {
    val lytMk: View = root.findViewById<View>(R.id.lyt_mk)!!
    val videoView: VideoView = root.findViewById<VideoView>(R.id.video_view)!!
    val coverView: ImageView = root.findViewById<ImageView>(R.id.cover_view)!!
    val iconView: ImageView = root.findViewById<ImageView>(R.id.icon_view)!!
    val titleView: TextView = root.findViewById<TextView>(R.id.title_view)!!
    val domainView: TextView = root.findViewById<TextView>(R.id.domain_view)!!
    val buttonView: TextView = root.findViewById<TextView>(R.id.button_view)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = MkVideoBinding(view)
    }
}
