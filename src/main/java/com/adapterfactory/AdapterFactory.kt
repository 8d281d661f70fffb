package com.adapterfactory

import com.adapter.ListAdapter

/** Lazy maker of the adapter of a list widget (kind 2 SimpleList, 3–5 the VOD lists). */
class AdapterFactory(val kind: Int) : () -> ListAdapter {
    override fun invoke() = ListAdapter()
}
