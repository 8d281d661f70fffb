/*
 * Builds tabbed shelf screens: ShelfActivity makes one ShelfPage adapter per ShelfTab, shows them
 * in a ViewPager2, and loads every tab once in onCreate. Each page view holds a RecyclerView and a
 * centred status text. Each page keeps its own rows, checked ids and status text, so a recycled
 * page view only needs bind. The editing flag lives in one DownloadState shared by all pages; its
 * observer swaps the edit button's text, shows delete and clears every page's checks. Delete sends
 * the current tab's checked ids joined by commas and reloads that tab on success.
 */
package com.solrenix.film.video.ui.shelf

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.base.widget.CenteredTitleBar
import com.c.data.XuSimpleNullResult
import com.cinema.TabTitleProvider
import com.fenmelin.TabLayoutMediator
import com.fenmelin.TabSelectedListener
import com.google.android.material.tabs.TabLayout
import com.ixleza.ActivityClickListener
import com.jaldanix.DownloadState
import com.lanberio.ActionHandler
import com.network.ApiClient
import com.request.ApiRequest
import com.request.subscribe
import com.router.navigate
import com.solrenix.film.video.R
import com.solrenix.film.video.data.VodCommon
import com.toast.ToastUtil
import com.video.api.CinemaApi
import com.video.api.SubscribeApi
import com.video.api.VideoApi
import com.video.api.VodApi
import kotlinx.coroutines.launch

/** A tab of a shelf screen: its title, its rows as the server lists them, and the batchUnFavor call removing chosen ids. */
class ShelfTab(val title: String, val load: suspend () -> List<ShelfRow>, val remove: ((String) -> ApiRequest<XuSimpleNullResult<Boolean>>)? = null)

/** A row: the item's id, its texts and the route a tap opens. */
class ShelfRow(val id: String, val name: String, val info: String, val route: String)

/**
 * Example: a vod with id 42 opens vod/detail?vodId=42.
 */
private fun vodRow(vod: VodCommon) = ShelfRow(vod.id, vod.title, vod.remarks, "vod/detail?vodId=" + vod.id)

/** A shelf screen: a list a tab, whose rows open their detail; with remove calls, an edit mode deletes the checked rows. */
abstract class ShelfActivity(private val screenTitle: String, private val backKind: Int, private val tabKind: Int) : AppCompatActivity() {
    /**
     * Used only for its editing flag and observer; the one instance serves every page.
     */
    val editState = DownloadState()
    val editButton by lazy { findViewById<TextView>(R.id.btn_edit)!! }
    lateinit var pager: ViewPager2
    /**
     * Set in onCreate before the pager adapter is attached; PageAdapter and the delete button both
     * read it.
     */
    lateinit var pages: List<ShelfPage>

    abstract fun tabs(): List<ShelfTab>

    /** What a selected tab is handed to. */
    abstract fun tabCallback(): Function1<*, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shelf)
        val bar = findViewById<CenteredTitleBar>(R.id.toolbar)!!
        bar.title = screenTitle
        bar.setNavigationOnClickListener(ActivityClickListener(this, backKind))
        val tabs = tabs()
        pages = tabs.map { ShelfPage(it) }
        pager = findViewById(R.id.pager)!!
        pager.adapter = PageAdapter()
        val tabLayout = findViewById<TabLayout>(R.id.tabs)!!
        // TabSelectedListener kind 0 passes each selection to the function from tabCallback.
        tabLayout.addOnTabSelectedListener(TabSelectedListener(tabCallback(), 0))
        // Titles are given in the same order as pages, so tab i names page i.
        TabLayoutMediator(tabLayout, pager, TabTitleProvider(tabs.map { it.title }, this, tabKind)).attach()
        val delete = findViewById<View>(R.id.btn_delete)!!
        // Shown only if some tab has a remove call; every SubscribeActivity tab lacks one, so
        // there it stays hidden.
        editButton.visibility = if (tabs.any { it.remove != null }) View.VISIBLE else View.GONE
        editButton.setOnClickListener { editState.setEditing(!editState.editing) }
        editState.observeEditing { editing ->
            editButton.setText(if (editing == true) R.string.common_favor_finish else R.string.common_favor_edit)
            delete.visibility = if (editing == true) View.VISIBLE else View.GONE
            // Checks are dropped on every switch, including the exit from edit mode after a
            // delete.
            pages.forEach { it.selected.clear(); it.notifyDataSetChanged() }
        }
        // Acts only on the page at pager.currentItem; checks on other pages are not sent.
        delete.setOnClickListener { pages[pager.currentItem].removeSelected() }
        // Every tab loads at once, not when first shown.
        pages.forEach { it.load() }
    }

    /** A tab's list; in edit mode a tap checks the row instead of opening it. */
    inner class ShelfPage(private val tab: ShelfTab) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<ShelfRow> = emptyList()
        val selected = HashSet<String>()
        var list: RecyclerView? = null
        private var stateView: TextView? = null
        private var state = ""

        fun load() {
            lifecycleScope.launch {
                val loaded = runCatching { tab.load() }
                rows = loaded.getOrDefault(emptyList())
                // A thrown error and an empty answer both leave no rows; the text tells them apart
                // (load failed vs. empty) and stays blank when rows exist.
                state = if (rows.isNotEmpty()) "" else getString(if (loaded.isFailure) R.string.startup_load_failed else R.string.startup_empty)
                // stateView is null until the page is bound; bind then shows the stored state.
                stateView?.text = state
                notifyDataSetChanged()
            }
        }

        fun removeSelected() {
            // Ids go as one comma-joined string, e.g. 3 and 7 give "3,7" in HashSet iteration
            // order.
            tab.remove!!(selected.joinToString(",")).subscribe(this@ShelfActivity) {
                if (it.isSuccess) load() else ToastUtil.show(this@ShelfActivity, it.msg)
                // Edit mode ends whether the call succeeded or not.
                editState.setEditing(false)
            }
        }

        fun bind(page: ViewGroup) {
            // The adapter is set only when it differs, so rebinding the same page keeps the list
            // as it is.
            list = (page.getChildAt(0) as RecyclerView).also { if (it.adapter !== this) it.adapter = this }
            // Index 1 is the status TextView that onCreateViewHolder adds second.
            stateView = (page.getChildAt(1) as TextView).also { it.text = state }
        }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_download, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            bindCheckRow(holder.itemView, row.name, row.info, editState, row.id in selected, {
                // add returns false for an id already checked, which is then removed; the lambda
                // answers the resulting state.
                if (!selected.add(row.id)) selected.remove(row.id)
                row.id in selected
            }) { navigate(holder.itemView.context, Uri.parse(row.route), Bundle(), null) }
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a FrameLayout with two full-size children (-1 is MATCH_PARENT): the
            // list at index 0 and the status text at index 1, the order bind relies on.
            val page = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
            page.addView(RecyclerView(parent.context).apply { layoutManager = LinearLayoutManager(context) }, -1, -1)
            page.addView(TextView(parent.context).apply { gravity = Gravity.CENTER }, -1, -1)
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = pages[position].bind(holder.itemView as ViewGroup)
    }
}

/** 我的收藏: the favoured vods, short videos and cinemas; a tab change leaves the edit mode. */
class FavorActivity : ShelfActivity("我的收藏", 25, 17) {
    /**
     * Each loader awaits its library call; a null value gives no rows, while a thrown error leaves
     * the page's failure text.
     */
    override fun tabs(): List<ShelfTab> {
        val vodApi = ApiClient.get(VodApi::class.java)
        val videoApi = ApiClient.get(VideoApi::class.java)
        val cinemaApi = ApiClient.get(CinemaApi::class.java)
        return listOf(
            ShelfTab("影视", { vodApi.getVodLibrary().await().value.orEmpty().map(::vodRow) }, vodApi::unfavorVods),
            ShelfTab("短视频", {
                // Short-video rows open the thread videos route with both the group id and the
                // video id.
                videoApi.getVideoLibrary().await().value.orEmpty().map { ShelfRow(it.id, it.title, "", "thread/videos?groupId=${it.groupId}&videoId=${it.id}") }
            }, videoApi::unfavorVideos),
            ShelfTab("直播", {
                cinemaApi.getCinemaLibrary().await().value.orEmpty().map { ShelfRow(it.id, it.title, "在线 " + it.online, "cinema/detail?cinemaId=" + it.id) }
            }, cinemaApi::unfavorCinemas),
        )
    }

    /**
     * Any tab selection ends edit mode, dropping the checks made on the previous tab.
     */
    override fun tabCallback(): Function1<*, *> = { _: Any? -> editState.setEditing(false) }
}

/** 我的订阅: the subscribed vods and their update messages. */
class SubscribeActivity : ShelfActivity("我的订阅", 29, 18) {
    override fun tabs(): List<ShelfTab> {
        val api = ApiClient.get(SubscribeApi::class.java)
        return listOf(
            ShelfTab("我的追剧", { api.getSubscriptions().data?.items.orEmpty().map(::vodRow) }),
            ShelfTab("更新提醒", { api.getSubscribeMessages().data?.items.orEmpty().map(::vodRow) }),
        )
    }

    /**
     * Here tab selections go to ActionHandler kind 19 instead of ending edit mode.
     */
    override fun tabCallback(): Function1<*, *> = ActionHandler(19)
}
