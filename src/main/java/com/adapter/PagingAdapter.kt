/*
 * Adds paging to SingleTypeAdapter. When loadMoreEnabled is set, one extra footer row at position
 * items.size shows the load state. Binding that footer in state 1 posts loadMore, which sets state
 * 0, marks loading and calls the listener; the caller then answers with submitPage or
 * loadMoreFail. The loading flag and state 2 together stop a second request while one is running
 * or after the last page.
 */
package com.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import com.b.rv.itemtype.ItemHolder
import com.base.rv.loadmore.DefaultLoadMoreView

/** The load-more state of a PagingAdapter; listener loads the next page. */
class LoadMoreModule(@JvmField var listener: LoadMoreListener) {
    @JvmField var loading = false

    fun interface LoadMoreListener {
        fun onLoadMore()
    }
}

/** A list paged by a cursor, with a footer (DefaultLoadMoreView) that loads the next page when shown or tapped. */
open class PagingAdapter(onLoadMore: () -> Unit, vararg types: ItemType) : SingleTypeAdapter(*types) {
    @JvmField val loadMoreModule = LoadMoreModule { onLoadMore() }
    @JvmField var loadMoreEnabled = false
    var nextCursor = ""
    /** 0 loading, 1 more to load, 2 no more, 3 failed. */
    var loadMoreState = 1
        private set

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
        notifyDataSetChanged()
    }

    fun submitPage(page: List<*>, hasMore: Boolean, refresh: Boolean) {
        // A refresh replaces the list. Otherwise the page is appended: for example, 20 items plus
        // a page of 10 gives 30, and the footer moves to position 30.
        items = if (refresh) page.toList() else items + page
        loadMoreModule.loading = false
        loadMoreState = if (hasMore) 1 else 2
        notifyDataSetChanged()
    }

    fun loadMoreFail() = updateLoadMoreState(3, false)

    fun updateLoadMoreState(state: Int, loading: Boolean) {
        loadMoreState = state
        loadMoreModule.loading = loading
        // The footer row exists only while loading more is enabled, so only then is it redrawn.
        if (loadMoreEnabled) notifyItemChanged(items.size)
    }

    override fun getItemCount() = items.size + if (loadMoreEnabled) 1 else 0

    /**
     * Position items.size is reached only when the footer is enabled, because getItemCount adds
     * the extra row only then.
     */
    override fun getItemViewType(position: Int) = if (position == items.size) FOOTER else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        if (viewType != FOOTER) return super.onCreateViewHolder(parent, viewType)
        val footer = DefaultLoadMoreView(parent.context).apply { setPadding(0, 32, 0, 32) }
        return ItemHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(footer, FrameLayout.LayoutParams(-1, -2))
        })
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (position != items.size) return super.onBindViewHolder(holder, position)
        val footer = (holder.itemView as FrameLayout).getChildAt(0) as DefaultLoadMoreView
        // loadMoreState indexes this array, so it must stay within 0 to 3.
        footer.text = arrayOf("加载中…", "加载更多", "没有更多了", "加载失败，点击重试")[loadMoreState]
        footer.isEnabled = loadMoreState != 2
        // The load is posted instead of called here, because loadMore notifies the adapter, and
        // RecyclerView rejects notify calls made during a layout pass.
        if (loadMoreState == 1) holder.itemView.post { loadMore() }
    }

    fun loadMore() {
        if (loadMoreModule.loading || loadMoreState == 2) return
        updateLoadMoreState(0, true)
        loadMoreModule.listener.onLoadMore()
    }

    private companion object {
        /**
         * -100 cannot clash with item view types, which are type indices (0 and up, or -1 when no
         * type matches).
         */
        const val FOOTER = -100
    }
}
