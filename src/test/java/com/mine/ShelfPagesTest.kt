/*
 * Covers the favourites and subscriptions shelves opened from the 我的 tab, and the colour of
 * selected tab titles. Before each test the stub home screen signs in a guest, and the test waits
 * for a token. Favour and subscribe calls made from detail screens therefore belong to that
 * account and come back in the shelves. openFromMine selects tab 2, clicks the row with the given
 * MineEntry title and returns the screen it started. names reads the row names of one shelf page.
 */
package com.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.home.HomePage
import com.lanberio.UserInfo
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.video.ui.cinema.CinemaDetailActivity
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.shelf.FavorActivity
import com.solrenix.film.video.ui.shelf.ShelfActivity
import com.solrenix.film.video.ui.shelf.SubscribeActivity
import com.testing.StubServerRule
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.rowAt
import com.testing.startedScreen
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ShelfPagesTest {
    @get:Rule val stub = StubServerRule()
    /**
     * Set in signIn before each test; only its tabs and fragment navigator are used.
     */
    private lateinit var home: MainActivity

    /** The guest the home signs in owns what the test favours and subscribes. */
    @Before
    fun signIn() {
        stub.server.registerEpisodeMedia()
        home = stub.home().get()
        // Shelf requests made before a token exists would not belong to the guest, so the setup
        // waits for one.
        waitFor { UserInfo.getToken().isNotEmpty() }
    }

    /**
     * T is inferred from the caller's type argument and passed through to startedScreen.
     */
    private fun <T : Activity> openFromMine(title: String): T {
        home.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        val mine = home.fragmentNavigator.current as MinePage
        waitFor { mine.adapter.items.isNotEmpty() }
        mine.list.rowAt(mine.adapter.items.indexOfFirst { (it as MineEntry).title == title }).performClick()
        return startedScreen()
    }

    /**
     * Pages are indexed by tab: 0 holds films and 2 holds cinemas, as the favourites test reads
     * them.
     */
    private fun ShelfActivity.names(tab: Int) = pages[tab].rows.map { it.name }

    /**
     * Waits until subscribeState is set, so the favour and subscribe buttons show the server's
     * state before anything is clicked.
     */
    private fun detail(vodId: String) = openRoute<VodDetailActivity>("vod/detail?vodId=$vodId").detailPanel()
        .also { panel -> waitFor { panel.viewModel.subscribeState.value != null } }

    @Test
    fun favouredVodsAndACinemaAreListedOnMyFavouritesWhoseEditModeRemovesOne() {
        // Each film's label is awaited as 已收藏 before the next detail opens, so both favours reach
        // the server in order.
        for (id in listOf("1001", "1002")) detail(id).binding.txtFavor.let { favor ->
            favor.performClick()
            waitFor { favor.text.toString() == "已收藏" }
        }
        // Registers a duration for the cinema's first source so the cinema screen's player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stub.server.baseUrl() + "media/cinema/c1/1.m3u8"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val cinema = openRoute<CinemaDetailActivity>("cinema/detail?cinemaId=c1")
        waitFor { cinema.repository.sources.isNotEmpty() }
        cinema.favorButton.performClick()
        waitFor { cinema.favorButton.text.toString() == "已收藏" }

        val favors = openFromMine<FavorActivity>("我的收藏")
        // The film and cinema pages load separately, so the wait covers both before their contents
        // are compared.
        waitFor { favors.names(0).size == 2 && favors.names(2).isNotEmpty() }
        assertEquals(listOf("星河旅人", "深海回声"), favors.names(0))
        assertEquals(listOf("CCTV-1"), favors.names(2))

        // edit mode: the first film checked and deleted goes from the server's library
        favors.editButton.performClick()
        favors.pages[0].list!!.rowAt(0).performClick()
        favors.findViewById<View>(R.id.btn_delete)!!.performClick()
        waitFor { favors.names(0).size == 1 }
        assertEquals(listOf("深海回声"), favors.names(0))
        assertEquals("编辑", favors.editButton.text.toString())
        // out of edit mode a row opens its detail
        favors.pages[0].list!!.rowAt(0).performClick()
        // Outside edit mode the click is recorded as an intent carrying the remaining film's
        // vodId, 1002.
        val opened = shadowOf(favors).nextStartedActivity
        assertEquals(VodDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("1002", opened.getStringExtra("vodId"))
    }

    @Test
    fun subscribedFilmsAreListedOnMySubscriptionsAndTheDetailShowsItsState() {
        for (id in listOf("1001", "1002")) detail(id).binding.btnSubscribe.let { subscribe ->
            subscribe.performClick()
            waitFor { subscribe.text.toString() == "已追剧" }
        }
        // 1003 was never subscribed and shows 追剧; 1001 opened anew shows 已追剧, so the label follows
        // the stored subscription rather than an earlier tap.
        assertEquals("追剧", detail("1003").binding.btnSubscribe.text.toString())
        assertEquals("已追剧", detail("1001").binding.btnSubscribe.text.toString())

        val subscriptions = openFromMine<SubscribeActivity>("我的订阅")
        // Both pages must list both subscribed films, in subscription order.
        waitFor { subscriptions.pages.all { it.rows.isNotEmpty() } }
        assertEquals(listOf("星河旅人", "深海回声"), subscriptions.names(0))
        assertEquals(listOf("星河旅人", "深海回声"), subscriptions.names(1))
    }

    @Test
    fun theSelectedTabsTitleTakesAnotherColourOnTheHomeAndMyFavourites() {
        val homeTabs = (home.fragmentNavigator.current as HomePage).tabLayout.value
        // The home tabs arrive asynchronously; two are expected before colours are compared.
        waitFor { homeTabs.tabCount == 2 }
        val favorTabs = openFromMine<FavorActivity>("我的收藏").findViewById<TabLayout>(R.id.tabs)!!
        for (tabs in listOf(homeTabs, favorTabs)) {
            // The lambda reads the colours afresh each time; tab 0 starts selected, and selecting
            // tab 1 must swap the two colours exactly.
            val colours = { (0 until 2).map { (tabs.getTabAt(it)!!.customView as TextView).currentTextColor } }
            val selectedFirst = colours()
            assertNotEquals(selectedFirst[0], selectedFirst[1])
            tabs.getTabAt(1)!!.select()
            assertEquals(selectedFirst.reversed(), colours())
        }
    }
}
