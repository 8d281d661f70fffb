/*
 * Tests the main screen and the screens reached from it: tabs, guest sign-in, home and channel
 * lists, ads, ad places restored at start, settings, feedback, the check screen for lines and
 * resource groups, and cache clearing. Because tests write to persistent stores, the @Before and
 * @After pair saves and restores the static groups and the stored marketing string, and removes
 * the floatingWindow ad place. main() builds the screen through stub.home(), and tabTexts, find
 * and homeList dig through its view and fragment tree. Background requests are awaited with
 * waitFor.
 */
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
import com.c.data.StaticGroup
import com.c.data.StaticGroupItem
import com.channel.DefaultTabFragment
import com.cinema.CinemaTabFragment
import com.cinema.VodTabFragment
import com.home.ListPage
import com.lanberio.TelemetryConfig
import com.solrenix.film.video.data.VodCommon
import org.json.JSONObject
import org.junit.Before
import com.google.android.material.tabs.TabLayout
import com.home.HomePage
import com.lanberio.UserInfo
import com.mine.MinePage
import com.solrenix.film.main.R
import com.solrenix.film.video.ui.home.VodHomeMkView
import com.torvelia.config.InitTask
import com.solrenix.film.main.ui.CheckActivity
import com.solrenix.film.main.ui.FeedbackActivity
import com.solrenix.film.main.ui.MainActivity
import com.solrenix.film.main.ui.SettingActivity
import com.solrenix.film.app.start.App
import com.testing.StubServerRule
import com.testing.laidOut
import com.testing.rowAt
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
import java.io.File
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Snapshots taken before each test so cleanUp can write them back.
     */
    private var groups = emptyList<StaticGroup>()
    private var marketing: String? = null

    @Before
    fun keep() {
        groups = StaticGroupStore.getStaticGroups().list
        // The stored marketing string may be null when nothing was saved.
        marketing = MarketingStore.mmkvLazy.value.decodeString("appMarketing")
    }

    /** The stores a start rewrites get back what they held. */
    @After
    fun cleanUp() {
        StaticGroupStore.saveGroups(groups)
        MarketingStore.mmkvLazy.value.encode("appMarketing", marketing)
        // The floatingWindow place is only added by the start-up test, so it is removed here
        // explicitly.
        AdPlaceRegistry.places.remove("floatingWindow")
    }

    private fun main() = stub.home().get()

    private fun tabTexts(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /**
     * Depth-first search: each child is returned if it matches the type, otherwise searched in
     * turn when it is a ViewGroup; null when nothing matches.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): T? = (0 until childCount).asSequence().map { getChildAt(it) }
        .mapNotNull { if (type.isInstance(it)) type.cast(it) else (it as? ViewGroup)?.find(type) }.firstOrNull()

    /** The home tab down to the 影视 tab's first channel page (the home list). */
    private fun homeList(main: MainActivity): DefaultTabFragment {
        val home = main.fragmentNavigator.current as HomePage
        // The channel page is created asynchronously, so this blocks until the home page's
        // VodTabFragment shows a DefaultTabFragment.
        waitFor { (home.currentPage() as? VodTabFragment)?.currentPage() is DefaultTabFragment }
        return (home.currentPage() as VodTabFragment).currentPage() as DefaultTabFragment
    }

    @Test
    fun homeShowsItsTabsAndSignsInAGuest() {
        // An empty token makes the start sign in a guest, which the test then waits for.
        UserInfo.tokenStore.save("")
        val main = main()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)!!
        assertEquals(listOf("首页", "发现", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        waitFor { UserInfo.tokenStore.get().isNotBlank() }
        // ifBlank maps an empty stored token to null, so the in-memory token must equal what was
        // stored.
        assertEquals(UserInfo.getToken(), UserInfo.tokenStore.get().ifBlank { null })
    }

    @Test
    fun homeTabIsTheServerTabPagerAndItsVodTabsListTheHomeBlocksAndEachChannelsVods() {
        val main = main()
        val home = main.fragmentNavigator.current as HomePage
        val list = homeList(main)
        val vod = home.currentPage() as VodTabFragment
        assertEquals(listOf("影视", "影院"), tabTexts(home.tabLayout.value))
        assertEquals(listOf("推荐", "奈飞", "专题", "动漫", "电影"), tabTexts(vod.tabLayout.value))
        waitFor { list.adapter.itemCount > 0 }
        // Laying out at 720x1280 creates the rows, whose titles are a heading followed by four
        // films.
        list.list.laidOut(720, 1280)
        val titles = (0 until list.list.childCount).map { list.list.getChildAt(it).findViewById<TextView>(R.id.tab_row_title)!!.text.toString() }
        assertEquals(listOf("热播推荐", "流浪地球", "满江红", "三体", "熊出没"), titles)
        // The other channel tabs: a netflix, topic, category and plain channel list each.
        val channels = (1 until 5).map { i ->
            vod.tabLayout.value.getTabAt(i)!!.select()
            // Each channel tab is selected in turn; the wait covers both the pager moving to page
            // i and that page's list loading.
            waitFor { vod.pager.currentItem == i && ((vod.currentPage() as? ListPage)?.adapter?.itemCount ?: 0) > 0 }
            vod.currentPage()!!.javaClass.simpleName to (vod.currentPage() as ListPage).adapter.items.map { (it as VodCommon).title }
        }
        assertEquals(
            listOf(
                "ChannelTabFragment" to listOf("三体"), "TopicTabFragment" to listOf("流浪地球", "三体"),
                "CategoryTabFragment" to listOf("熊出没"), "DefaultTabFragment" to listOf("满江红", "流浪地球"),
            ),
            channels,
        )
        home.tabLayout.value.getTabAt(1)!!.select()
        waitFor { home.currentPage() is CinemaTabFragment }
        assertTrue(home.currentPage() is CinemaTabFragment)
        val cinemas = home.currentPage() as CinemaTabFragment
        // The cinema tab lists two cinemas; tapping the first starts a screen carrying cinemaId
        // c1.
        waitFor { cinemas.adapter.itemCount == 2 }
        cinemas.list.rowAt(0).performClick()
        assertEquals("c1", shadowOf(main).nextStartedActivity.getStringExtra("cinemaId"))
    }

    @Test
    fun homeListAdShowsTheServersImageAndItsClickIsCountedAndOpensItsLink() {
        val main = main()
        // The home ad place has to be registered before the ad slot can show.
        waitFor { AdPlaceRegistry.places.containsKey("home") }
        val list = homeList(main)
        val slot = (list.requireView() as ViewGroup).find(VodHomeMkView::class.java)!!
        waitFor { slot.visibility == View.VISIBLE }
        assertTrue(HomeRoutes.staticHits.contains("/static/ad/home.png"))
        slot.performClick()
        // The click is counted when the server logged a stats call for home-ad1; the same check
        // serves both the wait and the assertion.
        val counted = { server.app.logs.toList().any { it.startsWith("/app/statsClickLog?statsClickId=home-ad1") } }
        waitFor(done = counted)
        assertTrue(counted())
        assertEquals(server.baseUrl() + "static/ad/home.html", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun theStartRestoresTheStoredAdPlacesAndLinksAndKeepsTheServersMarketingForTheNext() {
        val store = MarketingStore.mmkvLazy.value
        // A stored marketing string with a floatingWindow place and a group link, which the start
        // should restore.
        store.encode("appMarketing", "{\"data\":[{\"id\":\"floatingWindow\"}],\"groupLink\":\"https://t.me/kept\"}")
        // A signed-in user makes the start fetch the marketing config as well.
        UserInfo.setUser(Me(id = "7", token = "t7"))
        InitTask(RuntimeEnvironment.getApplication() as App, 19).invoke()
        // The stored place and link are already in place when invoke() returns.
        assertTrue(AdPlaceRegistry.places.containsKey("floatingWindow"))
        assertEquals("https://t.me/kept", TelemetryConfig.groupLink)
        // A signed-in start also fetches the marketing config and stores it for the next start.
        waitFor { store.decodeString("appMarketing")!!.contains("film_official") }
        assertEquals("https://t.me/film_official", JSONObject(store.decodeString("appMarketing")!!).getString("groupLink"))
    }

    @Test
    fun aListShownBeforeTheAdPlacesArriveShowsItsAdWhenTheyCome() {
        val main = main()
        waitFor { AdPlaceRegistry.places.containsKey("home") }
        val places = AdPlaceRegistry.places.values.toList()
        // The places are cleared before the list page is reached, then fed back through
        // ResponseMapper, and the slot must show them when they arrive.
        AdPlaceRegistry.places.clear() // as on a first start: the list page is made before the places load
        val slot = (homeList(main).requireView() as ViewGroup).find(VodHomeMkView::class.java)!!
        ResponseMapper(4).invoke(XuSimpleResult(value = places))
        waitFor { slot.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, slot.visibility)
    }

    @Test
    fun mineSettingRowOpensTheSettings() {
        val main = main()
        main.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.fragmentNavigator.current as MinePage
        waitFor { mine.adapter.itemCount > 0 }
        mine.list.laidOut(720, 1280)
        // Once the list is laid out at full size, the row index matches the adapter index of the
        // entry titled for settings.
        mine.list.getChildAt(mine.adapter.items.indexOfFirst { (it as com.mine.MineEntry).title == "设置" }).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTabSwitchReachesTheHomeShownButNotALaterOne() {
        val shown = main()
        UserInfo.switchTabEvent.value = "mine"
        // The event selects tab 2 on the screen already shown, while a screen created afterwards
        // still starts on tab 0, so the event is not replayed.
        assertEquals(2, shown.findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
        assertEquals(0, main().findViewById<TabLayout>(R.id.tabs)!!.selectedTabPosition)
    }

    @Test
    fun failedRequestsAndImagesAreLoggedByDefault() {
        // A group whose only domain is port 1 on the local host, which makes the image load on the
        // check screen fail.
        StaticGroupStore.saveGroups(listOf(StaticGroup("g1", listOf(StaticGroupItem(domain = "http://127.0.0.1:1/")))))
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.txtPath.setText("cover.png")
        check.binding.btnLoad.performClick()
        // The line also points at port 1, so the main screen's requests fail too.
        LineManager.setCurrentLine(LineItem("dead", "http://127.0.0.1:1/", "http://127.0.0.1:1/"))
        main()
        // Both the http tag and an ErrorLogger entry for the image loader's error must show up in
        // the log.
        val logged = { ShadowLog.getLogsForTag("http").isNotEmpty() && ShadowLog.getLogsForTag("ErrorLogger").any { it.msg.startsWith("CoilEvent onError") } }
        waitFor(done = logged)
        assertTrue(logged())
    }

    @Test
    fun tabClickShowsItsPageAndHidesTheLastOne() {
        val main = main()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.fragmentNavigator.current!!
        assertEquals("home", home.tag)
        main.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mine", main.fragmentNavigator.current!!.tag)
        assertTrue(home.isHidden)
        // Showing the mine page sets the status bar color to 0.
        assertEquals(0, main.window.statusBarColor)
    }

    @Test
    fun firstBackOnlyWarns() {
        val main = main()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
    }

    private fun feedbackScreen(text: String): FeedbackActivity {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        screen.findViewById<TextView>(R.id.txt_content)!!.text = text
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Measuring with spec 0 and then laying out at 720x1280 creates the question rows; row 1
        // is the picked question.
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
        // Submitting without a picked question only shows the prompt toast.
        assertEquals("请选择反馈的问题", ShadowToast.getTextOfLatestToast())
        val sent = feedbackScreen("无法播放")
        sent.findViewById<View>(R.id.btn_submit)!!.performClick()
        waitFor { sent.isFinishing }
        // The server received the picked question and the typed content.
        assertEquals("播放卡顿", UserRoutes.feedback.last()["questions"])
        assertEquals("无法播放", UserRoutes.feedback.last()["content"])
    }

    @Test
    fun feedbackDebugCodeOpensTheCheckScreen() {
        val count = UserRoutes.feedback.size
        // The code is " debug" followed by today's month and day (MMdd); it still matches despite
        // the leading blank.
        val screen = feedbackScreen(" debug" + SimpleDateFormat("MMdd", Locale.getDefault()).format(Date()))
        screen.findViewById<View>(R.id.btn_submit)!!.performClick()
        assertEquals(CheckActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The debug code opens the check screen and sends no feedback, so the count is unchanged.
        assertEquals(count, UserRoutes.feedback.size)
    }

    @Test
    fun checkScreenReachesTheServersTxtDomainAndResourceGroup() {
        AppPrefs.initJson = ""
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.layoutDoh.performClick()
        // Picking DoH entry 1 switches the line tip to that entry.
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
        // Picking the first group sets the host to the server's static path.
        assertEquals(server.baseUrl() + "static/", check.binding.txtHost.text.toString())
        // The false argument sets the text without filtering, so no dropdown opens.
        check.binding.txtSelectGroup.setText("static", false)
        check.binding.txtPath.setText("cover.png")
        check.binding.btnLoad.performClick()
        waitFor { check.binding.txtLoadTip.text.contains("加载成功") }
        assertTrue(HomeRoutes.staticHits.contains("/static/cover.png"))
    }

    @Test
    fun checkGroupThenHostPickIsKept() {
        // with no resource group stored the field starts empty
        StaticGroupStore.saveGroups(emptyList())
        // With no resource group stored, the group field starts empty.
        assertEquals("", Robolectric.buildActivity(CheckActivity::class.java).setup().get().binding.txtSelectGroup.text.toString())
        StaticGroupStore.saveGroups(listOf(StaticGroup("g1", listOf(StaticGroupItem(domain = "http://a.test"), StaticGroupItem(domain = "http://b.test")))))
        StaticGroupStore.selectDomain("g1", "http://a.test")
        val check = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        check.binding.layoutStaticHost.performClick()
        // Picking a host before any group only shows the prompt toast.
        assertEquals("请先选择资源组", ShadowToast.getTextOfLatestToast())
        check.binding.layoutStatic.performClick()
        check.staticGroupDialog.picked(check.staticGroupDialog.adapter.items[0] as StaticGroup)
        assertEquals("g1", check.binding.txtGroup.text.toString())
        // Two seconds of main looper time pass before the group dialog is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        check.binding.layoutStatic.performClick()
        assertEquals(listOf(true), check.staticGroupDialog.adapter.items.map { (it as StaticGroup).isSelected })
        check.binding.layoutStaticHost.performClick()
        val hosts = check.searchDialog.adapter.items.map { it as StaticGroupItem }
        // Host a is marked selected, since the store holds it for g1.
        assertEquals(listOf(true, false), hosts.map { it.isSelected })
        check.searchDialog.picked(hosts[1])
        assertEquals("http://b.test", check.binding.txtHost.text.toString())
        // The host picked in the dialog is written to both the field and StaticGroupStore.
        assertEquals("http://b.test", StaticGroupStore.domainOf("g1"))
    }

    @Test
    fun clearCacheEmptiesTheCacheDirs() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A 2048-byte file is put in the cache directory so that clearing has something to delete.
        val file = File(setting.cacheDir, "old.bin").apply { writeBytes(ByteArray(2048)) }
        setting.binding.cacheRow.performClick()
        waitFor { !file.exists() && setting.binding.cacheView.text.isEmpty() }
        assertFalse(file.exists())
        // Only the contents are removed: the cache directory itself remains.
        assertTrue(setting.cacheDir.isDirectory)
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast())
    }
}
