/*
 * A vertical RecyclerView whose adapter is built once from AppConfigSupplier(kind) during init and
 * then reused by setItems. The supplied value must be a SingleTypeAdapter, or both casts throw.
 */
package com.solrenix.film.sb.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.SingleTypeAdapter
import com.adapter.setItems
import com.dalrolor.AppConfigSupplier

/** A list whose adapter comes from AppConfigSupplier(kind), its rows from setItems. */
open class SuppliedList(context: Context, attrs: AttributeSet?, kind: Int) : RecyclerView(context, attrs) {
    private val adapter = lazy(AppConfigSupplier(kind))

    init {
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter.value as SingleTypeAdapter)
        isNestedScrollingEnabled = false
    }

    fun setItems(items: List<Any>) = (adapter.value as SingleTypeAdapter).setItems(items)
}
