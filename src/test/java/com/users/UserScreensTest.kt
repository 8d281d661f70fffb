package com.users

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.c.data.LineItem
import com.c.data.Me
import com.config.LineManager
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
import com.router.Checks
import com.solrenix.film.user.R
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.film.main.ui.FeedbackActivity
import com.lanberio.TelemetryConfig
import com.solrenix.film.user.ui.LoginActivity
import com.solrenix.film.user.ui.TgActivity
import com.solrenix.film.user.ui.LoginCodeActivity
import com.solrenix.film.user.ui.ModPwdActivity
import com.solrenix.film.user.ui.ModPwdPhoneActivity
import com.solrenix.film.user.ui.ModUserPwdActivity
import com.solrenix.film.user.ui.MsgActivity
import com.solrenix.film.user.ui.NicknameActivity
import com.solrenix.film.user.ui.RedeemCodeActivity
import com.solrenix.film.user.ui.RegActivity
import com.solrenix.film.user.ui.ScanLoginActivity
import com.solrenix.film.user.ui.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.UserRoutes
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    private lateinit var server: StubServer
    private val api get() = ApiClient.create(AccountApi::class.java)

    @Before
    fun start() {
        server = StubServer.start()
        LineManager.setCurrentLine(LineItem(logic = server.baseUrl()))
        UserInfo.setUser(Me())
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    // Past the buttons' 1 s debounce first.
    private fun Activity.click(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        findViewById<View>(id)!!.performClick()
    }

    // A registered account, signed in, made through the API.
    private fun signUp(phone: String, password: String = "pw1234"): Me {
        api.sendCode("phone", phone).execute()
        val me = api.register(phone, password, UserRoutes.codes[phone]!!).execute().body()!!.data!!
        UserInfo.setUser(me)
        return me
    }

    @Test
    fun newAccountRegistersAndIsSignedIn() {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        reg.type(R.id.phone_input, "13800000001")
        reg.click(R.id.send_code_button)
        waitFor { UserRoutes.codes.containsKey("13800000001") }
        reg.type(R.id.code_input, UserRoutes.codes["13800000001"]!!)
        reg.type(R.id.password_input, "pw1234")
        reg.click(R.id.submit_button)
        waitFor { reg.isFinishing }
        assertTrue(UserInfo.getUser().isRegIn)
        assertEquals("13800000001", UserInfo.getUser().bindPhone)
    }

    @Test
    fun registerWithoutPhoneShowsItsMessage() {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        reg.click(R.id.submit_button)
        assertEquals("请输入手机号", toast())
    }

    @Test
    fun accountLogsInWithPassword() {
        signUp("13800000002")
        UserInfo.setUser(Me())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        waitFor { login.findViewById<View>(R.id.btn_login) != null }
        login.click(R.id.btn_login)
        assertEquals("请输入账号", toast())
        login.type(R.id.input_account, "13800000002")
        login.type(R.id.input_pwd, "pw1234")
        login.click(R.id.btn_login)
        waitFor { login.isFinishing }
        assertEquals("13800000002", UserInfo.getUser().bindPhone)
    }

    @Test
    fun phoneTabPreselectedAndCodeLogsIn() {
        signUp("13800000003")
        UserInfo.setUser(Me())
        val intent = Intent().putExtra("tab", "phone")
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().visible().get()
        assertEquals(1, login.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!.selectedTabPosition)
        api.sendCode("phone", "13800000003").execute()
        val codeIntent = Intent().putExtra("type", "phone").putExtra("target", "13800000003")
        val screen = Robolectric.buildActivity(LoginCodeActivity::class.java, codeIntent).setup().get()
        screen.type(R.id.code_input, UserRoutes.codes["13800000003"]!!)
        waitFor { screen.isFinishing }
        assertTrue(UserInfo.getUser().isRegIn)
    }

    @Test
    fun nicknameIsChanged() {
        signUp("13800000004")
        val screen = Robolectric.buildActivity(NicknameActivity::class.java).setup().get()
        screen.type(R.id.nickname_input, "")
        screen.click(R.id.save_button)
        assertEquals("请输入昵称", toast())
        screen.type(R.id.nickname_input, "小明")
        screen.click(R.id.save_button)
        waitFor { screen.isFinishing }
        assertEquals("小明", UserInfo.getUser().nickname)
    }

    @Test
    fun passwordIsChangedWithTheOldOne() {
        signUp("13800000005")
        val screen = Robolectric.buildActivity(ModPwdActivity::class.java).setup().get()
        screen.type(R.id.old_pwd, "pw1234")
        screen.type(R.id.new_pwd, "new5678")
        screen.type(R.id.confirm_pwd, "new0000")
        screen.click(R.id.submit_button)
        assertEquals("两次输入的密码不一致", toast())
        screen.type(R.id.confirm_pwd, "new5678")
        screen.click(R.id.submit_button)
        waitFor { screen.isFinishing }
        assertTrue(api.login("13800000005", "new5678").execute().body()!!.isSuccess)
    }

    @Test
    fun passwordIsResetByPhoneCode() {
        signUp("13800000006")
        val screen = Robolectric.buildActivity(ModPwdPhoneActivity::class.java).setup().get()
        assertEquals(true, screen.findViewById<TextView>(R.id.hint_view)!!.text.contains("0006"))
        screen.click(R.id.send_code_button)
        assertEquals("请输入手机号", toast())
        screen.type(R.id.phone_input, "13800000006")
        screen.click(R.id.send_code_button)
        waitFor { UserRoutes.codes.containsKey("13800000006") }
        screen.type(R.id.code_input, UserRoutes.codes["13800000006"]!!)
        screen.type(R.id.password_input, "reset999")
        screen.click(R.id.submit_button)
        waitFor { screen.isFinishing }
        assertTrue(api.login("13800000006", "reset999").execute().body()!!.isSuccess)
    }

    @Test
    fun passwordMenuShowsTheBoundWays() {
        signUp("13800000007")
        val screen = Robolectric.buildActivity(ModUserPwdActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.phone_pwd_item)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.email_pwd_item)!!.visibility)
        screen.click(R.id.phone_pwd_item)
        assertEquals(ModPwdPhoneActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun codeIsRedeemedOnce() {
        signUp("13800000008")
        val screen = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        assertEquals("输入兑换码获取高清加速特权", screen.findViewById<TextView>(R.id.tip_text)!!.text.toString())
        screen.type(R.id.code_input, "HD2026")
        screen.click(R.id.submit_button)
        waitFor { screen.isFinishing }
        assertEquals(1, UserInfo.getUser().accelerate)
        val again = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        again.type(R.id.code_input, "HD2026")
        again.click(R.id.submit_button)
        waitFor { toast() == "兑换码无效或已使用" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun profileShowsTheUser() {
        signUp("13800000009")
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("138****0009", screen.findViewById<TextView>(R.id.phone_text)!!.text.toString())
        assertEquals("未设置", screen.findViewById<TextView>(R.id.email_text)!!.text.toString())
        UserInfo.setUser(UserInfo.getUser().copy(nickname = "新昵称"))
        assertEquals("新昵称", screen.findViewById<TextView>(R.id.nickname_text)!!.text.toString())
    }

    @Test
    fun messagesShowUnreadAndMarkRead() {
        signUp("13800000010")
        val screen = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val tabs = screen.tabLayout
        waitFor { tabs.getTabAt(0)?.text == "系统消息(1)" }
        screen.click(R.id.btn_read)
        waitFor { tabs.getTabAt(0)?.text == "系统消息" }
    }

    @Test
    fun scanReturnsTheResult() {
        val screen = Robolectric.buildActivity(ScanLoginActivity::class.java).setup().get()
        screen.zxingView.deliver("")
        assertEquals("扫码失败,请对准二维码区域重试", toast())
        screen.zxingView.deliver("qr-data")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("qr-data", shadowOf(screen).resultIntent.getStringExtra("scanResult"))
    }

    @Test
    fun feedbackPicksQuestionsAndCountsText() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        assertFalse(screen.findViewById<View>(R.id.btn_submit)!!.isEnabled)
        screen.type(R.id.txt_content, "无法播放")
        assertEquals("4/200", screen.findViewById<TextView>(R.id.txt_count)!!.text.toString())
        assertTrue(screen.findViewById<View>(R.id.btn_submit)!!.isEnabled)
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        val chip = list.getChildAt(1) as TextView
        assertEquals("播放卡顿", chip.text.toString())
        chip.performClick()
        assertEquals(listOf<Any?>("播放卡顿"), screen.selectedItems)
        chip.performClick()
        assertTrue(screen.selectedItems.isEmpty())
    }

    @Test
    fun officialGroupTabsOpenTheGroupLink() {
        TelemetryConfig.groupLink = "https://t.me/film_group"
        val screen = Robolectric.buildActivity(TgActivity::class.java).setup().get()
        screen.click(R.id.tab_two)
        assertEquals("https://t.me/film_group", shadowOf(screen).nextStartedActivity.dataString)
        TelemetryConfig.groupLink = ""
    }

    @Test
    fun mailRouteOpensTheMailApp() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Checks.navigate(host, Uri.parse("mail?mail=help@film.test"), Bundle(), null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:help@film.test", intent.dataString)
    }
}
