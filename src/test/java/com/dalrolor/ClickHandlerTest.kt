/*
 * Covers click handlers on the withdraw screen, the trade detail screen and two player overlays.
 * Results are read back through view bindings, Robolectric's toast shadow, the system clipboard
 * and callbacks that record what each view hands on.
 */
package com.dalrolor

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.c.data.Me
import com.lanberio.UserInfo
import com.solrenix.film.sb.R
import com.solrenix.film.sb.ui.TradeActivity
import com.solrenix.film.sb.ui.TradeDetailActivity
import com.solrenix.film.video.widget.component.XuLiveErrorView
import com.solrenix.film.video.widget.component.XuVodErrorView
import com.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun allButtonFillsTheWithdrawableAmountOrRefuses() {
        // With nothing withdrawable, the all button only toasts and leaves the amount empty. The
        // user is swapped before the second click and the amount then shows 12.5, so the handler
        // uses the current user at click time.
        UserInfo.setUser(Me(canTradeAmount = 0.0))
        val trade = Robolectric.buildActivity(TradeActivity::class.java).setup().get()
        trade.binding.allButton.performClick()
        assertEquals("可提现金额不足！", ShadowToast.getTextOfLatestToast())
        assertEquals("", trade.binding.amountInput.text.toString())
        UserInfo.setUser(Me(canTradeAmount = 12.5))
        // A code is entered first so that, once the amount is filled, the submit button can be
        // enabled.
        trade.binding.codeInput.setText("123456")
        trade.binding.allButton.performClick()
        assertEquals("12.5", trade.binding.amountInput.text.toString())
        assertTrue(trade.binding.submitButton.isEnabled)
    }

    @Test
    fun tradeDetailCopiesTheOrderId() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TradeDetailActivity::class.java).putExtra("orderId", "T100").putExtra("amount", "5.0")
        val detail = Robolectric.buildActivity(TradeDetailActivity::class.java, intent).setup().get()
        // The action button must put the orderId extra, T100, on the clipboard as the first clip
        // item.
        detail.findViewById<TextView>(R.id.actionButton)!!.performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("T100", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun playerOverlaysHandOnTheirState() {
        val context = RuntimeEnvironment.getApplication()
        // Collects callback values in order. The live view's toggle reports true, and the back tap
        // reports full screen false and locked false; isFullScreen must stay false afterwards.
        val told = ArrayList<Any>()
        val live = XuLiveErrorView(context).apply { onToggle = { told.add(it) } }
        live.performClick()
        assertTrue(live.toggleState)
        val error = XuVodErrorView(context).apply { onBack = { full, locked -> told.add(full to locked) } }
        error.backView.performClick()
        assertEquals(listOf<Any>(true, false to false), told)
        assertFalse(error.isFullScreen)
    }
}
