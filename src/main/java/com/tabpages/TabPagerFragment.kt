package com.tabpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.c.data.Tab
import com.c.data.XuSimpleResult
import com.cinema.TabTitleProvider
import com.discover.DiscoverApi
import com.fenmelin.TabLayoutMediator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.network.ApiClient
import com.request.ApiRequest
import com.request.RequestLauncher

/**
 * Tabs in an app bar over a pager: the tabs come from one request, one page per tab, and
 * com.fenmelin.TabLayoutMediator titles them as titles() says.
 */
abstract class TabPagerFragment<T : Any> : Fragment() {
    lateinit var appBar: AppBarLayout
    lateinit var pager: ViewPager2
    val tabLayout: Lazy<TabLayout> = lazy { TabLayout(requireContext()) }
    var tabs: List<T> = emptyList()

    abstract fun request(): ApiRequest<*>

    abstract fun tabsOf(reply: Any): List<T>

    abstract fun page(tab: T, position: Int): Fragment

    abstract fun titles(): TabTitleProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = CoordinatorLayout(inflater.context)
        appBar = AppBarLayout(inflater.context)
        appBar.addView(tabLayout.value, AppBarLayout.LayoutParams(-1, -2))
        pager = ViewPager2(inflater.context)
        root.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2))
        root.addView(pager, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = AppBarLayout.ScrollingViewBehavior() })
        return root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RequestLauncher.launch(request() as ApiRequest<Any>, viewLifecycleOwner) { reply ->
            tabs = tabsOf(reply)
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = tabs.size

                override fun createFragment(position: Int) = page(tabs[position], position)
            }
            TabLayoutMediator(tabLayout.value, pager, titles()).attach()
            onTabsShown()
        }
    }

    /** Called once the tabs are attached. */
    open fun onTabsShown() {}

    /** The page shown now. */
    fun currentPage(): Fragment? = childFragmentManager.findFragmentByTag("f${pager.currentItem}")
}

/** A pager of the server's tabs of one type ("home", "channel", "discover"). */
abstract class ServerTabsFragment(private val type: String) : TabPagerFragment<Tab>() {
    override fun request() = ApiClient.create(DiscoverApi::class.java).getTabs(type)

    @Suppress("UNCHECKED_CAST")
    override fun tabsOf(reply: Any) = (reply as XuSimpleResult<*>).data as List<Tab>
}
