/*
 * Runs the app's main screen: a TabLayout whose tabs come from AppConstants.tabs, filtered by the
 * flavor settings, next to a FragmentNavigator bound to R.id.container. initViews styles the
 * system bars, builds and selects the tabs, routes any "url" extra through Checks, starts user or
 * guest login requests, subscribes to the UserInfo events and requests ad places, play units and
 * config. onNewIntent reuses the same tab selection and url routing when the activity is launched
 * again. The entryTime state decides whether user info is loaded directly or through
 * refreshUserState.
 */
package com.solrenix.film.main.ui

import android.app.ActivityManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.Melvetro.ActivityAction
import com.Melvetro.ClickAction
import com.Melvetro.ObserverWrapper
import com.Melvetro.PostAction
import com.Melvetro.ProgressDialogHandler
import com.Melvetro.ScopeAction
import com.adplace.AdPlaceRegistry
import com.ads.AdManager
import com.app.api.AppApi
import com.lanberio.AppConstants
import com.lanberio.UserInfo
import com.ktx.findView
import com.c.data.Tab
import com.c.ui.arch.XuArchActivity
import com.torvelia.config.AppLog
import com.torvelia.config.BuildFlavor
import com.torvelia.config.ObservableFactory
import com.dimen.DimenUtils
import com.event.LiveEvent
import com.google.android.material.tabs.TabLayout
import com.dalrolor.ClickHandler
import com.network.ApiClient
import com.mapper.ResponseMapper
import com.navigator.FragmentNavigator as FragmentContainer
import com.remote.AccountApi
import com.remote.MarketingApi
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.solvefen.AdSessionHolder
import com.state.TabStateHolder
import com.toast.ToastUtil
import com.router.Checks
import com.util.WindowUtils
import com.fenmelin.TabSelectedListener as TabSelectListener
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class MainActivity : XuArchActivity(R.layout.activity_main) {

    private var entryTime: Long      by ObservableFactory.longState()
    private var hasTeenMode: Boolean by ObservableFactory.booleanState(false)

    /**
     * Maps a tab name to its icon drawable; a tab whose name has no entry here is shown with text
     * only.
     */
    private val tabIcons: Map<String, Int> = mapOf(
            "home" to R.drawable.maind_tab_ic_home,
            "discover" to R.drawable.maind_tab_ic_discover,
            "video" to R.drawable.maind_tab_ic_short,
            "thread" to R.drawable.maind_tab_ic_thread,
            "sb" to R.drawable.maind_tab_ic_sb,
            "live" to R.drawable.maind_tab_ic_live,
            "filter" to R.drawable.maind_tab_ic_filter,
            "mine" to R.drawable.maind_tab_ic_mine,
    )

    val fragmentNavigator = FragmentContainer(this, R.id.container)

    private var tab: String by TabStateHolder()

    private val tabLayout: TabLayout  by findView(R.id.tabs)

    private val liveDataObserver = LiveEvent()

    private var tabList: List<Tab> = emptyList()

    /**
     * Starts at 0, so the first back press always falls into the toast branch, since now minus 0
     * is far above 4000.
     */
    private var lastBackPressTime = 0L

    private var isFirstEntry = false

    /**
     * Selects each tab whose Tab tag has this name; with duplicate names the last match ends up
     * selected. An empty name returns at once and leaves the selection unchanged.
     */
    fun selectTab(tabName: String) {
        if (tabName.isEmpty()) return
        (0 until tabLayout.tabCount).forEach { index ->
            val tabItem = tabLayout.getTabAt(index)
            if (tabItem != null) {
                // The cast holds because initViews sets a Tab as the tag on every tab it adds.
                if ((tabItem.tag as Tab).name == tabName) {
                    tabItem.select()
                }
            }
        }
    }

    fun refreshUserState() {
        // Any positive entryTime skips this step; initViews has already called loadUserInfo
        // directly in that case.
        if (entryTime > 0L) return
        // A stored non-blank token leads straight to the user info request; otherwise a guest
        // login is requested first.
        if (UserInfo.getUser().token.isNotBlank()) {
            loadUserInfo()
        } else {
            RequestLauncher.subscribe(ApiClient.get(AccountApi::class.java).guestLogin(), this, ClickAction(this, 1))
                .callbacks.add(ActivityAction(this, 2))
        }
    }

    fun loadUserInfo() {
        val api = ApiClient.get(AppApi::class.java)
        RequestLauncher.subscribeOn(api.getUserInfo(), kotlinx.coroutines.GlobalScope, ResponseMapper(3))
            .callbacks.add(ActivityAction(this, 0))
    }

    /**
     * Does nothing when the intent has no "url" extra; otherwise the string is parsed as a Uri and
     * passed to Checks.navigate with an empty Bundle.
     */
    private fun handleIntentUrl(intent: Intent) {
        intent.getStringExtra("url")?.let {
            Checks.navigate(this, Uri.parse(it), Bundle(), null)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent so that later getIntent calls see this launch and not the
        // first one.
        setIntent(intent)
        // Re-selects the tab held in the tab state before handling the new url.
        selectTab(tab)
        handleIntentUrl(intent)
        AppLog.d("onNewIntent => intent")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tag of the fragment currently shown by the navigator under "tab", or null when
        // nothing is shown.
        outState.putString("tab", (fragmentNavigator.current)?.tag)
    }

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Two back presses less than 4000 ms apart end every task of the app and then kill the
        // process; a later press only records its time and shows the hint toast.
        if (now - lastBackPressTime < 4000) {
            (getSystemService(ACTIVITY_SERVICE) as? ActivityManager)?.appTasks?.forEach { it.finishAndRemoveTask() }
            exitProcess(0)
        } else {
            lastBackPressTime = now
            ToastUtil.show(this, R.string.main_toast_back_pressed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // On affected API 28/29 models the saved fragment states need the app class loader
            if (Build.VERSION.SDK_INT.let { it == Build.VERSION_CODES.P || it == Build.VERSION_CODES.Q } && Build.MODEL.uppercase() in AppLog.affectedModels) {
                // This must run before super.onCreate, because that call restores the fragments
                // from these bundles.
                savedInstanceState.classLoader = javaClass.classLoader
                // Only values that are Bundles get the class loader; other values in the
                // saved-state bundle are skipped by the safe cast.
                savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.let { states ->
                    states.keySet()?.forEach { key -> states.get(key).let { it as? Bundle }?.classLoader = javaClass.classLoader }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        val statusBar = WindowUtils.statusBar(this)
        val statusWindow = statusBar.window as Window
        WindowUtils.setStatusBarEnabled(statusWindow, true)
        statusWindow.statusBarColor = AppConstants.statusBarColor
        statusBar.setLightStatusBar(false)

        val navigationBar = WindowUtils.navigationBar(this)
        WindowUtils.setNavigationBarEnabled(navigationBar.window as Window, false)
        navigationBar.setNavigationBarColor(AppConstants.navigationBarColor)
        navigationBar.setLightNavigationBar(false)

        // Registered before any tab is added, so the selection made by addTab and selectTab below
        // also reaches this listener.
        tabLayout.addOnTabSelectedListener(TabSelectListener(ClickHandler(window, this, 5), 0))

        val tabs = AppConstants.tabs

        // Clears any tabs left in the layout so the list is rebuilt from AppConstants.tabs alone.
        tabLayout.removeAllTabs()

        // check is show video menus
        val isVideoMenuOpen = BuildFlavor.getSettings().openVideoMenu == 1
        // Tabs named video, sb, thread, filter or live are kept only when their setting equals 1;
        // every other name is kept. For example, with openLiveMenu at 0 the live tab is dropped.
        val visibleTabs = tabs.filter {
            val item = it as Tab
            when {
                item.name == "video" -> isVideoMenuOpen
                item.name == "sb" -> BuildFlavor.getSettings().openGameMenu == 1
                item.name == "thread" -> BuildFlavor.getSettings().openThreadMenu == 1
                item.name == "filter" -> BuildFlavor.getSettings().openFilterMenu == 1
                item.name == "live" -> BuildFlavor.getSettings().openLiveMenu == 1
                else -> true
            }
        }
        // fill tab
        visibleTabs.forEach {
            val session = (it as Tab)
            val tabView = AppCompatTextView(this@MainActivity).apply {
                // TabLayout writes the tab text into the custom view's android.R.id.text1 child,
                // so this id lets setText below fill this view.
                id = android.R.id.text1
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                textSize = 12f
                setTextColor(ResourcesCompat.getColorStateList(resources, R.color.commonc_tab_main_text_select, theme))
                setSupportCompoundDrawablesTintList(ResourcesCompat.getColorStateList(resources, R.color.commonc_tab_main_text_select, theme))
                // Lets the text and icon colour state lists follow the selected state of the tab
                // view that holds this text view.
                isDuplicateParentStateEnabled = true
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val (name, iconNormal, iconActive) = session

                // The icon is drawn as a 20 dp square; at a density of 3 that is 60 px per side.
                val iconSize = DimenUtils.dpToPx(resources, 20).toInt()

                val iconResId = tabIcons[name]
                if (iconResId != null) {
                    val drawableBottom = resources.getDrawable(iconResId, theme)?.apply { setBounds(0, 0, iconSize, iconSize) }
                    // If the computed size is empty, for example when iconSize comes out as 0, the
                    // drawable falls back to its own intrinsic size.
                    if (drawableBottom != null && drawableBottom.bounds.isEmpty) {
                        drawableBottom.setBounds(0, 0, drawableBottom.intrinsicWidth, drawableBottom.intrinsicHeight)
                    }
                    val drawables = compoundDrawables
                    // Index 1 of compoundDrawables is the top slot, so the icon is drawn above the
                    // label.
                    drawables[1] = drawableBottom
                    setCompoundDrawables(drawables[0], drawableBottom, drawables[2], drawables[3])
                }
            }
            val tabItem = tabLayout.newTab()
            tabItem.tag = session
            tabItem.customView = tabView
            tabItem.setText(session.text)
            // Only the first tab added is selected on insertion; any later tab is added
            // unselected.
            tabLayout.addTab(tabItem, tabLayout.tabCount == 0)
        }

        // Moves the selection to the "home" tab when that tab is present; if it was filtered out,
        // the first tab stays selected.
        selectTab("home")

        handleIntentUrl(intent)

        // A Long below 1 means zero or negative, so any entryTime that is not positive counts as a
        // first entry.
        isFirstEntry = entryTime < 1

        if (entryTime > 0L) {
            AdSessionHolder.handler = ProgressDialogHandler(this, null)
            AdSessionHolder.active = false
            AdSessionHolder.start(this, ClickAction(this, 2), 2)
            loadUserInfo()
        }

        refreshUserState()

        UserInfo.liveUser.observe(this, ObserverWrapper(ClickAction(this, 3), 0))
        UserInfo.loginEvent.observe(this, ObserverWrapper(ClickAction(this, 4), 0))
        UserInfo.logoutEvent.observe(this, ObserverWrapper(ClickAction(this, 5), 0))
        UserInfo.refreshEvent.observe(this, ObserverWrapper(ClickAction(this, 6), 0))
        UserInfo.tokenEvent.observe(this, ObserverWrapper(ClickAction(this, 7), 0))
        UserInfo.switchTabEvent.observe(this, ObserverWrapper(ClickAction(this, 8), 0))
        UserInfo.messageEvent.observe(this, ObserverWrapper(ClickAction(this, 9), 0))
        val adPlaces = AdPlaceRegistry.places
        // Ad places are requested only when the registry holds none yet.
        if (adPlaces.isEmpty()) {
            RequestLauncher.subscribe(ApiClient.get(MarketingApi::class.java).getAdPlaces(), this, ResponseMapper(4))
        }
        AdManager.attach(this@MainActivity, ActivityAction(this, 3))
        RequestLauncher.subscribe(ApiClient.get(AppApi::class.java).getPlayUnits(), this, ResponseMapper(6))
        RequestLauncher.subscribe(ApiClient.get(MarketingApi::class.java).getConfig(), this, ResponseMapper(5))
            .callbacks.add(ActivityAction(this, 1))

        liveDataObserver.observe(this, ObserverWrapper(ClickAction(this, 0), 0))

        // Posts this action to the tab layout to run half a second after setup.
        tabLayout.postDelayed(PostAction(this, 1), 500L)

        if (BuildFlavor.getSettings().openGameMenu == 1) {
            // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch(block = ScopeAction(null))
        }

        // Reads the ad places snapshot taken above, so a request started at this point cannot fill
        // it in time for this check.
        val place = adPlaces["floatingWindow"]
        if(!(place == null)) {
            // Posting to the content view defers the action until the view has been attached and
            // laid out.
            findViewById<View>(android.R.id.content)?.post(PostAction(this, 0))
        }

    }
}
