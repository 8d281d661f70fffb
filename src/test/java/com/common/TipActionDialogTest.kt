/*
 * Checks that confirming a tip marked isClosePage finishes an ordinary AppCompatActivity but
 * leaves HomeMainActivity open. HomeMainActivity is declared here as a bare AppCompatActivity so
 * that Robolectric can build it.
 */
package com.common

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.c.data.TipAction
import com.tip.handleTipAction
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeMainActivity : AppCompatActivity()

@RunWith(RobolectricTestRunner::class)
class TipActionDialogTest {
    /**
     * Shows the tip and presses OK on the AlertDialog it opens. It then idles the main looper so
     * that any finish posted by the click has run before isFinishing is read.
     */
    private fun confirm(activity: AppCompatActivity) {
        activity.handleTipAction(TipAction("已提交", isClosePage = true))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun okOnAClosingTipClosesTheCurrentPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        confirm(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMainActivityStaysOpen() {
        val activity = Robolectric.buildActivity(HomeMainActivity::class.java).setup().get()
        confirm(activity)
        assertFalse(activity.isFinishing)
    }
}
