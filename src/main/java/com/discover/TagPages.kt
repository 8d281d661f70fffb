package com.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.c.data.TagItem
import com.c.data.TagTab
import com.c.data.XuSimpleResult
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.home.ListPage
import com.network.ApiClient
import com.request.RequestLauncher
import com.solrenix.film.video.data.VodList
import com.solrenix.film.video.data.VodTimelineList
import com.video.api.VodApi

private val vodApi get() = ApiClient.create(VodApi::class.java)

/** The views of a discover page: the app bar over the list. */
class DiscoverListBinding(val appBar: AppBarLayout, val list: RecyclerView)

/** Wraps a list page's view in a CoordinatorLayout under an app bar that scrolls away. */
private fun ListPage.withAppBar(content: View, top: View?): Pair<View, AppBarLayout> {
    val root = CoordinatorLayout(content.context)
    val appBar = AppBarLayout(content.context)
    if (top != null) appBar.addView(top, AppBarLayout.LayoutParams(-1, -2).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
    root.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2))
    root.addView(content, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
    return root to appBar
}

/** A tag's vods ("tagId"), newest first, under an app bar. */
class TagFeedFragment : ListPage() {
    private lateinit var appBar: AppBarLayout

    fun binding() = DiscoverListBinding(appBar, list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        withAppBar(super.onCreateView(inflater, container, savedInstanceState), null).also { appBar = it.second }.first

    override fun request() = vodApi.getTagVods(requireArguments().getString("tagId").orEmpty(), "new", "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}

/** A ranking's vods ("rankingId"). */
class RankPage : ListPage() {
    override fun request() = vodApi.getRankingVods(requireArguments().getString("rankingId").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodList).items
}

/** A coming-soon timeline's vods ("timelineId"). */
class LaterPage : ListPage() {
    override fun request() = vodApi.getTimeline(requireArguments().getString("timelineId").orEmpty(), "")

    override fun rows(reply: Any): List<Any?> = ((reply as XuSimpleResult<*>).data as VodTimelineList).items
}

/**
 * A discover sub-page of tabs: the tag groups of one type from the server, the first group's
 * tags as tabs, one page per tag.
 */
abstract class TagPagerFragment(private val type: String) : Fragment() {
    lateinit var appBar: AppBarLayout
    lateinit var pager: ViewPager2
    val tabLayout: Lazy<TabLayout> = lazy { TabLayout(requireContext()) }
    var mapping: List<TagItem> = emptyList()
    var tabs: Array<TagTab> = emptyArray()

    abstract fun page(tab: TagTab): Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = CoordinatorLayout(inflater.context)
        appBar = AppBarLayout(inflater.context)
        appBar.addView(tabLayout.value, AppBarLayout.LayoutParams(-1, -2))
        pager = ViewPager2(inflater.context)
        root.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2))
        root.addView(pager, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RequestLauncher.launch(ApiClient.create(DiscoverApi::class.java).getTagGroups(type), viewLifecycleOwner) { reply ->
            mapping = reply.data
            tabs = mapping.firstOrNull()?.data.orEmpty().toTypedArray()
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = tabs.size

                override fun createFragment(position: Int) = page(tabs[position])
            }
            attachTabs()
        }
    }

    open fun attachTabs() {
        TabLayoutMediator(tabLayout.value, pager) { tab, i -> tab.text = tabs[i].name }.attach()
    }

    /** The list of the page shown now. */
    fun currentList(): RecyclerView = (childFragmentManager.findFragmentByTag("f${pager.currentItem}") as ListPage).list
}

/** 排行: the rankings as tabs, each page a ranking's vods. */
class RankTabFragment : TagPagerFragment("rank") {
    override fun page(tab: TagTab) = RankPage().apply { arguments = bundleOf("rankingId" to tab.id) }
}

/** 即将上映: the timelines as tabs, each page a timeline's vods. */
class LaterTabFragment : TagPagerFragment("later") {
    override fun page(tab: TagTab) = LaterPage().apply { arguments = bundleOf("timelineId" to tab.id) }
}

/** 标签: the tags as tabs, each page a tag's vods; back to top scrolls the page shown. */
class TagListFragment : TagPagerFragment("tag") {
    fun binding() = DiscoverListBinding(appBar, currentList())

    override fun page(tab: TagTab) = TagFeedFragment().apply { arguments = bundleOf("tagId" to tab.id) }
}
