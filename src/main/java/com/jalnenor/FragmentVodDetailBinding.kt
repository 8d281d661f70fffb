/*
 * Holds the twenty views of the video detail fragment, each looked up under root once when the
 * binding is built; a missing id makes construction fail with a NullPointerException, so the
 * layout must carry every id listed.
 */
package com.jalnenor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ads.AdSlotView
import com.c.ui.widget.SimpleList
import com.solrenix.film.video.R

class FragmentVodDetailBinding(private val root: View) : ViewBinding {
    val txtTitle: TextView = root.findViewById<TextView>(R.id.txt_title)!!
    val txtInfo: TextView = root.findViewById<TextView>(R.id.txt_info)!!
    val btnMore: TextView = root.findViewById<TextView>(R.id.btn_more)!!
    val txtGeneral: TextView = root.findViewById<TextView>(R.id.txt_general)!!
    val txtDown: TextView = root.findViewById<TextView>(R.id.txt_down)!!
    val txtFavor: TextView = root.findViewById<TextView>(R.id.txt_favor)!!
    val txtFeedback: TextView = root.findViewById<TextView>(R.id.txt_feedback)!!
    val txtShare: TextView = root.findViewById<TextView>(R.id.txt_share)!!
    val txtComment: TextView = root.findViewById<TextView>(R.id.txt_comment)!!
    val lytTv: View = root.findViewById<View>(R.id.lyt_tv)!!
    val txtTv: TextView = root.findViewById<TextView>(R.id.txt_tv)!!
    val btnSubscribe: TextView = root.findViewById<TextView>(R.id.btn_subscribe)!!
    val sourceAll: TextView = root.findViewById<TextView>(R.id.source_all)!!
    val sourceList: SimpleList = root.findViewById<SimpleList>(R.id.source_list)!!
    val episodesSort: TextView = root.findViewById<TextView>(R.id.episodes_sort)!!
    val episodesAll: TextView = root.findViewById<TextView>(R.id.episodes_all)!!
    val rvEpisodes: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_episodes)!!
    /**
     * The ad slot, like the source list, is a custom view class; a view of another class at that
     * id fails with ClassCastException when the binding is built.
     */
    val adView: AdSlotView = root.findViewById<AdSlotView>(R.id.ad_view)!!
    val rvCommentary: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_commentary)!!
    val rvExtra: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_extra)!!

    override fun getRoot() = root

    companion object {
        /**
         * bind neither inflates nor attaches; it only wraps a view that is already inflated.
         */
        @JvmStatic
        fun bind(view: View) = FragmentVodDetailBinding(view)
    }
}
