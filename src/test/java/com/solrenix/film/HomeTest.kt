package com.solrenix.film

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.AppPrefs
import com.app.StaticGroupStore
import com.c.data.StaticGroup
import com.c.data.StaticGroupItem
import com.google.android.material.tabs.TabLayout
import com.lanberio.UserInfo
import com.router.TabRouter
import com.solrenix.film.main.R
import com.solrenix.film.main.ui.CheckActivity
import com.solrenix.film.main.ui.FeedbackActivity
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SettingActivity
import com.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.HomeRoutes
import server.UserRoutes
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun homeShowsItsTabsAndSignsInAGuest() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("首页", "发现", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        waitFor { UserInfo.tokenStore.get().isNotBlank() }
        assertTrue(UserInfo.getToken().isNotBlank())
        assertEquals(UserInfo.getToken(), UserInfo.tokenStore.get())
    }

    @Test
    fun tabClickShowsItsPageAndHidesTheLastOne() {
        TabRouter.register(Fragment::class.java, "home")
        TabRouter.register(Fragment::class.java, "mine")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.fragmentNavigator.current!!
        assertEquals("home", home.tag)
        main.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mine", main.fragmentNavigator.current!!.tag)
        assertTrue(home.isHidden)
        assertEquals(0, main.window.statusBarColor)
    }

    @Test
    fun firstBackOnlyWarns() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
    }

    private fun feedbackScreen(text: String): FeedbackActivity {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        screen.findViewById<TextView>(R.id.txt_content)!!.text = text
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        list.getChildAt(1).performClick()
        return screen
    }

    @Test
    fun feedbackIsCheckedThenSent() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        screen.findViewById<TextView>(R.id.txt_content)!!.text = "无法播放"
        screen.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertEquals("请选择反馈的问题", ShadowToast.getTextOfLatestToast())
        val sent = feedbackScreen("无法播放")
        sent.findViewById<View>(R.id.btn_submit)!!.performClick()
        waitFor { sent.isFinishing }
        assertEquals("播放卡顿", UserRoutes.feedback.last()["questions"])
        assertEquals("无法播放", UserRoutes.feedback.last()["content"])
    }

    @Test
    fun feedbackDebugCodeOpensTheCheckScreen() {
        val count = UserRoutes.feedback.size
        val screen = feedbackScreen(" debug" + SimpleDateFormat("MMdd", Locale.getDefault()).format(Date()))
        screen.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertEquals(CheckActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(count, UserRoutes.feedback.size)
    }

    @Test
    fun checkLoadFetchesThePathFromTheGroupHost() {
        StaticGroupStore.saveGroups(listOf(StaticGroup("g1", listOf(StaticGroupItem(domain = "http://127.0.0.1:1"), StaticGroupItem(domain = server.baseUrl())))))
        StaticGroupStore.selectDomain("g1", server.baseUrl())
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.txtPath.setText("static/cover.png")
        check.binding.btnLoad.performClick()
        val url = server.baseUrl() + "static/cover.png"
        assertEquals("加载资源组 g1 ; url $url", check.binding.txtLoadTip.text.toString())
        waitFor { check.binding.txtLoadTip.text.contains("加载成功") }
        assertTrue(HomeRoutes.staticHits.contains("/static/cover.png"))
    }

    @Test
    fun checkDohPickStoresTheNewConfig() {
        AppPrefs.initJson = ""
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.layoutDoh.performClick()
        check.dohDialog.picked(check.dohDialog.adapter.items[1] as com.c.data.Doh)
        waitFor { AppPrefs.initJson.isNotEmpty() }
        assertEquals("1", check.binding.txtDoh.text.toString())
        waitFor { check.binding.txtLineTip.text.contains("DOH-1") }
        assertTrue(check.binding.txtLineTip.text.toString().startsWith("当前线路详情：DOH-1"))
    }

    @Test
    fun checkGroupThenHostPickIsKept() {
        StaticGroupStore.saveGroups(listOf(StaticGroup("g1", listOf(StaticGroupItem(domain = "http://a.test"), StaticGroupItem(domain = "http://b.test")))))
        StaticGroupStore.selectDomain("g1", "http://a.test")
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.layoutStaticHost.performClick()
        assertEquals("请先选择资源组", ShadowToast.getTextOfLatestToast())
        check.binding.layoutStatic.performClick()
        check.staticGroupDialog.picked(check.staticGroupDialog.adapter.items[0] as StaticGroup)
        assertEquals("g1", check.binding.txtGroup.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        check.binding.layoutStaticHost.performClick()
        val hosts = check.searchDialog.adapter.items.map { it as StaticGroupItem }
        assertEquals(listOf(true, false), hosts.map { it.isSelected })
        check.searchDialog.picked(hosts[1])
        assertEquals("http://b.test", check.binding.txtHost.text.toString())
        assertEquals("http://b.test", StaticGroupStore.domainOf("g1"))
    }

    @Test
    fun clearCacheEmptiesTheCacheDirs() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val file = File(setting.cacheDir, "old.bin").apply { writeBytes(ByteArray(2048)) }
        setting.binding.cacheRow.performClick()
        waitFor { !file.exists() && setting.binding.cacheView.text.isEmpty() }
        assertFalse(file.exists())
        assertTrue(setting.cacheDir.isDirectory)
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())
    }
}
