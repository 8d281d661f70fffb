package com.b.rv.itemtype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain RecyclerView holder that adds nothing to its view.
 */
class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
