/*
 * Follows the share button from the detail screen to the share page, then walks the storage
 * permission flow for saving its card. The prompt is answered three times: denied with asking
 * again allowed, denied for good, then granted. The card file is written only after the grant, and
 * only by a further tap on save.
 */
package com.prinolix.playback

import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.detail.VodShareActivity
import com.testing.StubServerRule
import com.testing.answerPermissions
import com.testing.openRoute
import com.testing.registerEpisodeMedia
import com.testing.startedScreen
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VodShareTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun shareOpensTheSharePageWhichSavesItsCardOnceTheStoragePermissionIsAllowedAtThePrompt() {
        // Episode media is registered before the detail screen opens.
        stub.server.registerEpisodeMedia()
        val panel = openRoute<VodDetailActivity>("vod/detail?vodId=1001").detailPanel()
        // Share is tapped only once the panel's view model holds the loaded detail.
        waitFor { panel.viewModel.currentDetail != null }
        panel.binding.txtShare.performClick()
        val share = startedScreen<VodShareActivity>()
        val text = share.findViewById<TextView>(R.id.share_text)!!
        waitFor { text.text.isNotEmpty() }
        // The share text is the title, a space and the film's link, the server base URL followed
        // by vod/1001.
        assertEquals("星河旅人 " + stub.server.baseUrl() + "vod/1001", text.text.toString())

        // The card is expected as share_1001.png in the public Pictures directory.
        val card = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share_1001.png")
        val save = share.findViewById<TextView>(R.id.save_button)!!
        save.performClick()
        // A plain denial only shows the failure toast.
        share.answerPermissions(grant = false)
        assertEquals("权限获取失败，请重新申请", ShadowToast.getTextOfLatestToast())
        save.performClick()
        // A denial with askAgain false brings up the dialog whose positive button opens the app
        // details settings.
        share.answerPermissions(grant = false, askAgain = false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("权限被拒绝，请在设置中手动开启", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(share).nextStartedActivity.action)
        // Neither denial may have written the card.
        assertFalse(card.exists())

        save.performClick()
        // The tap that raised the prompt only reports success; the card is written by the next tap
        // on save.
        share.answerPermissions(grant = true)
        assertEquals("权限获取成功", ShadowToast.getTextOfLatestToast())
        save.performClick()
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(card.length() > 0)
    }
}
