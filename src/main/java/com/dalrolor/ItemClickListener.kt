package com.dalrolor

import android.view.View
import com.b.rv.itemtype.ItemHolder

/** A row's click: hands its holder and item to onClick. */
class ItemClickListener(
    private val onClick: (ItemHolder, Any?) -> Unit,
    private val holder: ItemHolder,
    private val item: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) = onClick(holder, item)
}
