/*
 * Robolectric tests of the short-video tab. Each test opens VideoPage in a bare FragmentActivity,
 * waits for five entries from the stub server and reads the view holders of the pager. The tests
 * cover how video and ad pages bind, reuse of a holder, and like, comment and favour actions that
 * roll back when the server fails. They also cover the group screen opened from a page, its invite
 * copy, and a failed like.
 */
package com.app

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.loading.LoadingDialog
import com.solrenix.film.video.ui.review.VideoCommentsActivity
import com.solrenix.film.video.ui.video.VideoDetailActivity
import com.testing.StubServerRule
import com.testing.waitFor
import com.video.VideoPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HotVideoTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Adds the page with commitNow so onSetupUI has run, waits for the five items, and returns the
     * page typed as Registry, through which the tests reach binding().
     */
    private fun openTab(): Registry {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = VideoPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { page.videos.size == 5 }
        return page
    }

    /** The holder of the page at [index], after the pager has laid it out. */
    private fun pageAt(pager: androidx.viewpager2.widget.ViewPager2, index: Int): VideoHotViewHolder {
        // Jumps without smooth scrolling, so the target page is bound on the next layout.
        pager.setCurrentItem(index, false)
        // A fixed 1080x1920 measure and layout makes the pager's inner RecyclerView attach holders
        // for the current page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // Several pages may be attached at once, so the holder whose position equals index is
        // picked from the view tags, and first throws if that page is not laid out.
        return (0 until list.childCount).map { list.getChildAt(it).tag as VideoHotViewHolder }.first { it.position == index }
    }

    @Test
    fun hotTabPagesVideosAndAdsFromTheServer() {
        val page = openTab()
        // The first page is a video with its like, play and group buttons shown.
        val first = pageAt(page.binding().viewPager, 0)
        assertEquals("今日热门短片", first.title.text.toString())
        assertEquals("点赞", first.likeButton.text.toString())
        assertEquals("看正片", first.playButton.text.toString())
        assertEquals(View.VISIBLE, first.groupButton.visibility)
        // no cached pages: a page that leaves the screen is recycled for the next one
        (page.binding().viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).setItemViewCacheSize(0)
        // Index 2 in the stub's list binds as an ad: the content group is hidden and the ad badge
        // and button show.
        val ad = pageAt(page.binding().viewPager, 2)
        assertEquals(View.GONE, ad.contentGroup.visibility)
        assertEquals(View.VISIBLE, ad.adBadge.visibility)
        assertEquals("点击查看详情", ad.adButton.text.toString())
        assertEquals(View.GONE, ad.groupButton.visibility)
        // the ad's holder bound again to a video shows none of the ad's texts
        val video = listOf(4, 3).map { pageAt(page.binding().viewPager, it) }.first { it === ad }
        assertEquals(View.VISIBLE, video.contentGroup.visibility)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(video.adTitle, video.adSummary, video.adButton).map { it.visibility })
    }

    @Test
    fun likeTogglesCommentOpensTheCommentsAndAFailedFavourRollsBack() {
        val page = openTab()
        val pager = page.binding().viewPager
        pageAt(pager, 0).likeButton.performClick()
        // The like count changes after the server answers, so the test polls until the text reads
        // 1.
        waitFor { pageAt(pager, 0).likeButton.text.toString() == "1" }
        assertTrue(pageAt(pager, 0).likeButton.isSelected)
        assertTrue(server.video.videos[0].liked)
        pageAt(pager, 0).commentButton.performClick()
        // The comment button starts VideoCommentsActivity, read from the shadow's next started
        // intent.
        assertEquals(VideoCommentsActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)

        // From here every stub video call fails, so the favour is expected to revert.
        server.video.failing = true
        val holder = pageAt(pager, 0)
        holder.favorButton.performClick()
        // The selection flips at once and is undone only when the failure toast appears, so both
        // states are checked around the wait.
        assertTrue(holder.favorButton.isSelected)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(holder.favorButton.isSelected)
        assertEquals("服务器繁忙(500)", ShadowToast.getTextOfLatestToast())
        assertTrue(server.video.videos[0].favoredBy.isEmpty())
    }

    @Test
    fun groupScreenCopiesTheInviteAndRollsBackAFailedLike() {
        val page = openTab()
        // Page 3's group button starts an activity, and its intent is replayed into
        // VideoDetailActivity.
        pageAt(page.binding().viewPager, 3).groupButton.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        val group = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        // Two episodes arrive from the stub and the first one is selected.
        waitFor { group.episodes.size == 2 }
        assertEquals(0, group.episodeIndex)
        val pager = group.findViewById<androidx.viewpager2.widget.ViewPager2>(com.solrenix.film.video.R.id.hot_pager)!!
        pageAt(pager, 0).shareButton.performClick()
        // The invite code is fetched after the share click and then copied to the clipboard.
        waitFor { group.inviteCode.isNotEmpty() }
        val clip = group.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(group.inviteCode, clip.getItemAt(0).text.toString())
        // Clearing the toasts lets the next wait catch only the failed like's toast.
        ShadowToast.reset()
        server.video.failing = true
        val holder = pageAt(pager, 0)
        assertEquals("名场面回顾", holder.title.text.toString())
        holder.likeButton.performClick()
        assertTrue(holder.likeButton.isSelected)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(holder.likeButton.isSelected)
        // After the failure the like count returns to 8 and the loading dialog is closed.
        assertEquals("8", holder.likeButton.text.toString())
        assertFalse((ShadowDialog.getLatestDialog() as LoadingDialog).isShowing)
    }
}
