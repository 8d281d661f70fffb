/*
 * Runs the account screens end to end under Robolectric against the stub server. Most tests sign
 * up through AccountApi, which stores the returned user in UserInfo. They then open a screen
 * directly, by route or by a row click, type into fields, click past the debounce and wait for the
 * screen to finish. Server-side changes are checked by reading UserInfo or by logging in through
 * the API. Verification codes are read back from UserRoutes.codes, keyed by phone or email. Each
 * test starts signed out, and the rule destroys any home screen the test opened.
 */
package com.users

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.text.Spanned
import android.text.style.URLSpan
import com.base.widget.CenteredTitleBar
import com.c.data.Me
import com.c.marketing.ui.MarketingBoxView
import com.adplace.AdPlaceRegistry
import com.message.Msg
import com.solrenix.film.main.ui.AboutActivity
import com.solrenix.film.user.ui.AccountActivity
import com.solrenix.film.user.ui.AvatarActivity
import com.solrenix.film.user.ui.BindEmailActivity
import com.solrenix.film.user.ui.BindPhoneActivity
import com.solrenix.film.user.ui.ModPwdEmailActivity
import com.testing.StubServerRule
import com.testing.answerPermissions
import com.testing.laidOut
import com.testing.mineRow
import com.testing.launchRoute
import com.testing.openRoute
import com.testing.waitFor
import com.userui.SystemMsgFragment
import com.lanberio.UserInfo
import com.network.ApiClient
import com.remote.AccountApi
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.UserRoutes
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    @get:Rule val stub = StubServerRule()
    /**
     * A getter, so each client is created only inside a test body, after the rule has started the
     * server and set it as the current line.
     */
    private val api get() = ApiClient.create(AccountApi::class.java)

    /**
     * Each test starts with an empty Me, so a user signed in by an earlier test does not carry
     * over.
     */
    @Before
    fun signOut() = UserInfo.setUser(Me())

    // A home screen; the rule destroys it after the test so it stops observing the user events.
    private fun startHome() = stub.home().get()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    // The activity a click on the view starts, set up.
    private inline fun <reified T : Activity> Activity.open(id: Int): T {
        findViewById<View>(id)!!.performClick()
        val intent = shadowOf(this).nextStartedActivity
        // Fails at once if the click started a screen other than T; the started intent is passed
        // on, so the new screen gets the caller's extras.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    // Past the buttons' 1 s debounce first.
    private fun Activity.click(id: Int) {
        // idleFor moves the looper clock on by 1100 ms, 100 ms past the window, and runs whatever
        // falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        findViewById<View>(id)!!.performClick()
    }

    // A registered account, signed in, made through the API.
    private fun signUp(phone: String, password: String = "pw1234"): Me {
        api.sendCode("phone", phone).execute()
        // sendCode makes the server record a code under the phone, and register returns the new
        // account in data.
        val me = api.register(phone, password, UserRoutes.codes[phone]!!).execute().body()!!.data!!
        UserInfo.setUser(me)
        return me
    }

    @Test
    fun accountNameIsSetFromTheProfile() {
        signUp("13800000011")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // A fresh sign-up has no account name, so the row shows the unset label.
        assertEquals("未设置", profile.text(R.id.account_text))
        val screen = profile.open<AccountActivity>(R.id.account_row)
        screen.click(R.id.save_button)
        // An empty name is refused with a toast right away, before any request is sent.
        assertEquals("请输入账号", toast())
        screen.type(R.id.account_input, "xiaoming")
        screen.click(R.id.save_button)
        // The screen finishes only after the server accepts the name; the profile row then
        // updates, and the name works as a login with the sign-up password.
        waitFor { screen.isFinishing }
        assertEquals("xiaoming", profile.text(R.id.account_text))
        assertTrue(api.login("xiaoming", "pw1234").execute().body()!!.isSuccess)
    }

    @Test
    fun emailIsBoundFromTheProfile() {
        signUp("13800000012")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val screen = profile.open<BindEmailActivity>(R.id.email_row)
        assertEquals("绑定邮箱", screen.findViewById<CenteredTitleBar>(R.id.toolbar)!!.title)
        screen.type(R.id.target_input, "ming@film.test")
        screen.click(R.id.send_code_button)
        // The code is sent asynchronously, so the test waits until the server has recorded it
        // before typing it.
        waitFor { UserRoutes.codes.containsKey("ming@film.test") }
        screen.type(R.id.code_input, UserRoutes.codes["ming@film.test"]!!)
        screen.click(R.id.submit_button)
        waitFor { screen.isFinishing }
        assertEquals("m***@film.test", profile.text(R.id.email_text))
    }

    @Test
    fun phoneBindRefusesAWrongCode() {
        signUp("13800000013")
        // The route is resolved the way the app's screens navigate, and the screen it starts is
        // set up.
        val screen = openRoute<BindPhoneActivity>("bind/phone")
        assertEquals("绑定手机", screen.findViewById<CenteredTitleBar>(R.id.toolbar)!!.title)
        screen.type(R.id.target_input, "13900000013")
        // No code was requested for the new number, so this one is refused.
        screen.type(R.id.code_input, "000000")
        screen.click(R.id.submit_button)
        waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        // After the refusal, the bound phone is still the sign-up number.
        assertEquals("13800000013", UserInfo.getUser().bindPhone)
    }

    @Test
    fun avatarIsPickedAndSent() {
        signUp("13800000014")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val screen = profile.open<AvatarActivity>(R.id.avatar_row)
        screen.click(R.id.pick_button)
        // The pick goes out as ACTION_GET_CONTENT, and the test answers it the way a picker would,
        // with a URI for a temp file of known bytes.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val png = byteArrayOf(-119, 80, 78, 71)
        val image = Uri.fromFile(File.createTempFile("picked", ".png").apply { writeBytes(png); deleteOnExit() })
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        waitFor { screen.isFinishing }
        // The avatar URL the server hands back serves exactly the picked bytes.
        assertArrayEquals(png, URL(UserInfo.getUser().avatar).readBytes())
    }

    @Test
    fun boundEmailResetsThePasswordAndLogsInByCode() {
        signUp("13800000015")
        api.sendCode("email", "hong@film.test").execute()
        // The email is bound through the API first, so the reset screen has a bound email to hint
        // at.
        UserInfo.setUser(api.bind("email", "hong@film.test", UserRoutes.codes["hong@film.test"]!!).execute().body()!!.data!!)
        val reset = Robolectric.buildActivity(ModPwdEmailActivity::class.java).setup().get()
        assertTrue(reset.text(R.id.hint_view).contains("h***@film.test"))
        reset.type(R.id.email_input, "hong@film.test")
        reset.click(R.id.send_code_button)
        waitFor { UserRoutes.codes.containsKey("hong@film.test") }
        reset.type(R.id.code_input, UserRoutes.codes["hong@film.test"]!!)
        reset.type(R.id.password_input, "mail999")
        reset.click(R.id.submit_button)
        waitFor { reset.isFinishing }
        // A login with the email and the new password shows the reset reached the server.
        assertTrue(api.login("hong@film.test", "mail999").execute().body()!!.isSuccess)
        UserInfo.setUser(Me())
        api.sendCode("email", "hong@film.test").execute()
        // LoginCodeActivity reads the target and its type from the extras; typing the code alone
        // finishes it, with no submit click.
        val intent = Intent().putExtra("type", "email").putExtra("target", "hong@film.test")
        val code = Robolectric.buildActivity(LoginCodeActivity::class.java, intent).setup().get()
        code.type(R.id.code_input, UserRoutes.codes["hong@film.test"]!!)
        waitFor { code.isFinishing }
        assertEquals("hong@film.test", UserInfo.getUser().bindEmail)
    }

    @Test
    fun newAccountRegistersAndIsSignedIn() {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        reg.type(R.id.phone_input, "13800000001")
        reg.click(R.id.send_code_button)
        waitFor { UserRoutes.codes.containsKey("13800000001") }
        reg.type(R.id.code_input, UserRoutes.codes["13800000001"]!!)
        reg.type(R.id.password_input, "pw1234")
        // Registration sends the phone, code and password together, and the screen closes once the
        // server accepts them.
        reg.click(R.id.submit_button)
        waitFor { reg.isFinishing }
        // The new account is registered, signed in and bound to the phone it registered with.
        assertTrue(UserInfo.getUser().isRegIn)
        assertEquals("13800000001", UserInfo.getUser().bindPhone)
    }

    @Test
    fun registerWithoutPhoneShowsItsMessage() {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        // With no phone entered, the screen refuses with a toast locally, so the assertion needs
        // no wait.
        reg.click(R.id.submit_button)
        assertEquals("请输入手机号", toast())
    }

    @Test
    fun accountLogsInWithPassword() {
        signUp("13800000002")
        UserInfo.setUser(Me())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        // The button may be added after setup, so the test waits for it to exist before clicking.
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
    fun phoneTabPreselectedAndCodeLogsInUnderTheAd() {
        signUp("13800000003")
        UserInfo.setUser(Me())
        startHome()
        // Starting home registers ad places; the test waits for loginCodeAd1 so the code screen
        // has a place for its ad.
        waitFor { AdPlaceRegistry.places.containsKey("loginCodeAd1") }
        val login = launchRoute<LoginActivity>("login?tab=phone").visible().get()
        // tab=phone selects the second tab, at index 1.
        assertEquals(1, login.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!.selectedTabPosition)
        waitFor { login.findViewById<View>(R.id.btn_code)?.isShown == true }
        // The page is picked by its position argument, not by its order in the fragment manager.
        val page = (login.supportFragmentManager.fragments.first { it.requireArguments().getInt("position") == 1 }).requireView()
        page.findViewById<EditText>(R.id.input_account)!!.setText("13800000003")
        // Both pages reuse the same view IDs, so the activity-level type and click helpers could
        // hit the other page; the debounce wait is done here by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        page.findViewById<View>(R.id.btn_code)!!.performClick()
        var codeIntent: Intent? = null
        // The intent is captured inside the poll, because nextStartedActivity removes an intent
        // from the queue once it is read.
        waitFor { shadowOf(login).nextStartedActivity?.also { codeIntent = it } != null }
        assertEquals("13800000003", codeIntent!!.getStringExtra("target"))
        val screen = Robolectric.buildActivity(LoginCodeActivity::class.java, codeIntent).setup().get()
        val ad = screen.findViewById<MarketingBoxView>(R.id.da_login)!!
        waitFor { ad.visibility == View.VISIBLE }
        ad.performClick()
        // Clicking the ad opens its link, which the stub server serves under static/ad/login.html.
        assertEquals(stub.server.baseUrl() + "static/ad/login.html", shadowOf(screen).nextStartedActivity.dataString)
        screen.type(R.id.code_input, UserRoutes.codes["13800000003"]!!)
        waitFor { screen.isFinishing }
        assertTrue(UserInfo.getUser().isRegIn)
    }

    @Test
    fun nicknameIsChanged() {
        signUp("13800000004")
        val screen = Robolectric.buildActivity(NicknameActivity::class.java).setup().get()
        // An empty nickname checks the local refusal first.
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
        // A mismatched confirmation is caught before any request is sent.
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
        // The hint contains the bound phone's last four digits, 0006.
        assertEquals(true, screen.findViewById<TextView>(R.id.hint_view)!!.text.contains("0006"))
        screen.click(R.id.send_code_button)
        // Sending a code with no phone entered is refused locally.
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
        // This account has a phone but no email, so only the phone way to reset is shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.phone_pwd_item)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.email_pwd_item)!!.visibility)
        screen.click(R.id.phone_pwd_item)
        // Tapping the phone item starts ModPwdPhoneActivity.
        assertEquals(ModPwdPhoneActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun codeIsRedeemedOnce() {
        signUp("13800000008")
        val screen = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        // The rule resets the marketing config before each test, so with no group link the tip has
        // no suffix; compare groupAndRedeemPagesTakeTheMarketingConfig.
        assertEquals("输入兑换码获取高清加速特权", screen.findViewById<TextView>(R.id.tip_text)!!.text.toString())
        screen.type(R.id.code_input, "HD2026")
        screen.click(R.id.submit_button)
        waitFor { screen.isFinishing }
        // One redemption sets accelerate to 1.
        assertEquals(1, UserInfo.getUser().accelerate)
        val again = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        again.type(R.id.code_input, "HD2026")
        again.click(R.id.submit_button)
        waitFor { toast() == "兑换码无效或已使用" }
        // A second use of the same code shows a toast and leaves the screen open.
        assertFalse(again.isFinishing)
    }

    @Test
    fun profileShowsTheUser() {
        signUp("13800000009")
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // The phone is masked to its first three and last four digits.
        assertEquals("138****0009", screen.findViewById<TextView>(R.id.phone_text)!!.text.toString())
        assertEquals("未设置", screen.findViewById<TextView>(R.id.email_text)!!.text.toString())
        UserInfo.setUser(UserInfo.getUser().copy(nickname = "新昵称"))
        // Asserted with no wait: the screen follows UserInfo, and replacing the user updates the
        // nickname at once.
        assertEquals("新昵称", screen.findViewById<TextView>(R.id.nickname_text)!!.text.toString())
    }

    @Test
    fun messagesListUnreadAndMarkRead() {
        signUp("13800000010")
        val screen = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val tabs = screen.tabLayout
        // The system tab's title carries the unread count; the sign-up produced one message,
        // checked just below.
        waitFor { tabs.getTabAt(0)?.text == "系统消息(1)" }
        val system = screen.supportFragmentManager.fragments.first { it is SystemMsgFragment } as SystemMsgFragment
        waitFor { system.adapter.items.isNotEmpty() }
        assertEquals(listOf("注册成功"), system.adapter.items.map { (it as Msg).title })
        screen.click(R.id.btn_read)
        // After everything is marked read, the count drops out of the title.
        waitFor { tabs.getTabAt(0)?.text == "系统消息" }
    }

    @Test
    fun scanRowAsksForTheCameraThenSignsInATvOnce() {
        signUp("13800000016")
        // The regex pulls qrData out of the TV QR endpoint's JSON, giving the value a scanner
        // would read.
        val qrData = Regex("\"qrData\":\"([^\"]+)\"").find(URL(stub.server.baseUrl() + "app/tvQrCode").readText())!!.groupValues[1]
        val main = startHome()
        main.mineRow("扫一扫").performClick()
        // The first tap asks for the camera permission only.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(main).lastRequestedPermission.requestedPermissions)
        main.answerPermissions(grant = false)
        // A denial that may be asked again starts no scanner and shows a toast.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertEquals("需要相机权限才能扫码", toast())
        // allowed at the prompt, the scanner starts; allowed, a tap starts it at once
        main.mineRow("扫一扫").performClick()
        main.answerPermissions(grant = true)
        // The same QR data is delivered twice: the first scan signs the TV in and the second is
        // refused as already used. Each pass ends with another tap, which queues the scanner for
        // the next pass.
        for (answer in listOf("电视端已登录", "二维码无效或已使用")) {
            val scan = shadowOf(main).nextStartedActivityForResult
            assertEquals(ScanLoginActivity::class.java.name, scan.intent.component!!.className)
            shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scanResult", qrData))
            waitFor { toast() == answer }
            assertEquals(answer, toast())
            main.mineRow("扫一扫").performClick()
        }
    }

    @Test
    fun scanReturnsTheResult() {
        val screen = Robolectric.buildActivity(ScanLoginActivity::class.java).setup().get()
        screen.zxingView.deliver("")
        // An empty scan is refused with a toast, while a non-empty one is set as the result with
        // RESULT_OK under scanResult.
        assertEquals("扫码失败,请对准二维码区域重试", toast())
        screen.zxingView.deliver("qr-data")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("qr-data", shadowOf(screen).resultIntent.getStringExtra("scanResult"))
    }

    @Test
    fun feedbackPicksQuestionsAndCountsText() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        // Submit stays disabled until some text is entered.
        assertFalse(screen.findViewById<View>(R.id.btn_submit)!!.isEnabled)
        screen.type(R.id.txt_content, "无法播放")
        // The counter shows characters typed out of 200; the text here is four characters.
        assertEquals("4/200", screen.findViewById<TextView>(R.id.txt_count)!!.text.toString())
        assertTrue(screen.findViewById<View>(R.id.btn_submit)!!.isEnabled)
        // The list has no child rows until it is laid out; child 1 is the second question chip.
        val chip = screen.findViewById<RecyclerView>(R.id.list)!!.laidOut(720, 1280).getChildAt(1) as TextView
        assertEquals("播放卡顿", chip.text.toString())
        chip.performClick()
        // Tapping a chip selects it, and tapping it again clears the selection.
        assertEquals(listOf<Any?>("播放卡顿"), screen.selectedItems)
        chip.performClick()
        assertTrue(screen.selectedItems.isEmpty())
    }

    @Test
    fun groupAndRedeemPagesTakeTheMarketingConfig() {
        signUp("13800000017")
        val main = startHome()
        // Starting home loads the marketing config, so the test waits until the group link has
        // arrived.
        waitFor { TelemetryConfig.groupLink.isNotEmpty() }
        main.mineRow("官方群").performClick()
        val group = Robolectric.buildActivity(TgActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        group.findViewById<View>(R.id.tab_three)!!.performClick()
        // The third tab opens the configured group link.
        assertEquals("https://t.me/film_official", shadowOf(group).nextStartedActivity.dataString)
        val redeem = Robolectric.buildActivity(RedeemCodeActivity::class.java).setup().get()
        // With a group link configured, the redeem tip gains a suffix, and its tracked view opens
        // TgActivity.
        assertEquals("输入兑换码获取高清加速特权，兑换码可在官方群领取", redeem.text(R.id.tip_text))
        redeem.open<TgActivity>(R.id.tracked_view)
    }

    @Test
    fun agreementLinkOpensAbout() {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        // Clicking the first URL span in the agreement text starts the activity that AboutActivity
        // is built from below.
        val agreement = reg.findViewById<TextView>(R.id.agreement_text)!!
        (agreement.text as Spanned).getSpans(0, agreement.length(), URLSpan::class.java)[0].onClick(agreement)
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(reg).nextStartedActivity).setup().get()
        assertTrue(about.text(R.id.txt_version).startsWith("版本 "))
    }

    @Test
    fun feedbackPrefilledBySearchKeyCounts() {
        // The route's searchKey prefills the content, so the counter and submit state follow it
        // with no typing.
        val screen = openRoute<FeedbackActivity>("feedback?searchKey=流浪地球")
        assertEquals("4/200", screen.text(R.id.txt_count))
        assertTrue(screen.findViewById<View>(R.id.btn_submit)!!.isEnabled)
    }
}
