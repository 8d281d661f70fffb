/*
 * Shows the detail of one magnet. initViews wires the title bar and the disk list, then shows the
 * loading state and calls loadData. loadData asks for the magnet by its "magnetId" extra through
 * RequestLauncher, with BtDetailResultHandler kind 0 handling success and kind 1 handling errors.
 * The state controller is built lazily on the bound content view, so reading it first resolves the
 * binding. Its retry runs BtDetailClickListener kind 0.
 */
package com.solrenix.film.video.ui.bt

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bt.actions.BtCloudAdapter
import com.bt.actions.BtDetailClickListener
import com.bt.actions.BtDetailResultHandler
import com.c.ui.arch.XuArchActivity
import com.jalnenor.DetailBinding
import com.network.ApiClient
import com.reflect.PropertyDelegate
import com.request.RequestLauncher
import com.solrenix.film.video.R
import com.state.StateConfig
import com.state.StateController
import com.video.api.VodApi

/**
 * One magnet (extra "magnetId"): file name, size and the magnet, which a tap copies; below it the
 * cloud disks the magnet list stored, whose items open their apps.
 */
class BtDetailActivity : XuArchActivity(R.layout.activity_bt_detail) {
    companion object {
        @JvmField val delegatedProperties = arrayOf<PropertyDelegate>()
    }

    /**
     * Binds the first child of the content frame, which is the inflated layout root. Because it is
     * lazy, it must not be read before the layout has been set.
     */
    @JvmField val bindingLazy: Lazy<DetailBinding> =
        lazy { DetailBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }
    /**
     * The disk adapter's clicks go to BtDetailResultHandler kind 2.
     */
    @JvmField val adapter = BtCloudAdapter().also { it.clickListener = BtDetailResultHandler(this, 2) }
    private val stateController by lazy {
        StateConfig().apply { retryListener = BtDetailClickListener(this@BtDetailActivity, 0) }
            .attach(bindingLazy.value.contentView)
    }

    fun stateController(): StateController = stateController

    fun stateLayout(): StateController = stateController

    override fun initViews() {
        val binding = bindingLazy.value
        binding.titleBar.setNavigationOnClickListener(BtDetailClickListener(this, 1))
        binding.diskList.layoutManager = LinearLayoutManager(this)
        binding.diskList.adapter = adapter
        stateController.showLoading()
        loadData(true)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadData(refresh: Boolean) {
        // A missing extra becomes an empty id, and the request is still sent with it.
        val magnetId = intent.getStringExtra("magnetId").orEmpty()
        RequestLauncher.launch(ApiClient.get(VodApi::class.java).getMagnetDetail(magnetId), this,
            BtDetailResultHandler(this, 0) as (Any?) -> Any?).onError = BtDetailResultHandler(this, 1) as (Any?) -> Any?
    }

    /**
     * Opens LinePicker. It makes the picked line current and then passes that line to action.
     */
    fun setRetryAction(action: (Any?) -> Any?) = LinePicker.show(this) { action.invoke(it) }
}
