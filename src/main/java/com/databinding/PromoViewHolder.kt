package com.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.solrenix.film.video.R

/** The accelerate screen's promo block: the ad panel (mkPanel, also named lytMk) with its label, the tip, and the default block. */
class PromoViewHolder(private val root: View) : ViewBinding {
    @JvmField val mkPanel: View = root.findViewById<View>(R.id.lyt_mk)!!
    @JvmField val lytMk: View = mkPanel
    @JvmField val mkLabel: View = root.findViewById<View>(R.id.mk_label)!!
    @JvmField val tvTip: TextView = root.findViewById<TextView>(R.id.tv_tip)!!
    @JvmField val lytDefault: View = root.findViewById<View>(R.id.lyt_default)!!

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = PromoViewHolder(view)
    }
}
