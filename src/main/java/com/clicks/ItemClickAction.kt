package com.clicks

import android.view.View
import com.bt.actions.BtCloudAdapter

/** A cloud item cell's click: hands the item to its adapter's listener. */
class ItemClickAction(private val adapter: BtCloudAdapter, private val item: Any?, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener.invoke(item)
    }
}
