/*
 * Hosts discover fragments in a bare AppCompatActivity whose intent carries a "url" extra. One
 * test checks that a deep link's disTab picks the ranking tab; the other checks that the tag
 * list's back-to-top view resets the app bar. host adds the fragment to android.R.id.content and
 * commits synchronously, so the fragment starts in an activity that is already set up and visible.
 */
package com.prinolix.playback

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.discover.RankTabFragment
import com.discover.TagFeedFragment
import com.discover.TagListFragment
import com.google.android.material.appbar.AppBarLayout
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkTabTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    private fun host(fragment: Fragment, url: String?): AppCompatActivity {
        // The url may be null, in which case the extra is absent for the fragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), AppCompatActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun deepLinkSelectsTheRankingOfItsDisTab() {
        val rank = RankTabFragment()
        // The r2 ranking is expected to be the second of two tabs, position 1.
        host(rank, "main?disTab=r2")
        waitFor { rank.tabLayout.value.tabCount == 2 }
        assertEquals(1, rank.tabLayout.value.selectedTabPosition)
    }

    @Test
    fun backToTopResetsTheAppBarAndHidesItself() {
        val tags = TagListFragment()
        val activity = host(tags, null)
        waitFor {
            // 1 shl 30 is the EXACTLY mode bit of MeasureSpec, so each poll measures the decor at
            // exactly 1080×1920 and lays it out again, letting pages that load during the wait get
            // laid out.
            activity.window.decorView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            tags.currentPage() is TagFeedFragment
        }
        val behavior = (tags.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        // An offset of -40 stands for the app bar scrolled up by 40 px.
        behavior.topAndBottomOffset = -40
        // The back-to-top view is expected to be the last child of the fragment's root.
        val top = (tags.view as ViewGroup).run { getChildAt(childCount - 1) }
        // Forced visible first, so GONE after the click shows the click hid it.
        top.visibility = View.VISIBLE
        top.performClick()
        assertEquals(0, behavior.topAndBottomOffset)
        assertEquals(View.GONE, top.visibility)
    }
}
