/*
 * Runs the app-update flow on a Robolectric activity against the stub server. FileRoutes sets the
 * version and hash the server offers, check() runs the update agent once, and offerAndDownload()
 * accepts the offer, then idles the looper until an install intent starts or a toast appears.
 * FileRoutes holds its values statically, so setUp offers 2.0.0 before each test and tearDown
 * clears both values. The tests cover a download that reaches the package installer, no dialog
 * when 1.0.0 is offered, and a hash mismatch that shows a toast and leaves no file behind.
 */
package com.solvefen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.testing.StubServerRule
import com.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FileRoutes
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {
    @get:Rule val stub = StubServerRule()
    /**
     * A getter, because the rule assigns its lateinit server only in before(); reading it in a
     * field initializer would fail.
     */
    private val server get() = stub.server
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Set before the activity is built, so every test has an offer unless it changes the
        // version before calling check(), as theCurrentVersionIsOfferedNothing does.
        FileRoutes.offeredVersion = "2.0.0"
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the instance before setup() runs onCreate, so the activity and the
        // dialogs built on it use a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        // These values are static, so anything left set here would reach later tests that use the
        // server.
        FileRoutes.offeredVersion = ""
        FileRoutes.offeredHash = null
    }

    private fun check() {
        // The two handlers wrap the same activity and differ only in their second argument, 0 or
        // 1; their invoke methods become the agent's two callbacks.
        val agent = UpdateCheckAgent(activity, UpdateDialogHandler(activity, 0)::invoke, UpdateDialogHandler(activity, 1)::invoke)
        // runBlocking returns only when the suspend check has finished, so any offer dialog
        // already exists when check() returns.
        runBlocking { UpdateCheckAgent.internalCheckUpdate(agent, null, null, true) }
    }

    /** Checks for an update, taps "立即更新" on the offer and waits for the outcome. */
    private fun offerAndDownload(): Intent? {
        check()
        // button1 is the dialog's positive button, the one the doc comment above names.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1)!!.performClick()
        var started: Intent? = null
        // Success starts an activity and failure shows a toast, so either one ends the wait; if
        // neither happens within 10 s, the method returns null.
        waitFor(10_000) {
            started = shadowOf(activity).nextStartedActivity
            started != null || ShadowToast.getLatestToast() != null
        }
        return started
    }

    @Test
    fun offeredUpdateDownloadsPassesItsHashAndGoesToTheInstaller() {
        val install = offerAndDownload()!!
        val dialog = ShadowDialog.getLatestDialog()
        // After a full download, text1 reads 100.0% and the hint view is visible.
        assertEquals("100.0%", dialog.findViewById<TextView>(android.R.id.text1)!!.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(android.R.id.hint)!!.visibility)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install URI comes from a content provider with this authority, not from a plain file
        // path.
        assertEquals("com.solrenix.film.update", install.data!!.authority)
        // The saved package is named after FileRoutes.md5() and sits in cacheDir/update.
        assertTrue(File(File(activity.cacheDir, "update"), FileRoutes.md5()).exists())
    }

    @Test
    fun theCurrentVersionIsOfferedNothing() {
        FileRoutes.offeredVersion = "1.0.0"
        check()
        // Nothing newer is offered, so no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun wrongHashIsRefusedAndTheFileDeleted() {
        // The served file does not match this hash, so verification fails after the download.
        FileRoutes.offeredHash = "0123456789abcdef0123456789abcdef"
        assertNull(offerAndDownload())
        assertEquals("安装包校验失败，请重新下载", ShadowToast.getTextOfLatestToast())
        // Once verification fails, no file may remain under the offered hash's name in
        // cacheDir/update.
        assertFalse(File(File(activity.cacheDir, "update"), FileRoutes.offeredHash).exists())
    }
}
