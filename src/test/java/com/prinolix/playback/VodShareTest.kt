package com.prinolix.playback

import android.Manifest
import android.os.Environment
import android.widget.TextView
import com.solrenix.film.video.R
import com.solrenix.film.video.ui.detail.VodDetailActivity
import com.solrenix.film.video.ui.detail.VodShareActivity
import com.testing.StubServerRule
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VodShareTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun shareOpensTheSharePageWhichSavesItsCardOnceTheStoragePermissionIsGranted() {
        stub.server.registerEpisodeMedia()
        val panel = openRoute<VodDetailActivity>("vod/detail?vodId=1001").detailPanel()
        waitFor { panel.viewModel.currentDetail != null }
        panel.binding.txtShare.performClick()
        val share = startedScreen<VodShareActivity>()
        val text = share.findViewById<TextView>(R.id.share_text)!!
        waitFor { text.text.isNotEmpty() }
        assertEquals("星河旅人 " + stub.server.baseUrl() + "vod/1001", text.text.toString())

        val card = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share_1001.png")
        val save = share.findViewById<TextView>(R.id.save_button)!!
        save.performClick()
        assertEquals("权限获取失败，请重新申请", ShadowToast.getTextOfLatestToast())
        assertFalse(card.exists())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        save.performClick()
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(card.length() > 0)
    }
}
