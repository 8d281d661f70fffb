/*
 * Hosts a ContentFragment in a bare FragmentActivity and points the current line at stub servers
 * started in the test, so each load is steered by which server is current. A first load against a
 * stopped server must show the retry. The retry against a live server then fills three rows, whose
 * first opens SbWebActivity. A pull refresh after that server stops must show the retry again.
 */
package com.ixleza

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.c.data.LineItem
import com.c.ui.state.SimpleStateView
import com.config.LineManager
import com.solrenix.film.main.R
import com.solrenix.film.sb.ui.SbWebActivity
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {
    /**
     * Both URLs of the line are set to the server's base, so every request the fragment makes goes
     * to that server.
     */
    private fun useServer(server: StubServer) = LineManager.setCurrentLine(LineItem("本地", server.baseUrl(), server.baseUrl()))

    private fun stateView(page: ContentFragment) = page.binding.lytState.stateView as SimpleStateView

    /**
     * The retry counts as shown only when both the state view and the button's parent are visible.
     */
    private fun retryShown(page: ContentFragment) =
        stateView(page).visibility == View.VISIBLE && (stateView(page).vButton.parent as View).visibility == View.VISIBLE

    @Test
    fun failedLoadRetriesAndPullRefreshReloads() {
        // The server is stopped as soon as it starts, so loads against its base URL are expected
        // to fail.
        useServer(StubServer.start().also { it.stop() })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ContentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits up to 10_000 for the failed load to surface, since the failure can take longer
        // than a normal wait.
        waitFor(10_000) { retryShown(page) }
        assertEquals("重试", stateView(page).vButton.text.toString())

        val server = StubServer.start()
        try {
            useServer(server)
            stateView(page).vButton.performClick()
            waitFor(10_000) { page.adapter.itemCount == 3 }
            assertEquals(View.GONE, stateView(page).visibility)
            // measure(0, 0) leaves both sizes unspecified; the layout at 1080 by 1920 then makes
            // the three rows children that can be read.
            val list = page.binding.list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tab_row_title)!!.text.toString() }
            assertEquals(listOf("影视大全", "小说阅读", "游戏中心"), names)
            list.getChildAt(0).performClick()
            val web = shadowOf(activity).nextStartedActivity
            assertEquals(SbWebActivity::class.java.name, web.component!!.className)
            // The first row must start SbWebActivity with that row's full URL.
            assertEquals("https://apps.example.com/yingshi", web.getStringExtra("url"))
        } finally {
            server.stop()
        }
        // The server is stopped by now, so autoRefresh(0) reloads, fails and must bring the retry
        // back.
        page.refreshHandler.layout.autoRefresh(0)
        waitFor(10_000) { retryShown(page) }
        assertTrue(retryShown(page))
    }
}
