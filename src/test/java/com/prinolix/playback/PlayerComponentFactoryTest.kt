/*
 * Starts the offline player for film 3003 with episode "x", for which nothing is downloaded, and
 * checks that the view model reports a "detail" error and the screen toasts the download-playback
 * failure message.
 */
package com.prinolix.playback

import android.content.Intent
import com.solrenix.film.video.ui.detail.VodPlayerActivity
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayerComponentFactoryTest {
    @Test
    fun aFilmWithNothingDownloadedShowsThePlaybackErrorToast() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity::class.java)
            .putExtra("vodId", "3003").putExtra("episodeId", "x")
        val activity = Robolectric.buildActivity(VodPlayerActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.errorEvent.value != null }
        assertEquals("detail", activity.viewModel.errorEvent.value)
        assertEquals("抱歉，下载资源播放异常\n请切换线路下载或者网络直接观看", ShadowToast.getTextOfLatestToast())
    }
}
