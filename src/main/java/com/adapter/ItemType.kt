package com.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.b.rv.itemtype.ItemHolder

// Rows of items of itemClass: inflated from layout (bound when it is a data-binding layout), filled by binder.
open class ItemType(
    val itemClass: Class<*>,
    @LayoutRes private val layout: Int,
    val binder: (ItemHolder, Any?) -> Unit,
) {
    open fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        .also { if ((it.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind<ViewDataBinding>(it) }
}
