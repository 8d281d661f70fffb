package com.solrenix.film.sb

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.c.data.LineItem
import com.config.LineManager
import com.solrenix.film.sb.ui.IncomeLogActivity
import com.solrenix.film.sb.ui.KeFuActivity
import com.solrenix.film.sb.ui.PayLogActivity
import com.solrenix.film.sb.ui.PlayLogActivity
import com.solrenix.film.sb.ui.SbLogActivity
import com.solrenix.film.sb.ui.SecurityConfirmActivity
import com.solrenix.film.sb.ui.SecurityPhoneActivity
import com.solrenix.film.sb.ui.SecuritySettingActivity
import com.solrenix.film.sb.ui.TradeLogActivity
import com.solrenix.film.sb.ui.TradeResultActivity
import com.solrenix.film.sb.ui.TradeWayActivity
import com.solrenix.film.sb.ui.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.WalletRoutes

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private lateinit var server: StubServer
    private val wallet get() = WalletRoutes.wallets.getOrPut("") { WalletRoutes.wallets.values.first() }

    @Before
    fun start() {
        WalletRoutes.wallets.clear()
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem(logic = server.baseUrl()))
    }

    @After
    fun stop() = server.stop()

    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check() || System.currentTimeMillis() > end) break
            Thread.sleep(10)
        }
        assertTrue(check())
    }

    private fun waitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun editOf(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editOf(view.getChildAt(it)) }
        else -> null
    }

    /** Types the code into the open security-code dialog and confirms. */
    private fun enterCode(code: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editOf(dialog.window!!.decorView)!!.setText(code)
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
    }

    private fun latestMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun setCodeOnServer() {
        WalletRoutes.wallets[""] = WalletRoutes.Wallet().apply { securityCode = "246810" }
    }

    @Test
    fun userSetsSecurityCodeThroughPhoneCode() {
        val phone = open(SecurityPhoneActivity::class.java)
        phone.click(R.id.sendButton)
        waitToast("验证码已发送")
        phone.findViewById<EditText>(R.id.codeInput)!!.setText("000000")
        phone.click(R.id.actionButton)
        waitToast("验证码错误")
        phone.findViewById<EditText>(R.id.codeInput)!!.setText(wallet.phoneCode)
        phone.click(R.id.actionButton)
        waitUntil { phone.isFinishing }
        val confirm = open(SecurityConfirmActivity::class.java, shadowOf(phone).nextStartedActivity)
        confirm.click(R.id.actionButton)
        val toSetting = shadowOf(confirm).nextStartedActivity
        assertEquals(wallet.phoneCode, toSetting.getStringExtra("phoneCode"))
        val setting = open(SecuritySettingActivity::class.java, toSetting)
        setting.click(R.id.actionButton)
        assertEquals("请输入6位数字安全码", ShadowToast.getTextOfLatestToast())
        setting.binding.inputView.setText("135790")
        setting.click(R.id.actionButton)
        waitToast("安全码设置成功")
        assertEquals("135790", wallet.securityCode)
    }

    @Test
    fun withdrawNeedsTheSecurityCode() {
        com.security.SecurityState.setHasSecurityCode(false)
        val activity = open(WalletActivity::class.java)
        waitUntil { activity.binding.balanceText.text.isNotEmpty() }
        activity.binding.amountInput.setText("30")
        activity.click(R.id.withdrawButton)
        assertEquals("为保障您的资产安全，请先设置安全码后提现", latestMessage())
        wallet.securityCode = "246810"
        activity.loadData()
        waitUntil { com.security.SecurityState.hasSecurityCode() }
        activity.click(R.id.withdrawButton)
        enterCode("")
        assertEquals("请输入6位安全码", ShadowToast.getTextOfLatestToast())
        enterCode("111111")
        waitToast("安全码错误")
        activity.click(R.id.withdrawButton)
        enterCode("246810")
        waitToast("提现申请已提交")
        assertEquals(70.0, wallet.balance, 0.001)
        assertEquals(TradeResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun clears(cls: Class<out SbLogActivity>) {
        val activity = open(cls)
        waitUntil { activity.adapter.items.size == 2 || activity.adapter.items.isEmpty() && cls == TradeLogActivity::class.java }
        activity.click(R.id.clearButton)
        activity.picAuthDialog.value.input.setText("246810")
        activity.picAuthDialog.value.dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        waitToast("清空成功")
        waitUntil { activity.adapter.items.isEmpty() }
        ShadowToast.reset()
    }

    @Test
    fun eachLogIsClearedWithTheCode() {
        com.security.SecurityState.setHasSecurityCode(false)
        val income = open(IncomeLogActivity::class.java)
        income.click(R.id.clearButton)
        assertEquals("为保障您的资产安全，请先设置安全码后操作", latestMessage())
        setCodeOnServer()
        com.security.SecurityState.setHasSecurityCode(true)
        income.click(R.id.clearButton)
        enterCode("999999")
        waitUntil { latestMessage() == "安全码错误，请重新输入" }
        clears(IncomeLogActivity::class.java)
        clears(PlayLogActivity::class.java)
        clears(TradeLogActivity::class.java)
        assertTrue(wallet.logs.values.all { it.isEmpty() })
    }

    @Test
    fun customerServiceListShows() {
        val activity = open(KeFuActivity::class.java)
        waitUntil { activity.adapter.itemCount == 2 }
        assertEquals(View.VISIBLE, activity.findViewById<RecyclerView>(R.id.recyclerView)!!.visibility)
    }

    @Test
    fun payLogPagesByNextCursor() {
        val activity = open(PayLogActivity::class.java)
        waitUntil { activity.adapter.items.size == 10 }
        activity.adapter.loadMore()
        waitUntil { activity.adapter.items.size == 20 }
        activity.adapter.loadMore()
        waitUntil { activity.adapter.items.size == 25 }
        assertEquals("", activity.adapter.nextCursor)
        assertEquals(2, activity.adapter.loadMoreState)
    }

    @Test
    fun tradeWaysRetryAndBack() {
        server.stop()
        val activity = open(TradeWayActivity::class.java)
        waitUntil { activity.getStateController().layout.stateView?.visibility == View.VISIBLE &&
            (activity.getStateController().layout.stateView as com.c.ui.state.SimpleStateView).vText.text == "加载失败，请检查网络" }
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem(logic = server.baseUrl()))
        (activity.getStateController().layout.stateView as com.c.ui.state.SimpleStateView).vButton.performClick()
        waitUntil { activity.getStateController().layout.stateView?.visibility == View.GONE }
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.titleBar)!!.let {
            (it.getChildAt(it.childCount - 1)).performClick()
        }
        assertTrue(activity.isFinishing)
    }
}
