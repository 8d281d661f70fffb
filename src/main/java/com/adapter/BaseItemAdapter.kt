package com.adapter

import androidx.recyclerview.widget.RecyclerView

/** What the item-list adapters are set as: any RecyclerView adapter. */
typealias BaseItemAdapter = RecyclerView.Adapter<*>
