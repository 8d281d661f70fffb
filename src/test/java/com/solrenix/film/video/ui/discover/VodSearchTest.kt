/*
 * One Robolectric flow through the vod search screen, opened from the home page's search entry. It
 * first searches while the current line points at a dead port, then restores the stub line and
 * pauses and resumes the screen to check that the failed search is sent again. Next it submits an
 * empty keyword and a second keyword, checking the first result row each time, and opens that
 * row's detail. Finally it checks that the server saw only the two non-empty keywords, in order.
 */
package com.solrenix.film.video.ui.discover

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.c.data.LineItem
import com.config.LineManager
import com.home.HomePage
import com.solrenix.film.video.R
import com.testing.StubServerRule
import com.testing.launchStarted
import com.testing.rowAt
import com.testing.shownText
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VodSearchTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun homeSearchFindsEachKeywordsVodsSearchesNoEmptyKeywordAndRetriesAFailedSearchOnResume() {
        val main = stub.home().get()
        val home = main.fragmentNavigator.current as HomePage
        // Waits until the home page's view shows the search entry.
        waitFor { home.view?.shownText("搜索") != null }
        home.requireView().shownText("搜索")!!.performClick()
        val screen = launchStarted<VodSearchActivity>()
        val search = screen.get()
        val input = search.searchHeader.searchInput
        val button = search.findViewById<View>(R.id.search_button)!!
        val list = search.findViewById<RecyclerView>(R.id.search_results)!!
        fun shown() = list.rowAt(0).findViewById<TextView>(R.id.tab_row_title)!!.text.toString()
        // Port 1 on loopback has no server, so the first search cannot succeed.
        LineManager.setCurrentLine(LineItem("dead", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        input.setText("星河")
        button.performClick()
        // The test waits for pendingState to read 2 after the failed search before restoring the
        // line.
        waitFor { search.pendingState == 2 }
        LineManager.setCurrentLine(LineItem("stub", stub.server.baseUrl(), stub.server.baseUrl()))
        // Pausing and resuming the screen is what sends the failed search again.
        screen.pause().resume()
        waitFor { search.searchHeader.showingResult }
        assertEquals("星河旅人", shown())
        // The empty keyword is submitted but must not reach the server, as the keyword list at the
        // end shows.
        input.setText("")
        button.performClick()
        input.setText("深海")
        button.performClick()
        waitFor { search.searchHeader.showingResult }
        assertEquals("深海回声", shown())
        list.rowAt(0).performClick()
        // The detail screen gets the vod id of the second keyword's first result.
        assertEquals("1002", shadowOf(search).nextStartedActivity.getStringExtra("vodId"))
        assertEquals(listOf("星河", "深海"), stub.server.search.keywords)
    }
}
