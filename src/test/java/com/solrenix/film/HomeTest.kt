package com.solrenix.film

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.adplace.AdPlaceRegistry
import com.app.AppPrefs
import com.app.StaticGroupStore
import com.c.data.DomainTxtItem
import com.c.data.InitData
import com.c.data.StaticGroup
import com.c.data.StaticGroupItem
import com.channel.DefaultTabFragment
import com.cinema.CinemaTabFragment
import com.cinema.VodTabFragment
import com.google.android.material.tabs.TabLayout
import com.home.HomePage
import com.lanberio.UserInfo
import com.mine.MinePage
import com.solrenix.film.main.R
import com.solrenix.film.video.data.VideoDetail
import com.solrenix.film.video.ui.home.VodHomeMkView
import com.thread.ThreadPage
import com.torvelia.config.BuildFlavor
import com.torvelia.config.InitTask
import com.solrenix.film.main.ui.CheckActivity
import com.solrenix.film.main.ui.FeedbackActivity
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SettingActivity
import com.solrenix.film.main.ui.SplashActivity
import com.solrenix.film.app.start.App
import com.testing.StubServerRule
import com.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import com.c.data.Me
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import server.HomeRoutes
import server.UserRoutes
import com.c.data.LineItem
import com.config.LineManager
import com.marketing.MarketingStore
import com.mapper.ResponseMapper
import com.c.data.XuSimpleResult
import com.c.marketing.base.AppMarketingInfo
import com.lanberio.TelemetryConfig
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /** The guest that the home screen signs in lives only with this test's server. */
    @After
    fun signOut() = UserInfo.setUser(Me())

    private fun waitFor(done: () -> Boolean) = waitFor(10_000, done)

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tabTexts(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
    }

    private fun <T : View> ViewGroup.find(type: Class<T>): T? = (0 until childCount).asSequence().map { getChildAt(it) }
        .mapNotNull { if (type.isInstance(it)) type.cast(it) else (it as? ViewGroup)?.find(type) }.firstOrNull()

    /** The home tab down to the 影视 tab's first channel page (the home list). */
    private fun homeList(main: MainActivity): DefaultTabFragment {
        val home = main.fragmentNavigator.current as HomePage
        waitFor { layOut(main.window.decorView); (home.currentPage() as? VodTabFragment)?.currentPage() is DefaultTabFragment }
        return (home.currentPage() as VodTabFragment).currentPage() as DefaultTabFragment
    }

    @Test
    fun homeShowsItsTabsAndSignsInAGuest() {
        UserInfo.tokenStore.save("")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("首页", "发现", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        waitFor { UserInfo.tokenStore.get().isNotBlank() }
        assertTrue(UserInfo.getToken().isNotBlank())
        assertEquals(UserInfo.getToken(), UserInfo.tokenStore.get())
    }

    @Test
    fun startShowsEveryTabTheInitConfigOpens() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        assertEquals(listOf("首页", "发现", "短视频", "社区", "游戏", "直播", "筛选", "我的"), tabTexts(main.findViewById(R.id.tabs)!!))
    }

    @Test
    fun homeTabIsTheServerTabPagerAndItsVodTabListsTheHomeBlocks() {
        val main = main()
        val home = main.fragmentNavigator.current as HomePage
        val list = homeList(main)
        assertEquals(listOf("影视", "影院"), tabTexts(home.tabLayout.value))
        assertEquals(listOf("推荐", "奈飞", "专题", "动漫", "电影"), tabTexts((home.currentPage() as VodTabFragment).tabLayout.value))
        waitFor { list.adapter.itemCount > 0 }
        layOut(list.list)
        val titles = (0 until list.list.childCount).map { list.list.getChildAt(it).findViewById<TextView>(R.id.tab_row_title)!!.text.toString() }
        assertEquals(listOf("热播推荐", "流浪地球", "满江红", "三体", "熊出没"), titles)
        home.tabLayout.value.getTabAt(1)!!.select()
        waitFor { layOut(main.window.decorView); home.currentPage() is CinemaTabFragment }
        assertTrue(home.currentPage() is CinemaTabFragment)
    }

    @Test
    fun homeListAdShowsTheServersImageAndItsClickIsCountedAndOpensItsLink() {
        val main = main()
        waitFor { AdPlaceRegistry.places.containsKey("home") }
        val list = homeList(main)
        val slot = (list.requireView() as ViewGroup).find(VodHomeMkView::class.java)!!
        waitFor { slot.visibility == View.VISIBLE }
        assertTrue(HomeRoutes.staticHits.contains("/static/ad/home.png"))
        slot.performClick()
        waitFor { server.app.logs.toList().any { it.startsWith("/app/statsClickLog?statsClickId=home-ad1") } }
        assertTrue(server.app.logs.toList().any { it.startsWith("/app/statsClickLog?statsClickId=home-ad1") })
        assertEquals(server.baseUrl() + "static/ad/home.html", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aListShownBeforeTheAdPlacesArriveShowsItsAdWhenTheyCome() {
        val main = main()
        waitFor { AdPlaceRegistry.places.containsKey("home") }
        val places = AdPlaceRegistry.places.values.toList()
        AdPlaceRegistry.places.clear() // as on a first start: the list page is made before the places load
        val slot = (homeList(main).requireView() as ViewGroup).find(VodHomeMkView::class.java)!!
        ResponseMapper(4).invoke(XuSimpleResult(value = places))
        waitFor { slot.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, slot.visibility)
    }

    @Test
    fun adPlacesAndPageLinksRestoredAtStartAreTheOnesTheAppReads() {
        MarketingStore.mmkvLazy.value.encode("appMarketing", "{\"data\":[{\"id\":\"floatingWindow\"}],\"groupLink\":\"https://t.me/kept\"}")
        InitTask(RuntimeEnvironment.getApplication() as App, 19).invoke()
        assertTrue(AdPlaceRegistry.places.containsKey("floatingWindow"))
        assertEquals("https://t.me/kept", TelemetryConfig.groupLink)
        MarketingStore.save(AppMarketingInfo())
    }

    @Test
    fun communityTabListsTheServersVideoGroup() {
        BuildFlavor.save(InitData(openThreadMenu = 1))
        val main = main()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("首页", "发现", "社区", "我的"), tabTexts(tabs))
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.fragmentNavigator.current as ThreadPage
        waitFor { page.adapter.itemCount > 0 }
        assertEquals(listOf("今日热门短片", "社区精选"), page.adapter.items.map { (it as VideoDetail).title })
    }

    @Test
    fun mineSettingRowOpensTheSettings() {
        val main = main()
        main.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.fragmentNavigator.current as MinePage
        waitFor { mine.adapter.itemCount > 0 }
        layOut(mine.list)
        mine.list.getChildAt(mine.adapter.items.indexOfFirst { (it as com.mine.MineEntry).title == "设置" }).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTabSwitchReachesTheHomeShownButNotALaterOne() {
        val shown = Robolectric.buildActivity(MainActivity::class.java).setup()
        UserInfo.switchTabEvent.value = "mine"
        assertEquals(2, shown.get().findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        val later = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, later.get().findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        shown.destroy()
        later.destroy()
    }

    @Test
    fun failedRequestsAndImagesAreLoggedByDefault() {
        StaticGroupStore.saveGroups(listOf(StaticGroup("g1", listOf(StaticGroupItem(domain = "http://127.0.0.1:1/")))))
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.txtPath.setText("cover.png")
        check.binding.btnLoad.performClick()
        LineManager.setCurrentLine(LineItem("dead", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        main()
        waitFor { ShadowLog.getLogsForTag("http").isNotEmpty() && ShadowLog.getLogsForTag("ErrorLogger").any { it.msg.startsWith("CoilEvent onError") } }
        assertTrue(ShadowLog.getLogsForTag("http").isNotEmpty())
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").any { it.msg.startsWith("CoilEvent onError") })
    }

    @Test
    fun tabClickShowsItsPageAndHidesTheLastOne() {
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
    fun checkScreenReachesTheServersTxtDomainAndResourceGroup() {
        AppPrefs.initJson = ""
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.layoutDoh.performClick()
        check.dohDialog.picked(check.dohDialog.adapter.items[1] as com.c.data.Doh)
        waitFor { check.binding.txtLineTip.text.contains("DOH-1") }
        assertEquals("1", check.binding.txtDoh.text.toString())
        assertTrue(check.binding.txtLineTip.text.toString().startsWith("当前线路详情：DOH-1"))
        assertEquals(View.VISIBLE, check.binding.layoutTxtRemote.visibility)
        check.binding.layoutTxtRemote.performClick()
        assertEquals(listOf("lines-" + server.baseUrl().substringAfterLast(':').trim('/') + ".txt.local"),
            check.txtDialog.adapter.items.map { (it as DomainTxtItem).domain })
        check.binding.layoutStatic.performClick()
        check.staticGroupDialog.picked(check.staticGroupDialog.adapter.items[0] as StaticGroup)
        assertEquals(server.baseUrl() + "static/", check.binding.txtHost.text.toString())
        check.binding.txtSelectGroup.setText("static", false)
        check.binding.txtPath.setText("cover.png")
        check.binding.btnLoad.performClick()
        waitFor { check.binding.txtLoadTip.text.contains("加载成功") }
        assertTrue(HomeRoutes.staticHits.contains("/static/cover.png"))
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
