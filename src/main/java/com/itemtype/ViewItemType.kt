/*
 * An item type that builds its rows by reflection rather than from a layout, so it passes 0 as the
 * layout; each row spans the parent's width and wraps its height.
 */
package com.itemtype

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adapter.ItemType
import com.b.rv.itemtype.ItemHolder

// Rows built as a view of viewClass, which needs a (Context) constructor.
class ViewItemType(itemClass: Class<*>, private val viewClass: Class<out View>, binder: (ItemHolder, Any?) -> Unit) :
    ItemType(itemClass, 0, binder) {
    /**
     * getConstructor throws NoSuchMethodException if viewClass lacks a public (Context)
     * constructor.
     */
    override fun createView(parent: ViewGroup): View = viewClass.getConstructor(Context::class.java).newInstance(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
