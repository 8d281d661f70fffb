/*
 * Lists the magnet sections of a vod. initViews wires the section adapter, routes viewModel.loaded
 * to BtListCallback kind 3, shows loading and calls loadData. loadData asks for magnets by the
 * "id" extra, with BtListCallback kind 4 handling success and kind 5 handling errors. showList
 * hides the ad container and copies magnets into the adapter, so magnets must be filled before it
 * runs. The companion fields are shared by every instance of the screen.
 */
package com.solrenix.film.video.ui.bt

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bt.actions.BtListCallback
import com.bt.actions.BtListClickListener
import com.bt.actions.BtListCountdownAction
import com.bt.actions.BtListPrefs
import com.bt.actions.SectionAdapter
import com.c.data.LineItem
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBtListBinding
import com.network.ApiClient
import com.player.ui.VideoViewModel
import com.request.RequestLauncher
import com.solrenix.film.support.ServiceHolder
import com.solrenix.film.video.R
import com.solrenix.film.video.data.BtDiskList
import com.solrenix.film.video.data.BtSection
import com.state.StateController
import com.video.api.VodApi

/**
 * The magnets of a vod (extra "id") by quality. Before the list an ad of the loaded units may be
 * shown, at most once per interval; its cloud disks are kept for the magnet detail screen.
 */
class BtListActivity : XuArchActivity(R.layout.activity_bt_list) {
    companion object {
        @JvmField val prefs = BtListPrefs()
        /**
         * A Long delegate kept in the owner's MMKV store under the property's name; it reads 0
         * until it is set.
         */
        @JvmField val lastTimePref = MmkvLongPref()
        @JvmField val listDelegate = ServiceHolder(BtDiskList::class.java, BtDiskList(), 27)
    }

    @JvmField var adType: String? = null
    @JvmField var countdown: Long = 0
    @JvmField val magnets: MutableList<BtSection> = ArrayList()
    val sectionAdapter = SectionAdapter()
    private val viewModel: VideoViewModel by viewModels()
    private val binding by lazy { ActivityBtListBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }
    /**
     * The state layout comes from BtListCountdownAction kind 1, cast to StateController.
     */
    private val stateLayout by lazy { BtListCountdownAction(this, 1).invoke() as StateController }

    fun binding() = binding

    fun stateLayout() = stateLayout

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        binding.titleBar.setNavigationOnClickListener(BtListClickListener(this, 1))
        // Section clicks go to BtListCallback kind 2.
        sectionAdapter.clickListener = BtListCallback(this, 2)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = sectionAdapter
        viewModel.loaded.observe(this) { BtListCallback(this, 3).invoke(it) }
        stateLayout.showLoading()
        loadData(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadData(refresh: Boolean) {
        val id = intent.getStringExtra("id").orEmpty()
        // getMagnets takes an empty string as its second argument here.
        RequestLauncher.launch(ApiClient.get(VodApi::class.java).getMagnets(id, ""), this, BtListCallback(this, 4) as (Any?) -> Any?)
            .onError = BtListCallback(this, 5) as (Any?) -> Any?
    }

    fun showList() {
        binding.adContainer.visibility = View.GONE
        // The sections are replaced rather than appended, so a repeated call does not duplicate
        // them; notifyDataSetChanged then redraws every row.
        sectionAdapter.sections.clear()
        sectionAdapter.sections.addAll(magnets)
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * LinePicker makes the chosen LineItem current before it reaches onPick.
     */
    fun chooseLine(onPick: (LineItem) -> Any?) = LinePicker.show(this, onPick)
}
