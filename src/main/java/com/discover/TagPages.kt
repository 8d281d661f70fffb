package com.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.c.data.Tab
import com.c.data.TagItem
import com.c.data.TagTab
import com.c.data.XuSimpleResult
import com.cinema.CallbackDispatcher
import com.cinema.TabTitleProvider
import com.databinding.AppBarHolder
import com.databinding.AppBarListHolder
import com.ext.addBackToTop
import com.features.TagTabFragment
import com.google.android.material.appbar.AppBarLayout
import com.prinolix.playback.ClickHandler
import com.home.ListPage
import com.network.ApiClient
import com.solrenix.film.video.data.VodList
import com.solrenix.film.video.data.VodTimelineList
import com.tabpages.ServerTabsFragment
import com.tabpages.TabPagerFragment
import com.video.api.VodApi

private val vodApi get() = ApiClient.create(VodApi::class.java)

/** The views of a discover page: the app bar over the list. */
class DiscoverListBinding(val appBar: AppBarLayout, val list: RecyclerView)

/** A tag's vods ("tagId"), newest first, under an app bar. */
class TagFeedFragment : ListPage() {
    private lateinit var appBar: AppBarLayout

    fun binding() = DiscoverListBinding(appBar, list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        val root = CoordinatorLayout(inflater.context)
        appBar = AppBarLayout(inflater.context)
        root.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2))
        root.addView(content, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        val top = root.addBackToTop()
        top.setOnClickListener { ClickHandler(this, AppBarListHolder(appBar), 17).invoke(it) }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) top.isVisible = true
            }
        })
        return root
    }

    override fun request() = vodApi.getTagVods(requireArguments().getString("tagId").orEmpty(), "new", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}

/** A coming-soon timeline's vods ("timelineId"). */
class LaterPage : ListPage() {
    override fun request() = vodApi.getTimeline(requireArguments().getString("timelineId").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTimelineList).items
}

/** The tag groups of one type from the server: the first group's tags are the tabs (a year page each by default). */
open class TagGroupFragment(private val type: String = "year") : TabPagerFragment<TagTab>() {
    var mapping: List<TagItem> = emptyList()

    override fun request() = ApiClient.create(DiscoverApi::class.java).getTagGroups(type)

    @Suppress("UNCHECKED_CAST")
    override fun tabsOf(reply: Any): List<TagTab> {
        mapping = (reply as XuSimpleResult<*>).data as List<TagItem>
        return mapping.firstOrNull()?.data.orEmpty()
    }

    override fun page(tab: TagTab, position: Int) = CallbackDispatcher(27).invoke(tab, position) as Fragment

    override fun titles() = TabTitleProvider(tabs.toTypedArray(), this, 24)
}

/** 排行: the rankings as tabs, each page a ranking's vods. */
class RankTabFragment : TagGroupFragment("rank") {
    override fun page(tab: TagTab, position: Int) = CallbackDispatcher(26).invoke(tab, position) as Fragment

    /** A deep link (the activity's "url") may pick the ranking by its disTab. */
    override fun onTabsShown() {
        requireActivity().intent.getStringExtra("url")?.let { ClickHandler(mapping, this, 15).invoke(it) }
    }
}

/** 即将上映: the timelines as tabs, each page a timeline's vods. */
class LaterTabFragment : TagGroupFragment("later") {
    override fun page(tab: TagTab, position: Int) = LaterPage().apply { arguments = bundleOf("timelineId" to tab.id) }

    override fun onTabsShown() {
        requireActivity().intent.getStringExtra("url")?.let { ClickHandler(mapping, this, 16).invoke(it) }
    }
}

/** 推荐: the tags as tabs, each page a tag's vods; back to top scrolls the page shown. */
class TagListFragment : TagGroupFragment("tag") {
    fun binding() = DiscoverListBinding(appBar, (currentPage() as TagFeedFragment).list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as CoordinatorLayout
        val top = root.addBackToTop()
        top.setOnClickListener { ClickHandler(this, AppBarHolder(appBar), 14).invoke(it) }
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset -> if (offset != 0) top.isVisible = true })
        return root
    }

    override fun page(tab: TagTab, position: Int) = TagFeedFragment().apply { arguments = bundleOf("tagId" to tab.id) }

    override fun titles() = TabTitleProvider(tabs.toTypedArray(), this, 23)
}

/** The discover pager: its sub-pages by the server tab's type (the sub and year tags open their tag pagers). */
open class DiscoverTabFragment : ServerTabsFragment("discover") {
    override fun page(tab: Tab, position: Int): Fragment = when (tab.type) {
        "tag" -> TagListFragment()
        "rank" -> RankTabFragment()
        "later" -> LaterTabFragment()
        "sub" -> TagTabFragment()
        "year" -> TagGroupFragment()
        else -> (CallbackDispatcher(25).invoke(tab, position) as Fragment).apply { arguments = bundleOf("channelId" to tab.channelId) }
    }

    override fun titles() = TabTitleProvider(tabs.toTypedArray(), this, 22)
}
