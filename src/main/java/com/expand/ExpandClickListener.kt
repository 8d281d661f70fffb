package com.expand

import android.view.View
import com.bt.actions.DiskViewHolder

/** The expand control of a cloud disk row: shows all the disk's items, or back the preview. */
class ExpandClickListener(private val holder: DiskViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val expanded = holder.adapter.itemCount > holder.previewCount
        holder.adapter.replaceItems(if (expanded) holder.items.take(holder.previewCount) else ArrayList(holder.items))
        holder.expandText.text = if (expanded) "展开全部" else "收起"
    }
}
