/*
 * Checks the 邀请好友 row on the 我的 tab. For a signed-in user the row starts InviteActivity, whose
 * LoginGate fragment shows the user's id as an invite code and copies it to the clipboard on a
 * tap. After close() signs the user out, the same intent shows a sign-in prompt, and a tap there
 * starts LoginActivity. close() runs both mid-test and as the After step, so each call tears down
 * the home controller if one is set and resets the user and marketing config to defaults.
 */
package com.login

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.c.data.Me
import com.c.marketing.base.AppMarketingInfo
import com.google.android.material.tabs.TabLayout
import com.lanberio.TelemetryConfig
import com.lanberio.UserInfo
import com.mine.MinePage
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.user.ui.LoginActivity
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule val stub = StubServerRule()
    private var home: ActivityController<MainActivity>? = null

    @After
    fun close() {
        home?.pause()?.stop()?.destroy()
        // Cleared so the After call that follows the mid-test call finds no controller to destroy
        // again.
        home = null
        UserInfo.setUser(Me())
        TelemetryConfig.update(AppMarketingInfo())
    }

    @Test
    fun theInviteRowOpensTheCardThatCopiesAUsersCodeAndSendsAGuestToSignIn() {
        // The invite code expected later is this id, u42.
        UserInfo.setUser(Me(id = "u42", token = "t42", isRegIn = true))
        val main = Robolectric.buildActivity(MainActivity::class.java).also { home = it }.setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == "我的" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.fragmentNavigator.current as MinePage
        waitFor { mine.adapter.items.isNotEmpty() }
        // The list is measured and laid out at exactly 1080×3000 so its row views exist; without a
        // layout pass childCount would be 0 and the title search would fail.
        mine.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        mine.list.layout(0, 0, 1080, 3000)
        (0 until mine.list.childCount).map { mine.list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tab_row_title)!!.text.toString() == "邀请好友" }.performClick()
        // Robolectric records the click's intent instead of launching; the same intent then builds
        // both the signed-in and the guest screens.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, intent.component!!.className)

        val user = Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get()
        val card = (user.supportFragmentManager.findFragmentById(R.id.invite_container) as LoginGate)
        assertEquals("邀请码：u42 (点击复制)", card.codeView.text.toString())
        card.card.performClick()
        assertEquals("u42", user.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // Signed out with no home screen left to sign a guest in.
        close()
        // The same intent is rebuilt now that close() has set the default, signed-out Me.
        val guest = Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get()
        val gate = guest.supportFragmentManager.findFragmentById(R.id.invite_container) as LoginGate
        assertEquals("登录后查看邀请码", gate.codeView.text.toString())
        gate.card.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // The guest's tap toasts 请先登录 and starts the sign-in screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)
    }
}
