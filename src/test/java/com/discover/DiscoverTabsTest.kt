/*
 * Opens the discover tab of the main screen and checks the eight tabs the stub server returns. It
 * then follows three of them into their nested pagers: rank, whose second sub tab is a ranking;
 * the tag tab, whose first sub tab lists items; and the year group. Finally it opens the last
 * tab's browse list. Every step waits on the current page's type and item count, because pages and
 * sub tabs appear only after their loads.
 */
package com.discover

import android.os.Looper
import android.widget.TextView
import com.browse.BrowseFragment
import com.browse.RankingFragment
import com.browse.YearFragment
import com.features.TagTabFragment
import com.google.android.material.tabs.TabLayout
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VodCommon
import com.subtabs.SubTabFragment
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoverTabsTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Each tab must carry a TextView as its custom view; the cast throws otherwise.
     */
    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }

    @Test
    fun discoverTabShowsTheServerTabsWhoseRankSubAndYearTabsOpenTheirPagers() {
        val main = stub.home().visible().get()
        val mainTabs = main.findViewById<TabLayout>(R.id.tabs)!!
        (0 until mainTabs.tabCount).map { mainTabs.getTabAt(it)!! }.first { it.text.toString() == "发现" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        val discover = main.fragmentNavigator.current as DiscoverPage
        val tabs = discover.tabLayout.value
        // Titles come from the server, so the wait holds until all eight tabs are built.
        waitFor { tabs.tabCount == 8 }
        assertEquals(listOf("推荐", "奈飞", "专题", "排行", "即将上映", "分类", "年份", "电影"), titles(tabs))

        tabs.getTabAt(3)!!.select()
        // Tab 3 is rank, whose page is a RankTabFragment with two sub tabs.
        waitFor { (discover.currentPage() as? RankTabFragment)?.tabLayout?.value?.tabCount == 2 }
        val rank = discover.currentPage() as RankTabFragment
        assertEquals(listOf("热播榜", "高分榜"), titles(rank.tabLayout.value))
        rank.tabLayout.value.getTabAt(1)!!.select()
        // Selecting the second sub tab must open the ranking with id r2 and exactly one item.
        waitFor { (rank.currentPage() as? RankingFragment)?.adapter?.itemCount == 1 }
        val ranking = rank.currentPage() as RankingFragment
        assertEquals("r2", ranking.rankingId)
        assertEquals("高分一号", (ranking.adapter.items[0] as VodCommon).title)

        tabs.getTabAt(5)!!.select()
        // Tab 5 opens a TagTabFragment with two sub tabs; its first sub page is a SubTabFragment
        // that loads one item.
        waitFor { (discover.currentPage() as? TagTabFragment)?.tabLayout?.value?.tabCount == 2 }
        assertEquals(listOf("热门", "最新"), titles((discover.currentPage() as TagTabFragment).tabLayout.value))
        val sub = discover.currentPage() as TagTabFragment
        waitFor { (sub.currentPage() as? SubTabFragment)?.adapter?.itemCount == 1 }
        assertEquals("热门一号", ((sub.currentPage() as SubTabFragment).adapter.items[0] as VodCommon).title)
        tabs.getTabAt(6)!!.select()
        // Tab 6 is a TagGroupFragment whose current page is a YearFragment for 2025 with a single
        // film.
        waitFor { ((discover.currentPage() as? TagGroupFragment)?.currentPage() as? YearFragment)?.adapter?.itemCount == 1 }
        val year = (discover.currentPage() as TagGroupFragment).currentPage() as YearFragment
        assertEquals("2025", year.year)
        assertEquals("今年新片", (year.adapter.items[0] as VodCommon).title)
        tabs.getTabAt(7)!!.select()
        // The browse list is only awaited to be non-empty, then compared in full against the two
        // expected titles.
        waitFor { ((discover.currentPage() as? BrowseFragment)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("满江红", "流浪地球"), (discover.currentPage() as BrowseFragment).adapter.items.map { (it as VodCommon).title })
    }
}
