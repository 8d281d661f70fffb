/*
 * Robolectric tests of the wallet screens against WalletRoutes, the stub server's in-memory
 * wallets keyed by token. They cover setting a security code by phone code, withdrawing, prompts
 * that route to other screens, clearing logs with the code, customer-service rows, paging after a
 * failure, retry after a failed load and the routes from the mine tab. Each test starts with no
 * user, no wallets and the local security-code flag off, and the flag is cleared again afterwards.
 * Most steps act on a view and then poll a toast, dialog or wallet field with waitUntil, because
 * the requests finish asynchronously.
 */
package com.solrenix.film.sb

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.base.rv.loadmore.DefaultLoadMoreView
import com.c.data.LineItem
import com.c.data.Me
import com.config.LineManager
import com.lanberio.UserInfo
import com.security.SecurityState
import com.solrenix.film.sb.data.KeFuItem
import com.solrenix.film.sb.data.PayOrder
import com.solrenix.film.sb.ui.IncomeLogActivity
import com.solrenix.film.sb.ui.KeFuActivity
import com.solrenix.film.sb.ui.PayLogActivity
import com.solrenix.film.sb.ui.PlayLogActivity
import com.solrenix.film.sb.ui.SbLogActivity
import com.solrenix.film.sb.ui.SbWebActivity
import com.solrenix.film.sb.ui.SecurityConfirmActivity
import com.solrenix.film.sb.ui.SecurityPhoneActivity
import com.solrenix.film.sb.ui.SecuritySettingActivity
import com.solrenix.film.sb.ui.TradeActivity
import com.solrenix.film.sb.ui.TradeLogActivity
import com.solrenix.film.sb.ui.TradeResultActivity
import com.solrenix.film.sb.ui.TradeWayActivity
import com.solrenix.film.sb.ui.WalletActivity
import com.testing.StubServerRule
import com.testing.waitUntil
import com.testing.mineRow
import com.testing.startedScreen
import com.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import server.StubServer
import server.WalletRoutes

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule val stub = StubServerRule()
    /**
     * Wallet under the empty-string key. When that key is absent, the first wallet in the map is
     * stored under it, so this throws NoSuchElementException if no wallet exists yet.
     */
    private val wallet get() = WalletRoutes.wallets.getOrPut("") { WalletRoutes.wallets.values.first() }

    @Before
    fun clearWallets() {
        // Resets the signed-in user, the server's wallets and the local flag, so each test begins
        // with no code set anywhere.
        UserInfo.setUser(Me())
        WalletRoutes.wallets.clear()
        SecurityState.setHasSecurityCode(false)
    }

    @After
    fun forgetCode() = SecurityState.setHasSecurityCode(false)

    private fun waitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Uses the intent when one is given, so extras from a recorded started intent reach the new
     * activity; setup() drives it through to resumed.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Clicks the first ImageButton child of the title bar, which is how the Toolbar's navigation
     * button is reached; first throws if there is none.
     */
    private fun Activity.back() = findViewById<Toolbar>(R.id.titleBar)!!.let { bar ->
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
    }

    /**
     * Takes the next started intent from the shadow's queue, so repeated calls return successive
     * starts.
     */
    private fun Activity.started(): String = shadowOf(this).nextStartedActivity.component!!.className

    /**
     * An exact 1080x5000 size, tall enough for the rows the tests use to be laid out and found by
     * position or index.
     */
    private fun RecyclerView.layoutAll() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    /**
     * Depth-first: returns the first EditText found in child order, or null when the tree has
     * none.
     */
    private fun editOf(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editOf(view.getChildAt(it)) }
        else -> null
    }

    /** Types the code into the open security-code dialog and confirms. */
    private fun enterCode(code: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // The input is located by type inside the dialog's decor view rather than by id; button1
        // is the positive button.
        editOf(dialog.window!!.decorView)!!.setText(code)
        dialog.findViewById<View>(android.R.id.button1)!!.performClick()
    }

    /**
     * Message text of the most recently shown dialog; throws if that dialog has no message view.
     */
    private fun latestMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses the button of the open wallet prompt. */
    private fun pressPrompt(): Dialog = ShadowDialog.getLatestDialog().also { it.findViewById<View>(android.R.id.button1)!!.performClick() }

    private fun setCodeOnServer() {
        // Replaces the empty-key wallet with a fresh one whose code is 246810, the code the tests
        // later enter.
        WalletRoutes.wallets[""] = WalletRoutes.Wallet().apply { securityCode = "246810" }
    }

    private fun restartServer() {
        // Swaps a new server into the rule and points the current line at it, so later requests go
        // to the new server's URL.
        stub.server = StubServer.start()
        LineManager.setCurrentLine(LineItem("stub", stub.server.baseUrl(), stub.server.baseUrl()))
    }

    @Test
    fun userSetsSecurityCodeThroughPhoneCode() {
        val phone = open(SecurityPhoneActivity::class.java)
        phone.click(R.id.sendButton)
        waitToast("验证码已发送")
        phone.findViewById<EditText>(R.id.codeInput)!!.setText("000000")
        phone.click(R.id.actionButton)
        // A wrong code goes first to check the error toast, then the phone code the server stored
        // for this wallet.
        waitToast("验证码错误")
        phone.findViewById<EditText>(R.id.codeInput)!!.setText(wallet.phoneCode)
        phone.click(R.id.actionButton)
        waitUntil { phone.isFinishing }
        // The phone screen finishes after a correct code; its started intent is replayed to build
        // the confirm screen.
        val confirm = open(SecurityConfirmActivity::class.java, shadowOf(phone).nextStartedActivity)
        confirm.click(R.id.actionButton)
        assertTrue(confirm.isFinishing)
        val toSetting = shadowOf(confirm).nextStartedActivity
        // The phone code travels on as an extra to the setting screen.
        assertEquals(wallet.phoneCode, toSetting.getStringExtra("phoneCode"))
        val setting = open(SecuritySettingActivity::class.java, toSetting)
        // Disabled while the input is empty and enabled once six digits are set.
        assertFalse(setting.binding.actionButton.isEnabled)
        setting.binding.inputView.setText("135790")
        assertTrue(setting.binding.actionButton.isEnabled)
        setting.click(R.id.actionButton)
        waitToast("安全码设置成功")
        // The server's wallet now holds the new code, not only local state.
        assertEquals("135790", wallet.securityCode)

        // Opened without an intent, this time to check that reverify sends the user back to the
        // phone screen and closes this one.
        val again = open(SecuritySettingActivity::class.java)
        again.click(R.id.reverifyButton)
        assertEquals(SecurityPhoneActivity::class.java.name, again.started())
        assertTrue(again.isFinishing)
        val back = open(SecurityPhoneActivity::class.java)
        back.back()
        assertTrue(back.isFinishing)
    }

    @Test
    fun withdrawNeedsTheSecurityCode() {
        val activity = open(WalletActivity::class.java)
        // Waits for the balance to arrive before entering an amount.
        waitUntil { activity.binding.balanceText.text.isNotEmpty() }
        activity.binding.amountInput.setText("30")
        activity.click(R.id.withdrawButton)
        // With no code set, withdraw shows a dialog asking for one instead of submitting.
        assertEquals("为保障您的资产安全，请先设置安全码后提现", latestMessage())
        wallet.securityCode = "246810"
        // Reloads after the server-side code is set; the wait below polls SecurityState until the
        // app reports a code.
        activity.loadData()
        waitUntil { SecurityState.hasSecurityCode() }
        activity.click(R.id.withdrawButton)
        // An empty code is refused with a toast that is read at once, without waiting for any
        // request.
        enterCode("")
        assertEquals("请输入6位安全码", ShadowToast.getTextOfLatestToast())
        enterCode("111111")
        waitToast("安全码错误")
        activity.click(R.id.withdrawButton)
        enterCode("246810")
        waitToast("提现申请已提交")
        // 100 - 30 = 70, where 100 is the full balance that the trade form's all button fills in
        // elsewhere.
        assertEquals(70.0, wallet.balance, 0.001)
        val result = open(TradeResultActivity::class.java, shadowOf(activity).nextStartedActivity)
        result.click(R.id.actionButton)
        assertTrue(result.isFinishing)
    }

    @Test
    fun walletPromptsOpenTradeWaysAndPlayLog() {
        setCodeOnServer()
        val activity = open(WalletActivity::class.java)
        waitUntil { SecurityState.hasSecurityCode() }
        activity.click(R.id.tradeWayButton)
        // pressPrompt clicks the prompt's positive button; the dialog must close and the target
        // screen must start.
        assertFalse(pressPrompt().isShowing)
        assertEquals(TradeWayActivity::class.java.name, activity.started())
        activity.click(R.id.playLogButton)
        assertFalse(pressPrompt().isShowing)
        assertEquals(PlayLogActivity::class.java.name, activity.started())
        activity.back()
        assertTrue(activity.isFinishing)
    }

    private fun clears(cls: Class<out SbLogActivity>) {
        val activity = open(cls)
        // Ready once two rows have loaded; for the trade log an empty list also counts as ready.
        waitUntil { activity.adapter.items.size == 2 || activity.adapter.items.isEmpty() && cls == TradeLogActivity::class.java }
        activity.click(R.id.clearButton)
        // Reads the same lazily created picture-auth dialog both times, so the text goes into the
        // dialog whose button is pressed.
        activity.picAuthDialog.value.input.setText("246810")
        activity.picAuthDialog.value.dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        waitToast("清空成功")
        waitUntil { activity.adapter.items.isEmpty() }
        // Resets toasts so the next call's waitToast cannot match this call's toast.
        ShadowToast.reset()
    }

    @Test
    fun eachLogIsClearedWithTheCode() {
        val income = open(IncomeLogActivity::class.java)
        income.click(R.id.clearButton)
        // Without a code, clear first shows a dialog that leads to the phone screen.
        assertEquals("为保障您的资产安全，请先设置安全码后操作", latestMessage())
        assertFalse(pressPrompt().isShowing)
        assertEquals(SecurityPhoneActivity::class.java.name, income.started())
        setCodeOnServer()
        // Sets the local flag directly rather than reloading, so the next clear asks for the code.
        SecurityState.setHasSecurityCode(true)
        income.click(R.id.clearButton)
        enterCode("999999")
        // A wrong code here is reported in a dialog message, not a toast.
        waitUntil { latestMessage() == "安全码错误，请重新输入" }
        clears(IncomeLogActivity::class.java)
        clears(PlayLogActivity::class.java)
        clears(TradeLogActivity::class.java)
        // Every log list of the wallet is empty after the three clears.
        assertTrue(wallet.logs.values.all { it.isEmpty() })
    }

    @Test
    fun customerServiceRowsOpenTheWebPageAndMail() {
        val activity = open(KeFuActivity::class.java)
        // Two stub rows: the first opens a URL in the web screen, the second a mail address.
        waitUntil { activity.adapter.itemCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutAll()
        // Row clicks need laid-out children, hence layoutAll above.
        list.getChildAt(0).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(SbWebActivity::class.java.name, web.component!!.className)
        assertEquals((activity.adapter.items[0] as KeFuItem).url, web.getStringExtra("url"))
        list.getChildAt(1).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:kefu@example.com", mail.dataString)
        val page = open(SbWebActivity::class.java, web)
        page.back()
        assertTrue(page.isFinishing)
    }

    @Test
    fun payLogFooterLoadsTheNextPageAgainAfterAFailure() {
        val activity = open(PayLogActivity::class.java)
        // The first page holds ten orders.
        waitUntil { activity.adapter.items.size == 10 }
        stub.server.stop()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutAll()
        // Laying out the list brings the footer into view while the server is stopped; the test
        // waits for loadMoreState to read 3 before restarting it.
        waitUntil { activity.adapter.loadMoreState == 3 }
        restartServer()
        // Position 10 is the footer after ten items; its first child is the load-more view.
        val footer = (list.layoutAll().findViewHolderForAdapterPosition(10)!!.itemView as ViewGroup).getChildAt(0)
        assertEquals("加载失败，点击重试", (footer as DefaultLoadMoreView).text.toString())
        footer.performClick()
        waitUntil { activity.adapter.items.size == 20 }
        // The second page continues the numbering, so index 10 holds P11.
        assertEquals("P11", (activity.adapter.items[10] as PayOrder).id)
    }

    @Test
    fun tradeWaysRetryAndBack() {
        stub.server.stop()
        val activity = open(TradeWayActivity::class.java)
        // A lambda, so each poll reads the current state view; it can be null before the
        // controller creates one.
        val state = { activity.getStateController().layout.stateView as com.c.ui.state.SimpleStateView? }
        waitUntil { state()?.visibility == View.VISIBLE && state()!!.vText.text == "加载失败，请检查网络" }
        restartServer()
        // Retries against the restarted server through the state view's button; the view is hidden
        // once the retry succeeds.
        state()!!.vButton.performClick()
        waitUntil { state()?.visibility == View.GONE }
        activity.back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mineWalletRowOpensTheWalletAndEachOfItsScreens() {
        stub.home().get().mineRow("钱包").performClick()
        val activity = startedScreen<WalletActivity>()
        val screens = listOf(R.id.incomeLogButton to IncomeLogActivity::class.java,
            R.id.tradeLogButton to TradeLogActivity::class.java, R.id.payLogButton to PayLogActivity::class.java,
            R.id.kefuButton to KeFuActivity::class.java)
        for ((id, screen) in screens) {
            activity.click(id)
            // Each button must start its own screen class.
            assertEquals(screen, startedScreen<Activity>().javaClass)
        }
        activity.click(R.id.tradeButton)
        val trade = startedScreen<TradeActivity>()
        trade.binding.codeInput.setText("123456")
        trade.binding.allButton.performClick()
        // The all button fills in the whole balance.
        assertEquals("100.0", trade.binding.amountInput.text.toString())
        trade.binding.submitButton.performClick()
        // Submitting with a code typed in is still refused while the wallet has no code.
        waitToast("请先设置安全码")
    }

    @Test
    fun theWithdrawFormFillsWhatIsLeftAfterEachWithdraw() {
        val home = stub.home().get()
        // The wallet is keyed by the user's token, so the test waits for the home screen to obtain
        // one.
        waitFor { UserInfo.getToken().isNotEmpty() }
        // Creates the wallet under that token if absent and sets its code; left is the object the
        // routes update, so its balance can be checked at the end.
        val left = WalletRoutes.wallets.getOrPut(UserInfo.getToken()) { WalletRoutes.Wallet() }.apply { securityCode = "246810" }
        home.mineRow("钱包").performClick()
        val activity = startedScreen<WalletActivity>()
        waitUntil { SecurityState.hasSecurityCode() }
        activity.binding.amountInput.setText("30")
        activity.click(R.id.withdrawButton)
        enterCode("246810")
        waitToast("提现申请已提交")
        // Pairs of expected full balance and amount to withdraw: after 30 the form shows 70.0 and
        // 20 is taken, then it shows 50.0 and all 50.0 is taken, leaving 0.
        for ((all, amount) in listOf("70.0" to "20", "50.0" to "50.0")) {
            activity.click(R.id.tradeButton)
            val trade = startedScreen<TradeActivity>()
            trade.binding.codeInput.setText("246810")
            // Presses all until the field shows the expected balance, because the balance reloads
            // asynchronously.
            waitUntil { trade.binding.allButton.performClick() && trade.binding.amountInput.text.toString() == all }
            trade.binding.amountInput.setText(amount)
            trade.binding.submitButton.performClick()
            waitUntil { trade.isFinishing }
        }
        assertEquals(0.0, left.balance, 0.001)
    }
}
