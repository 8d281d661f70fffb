/*
 * Shows the app center list in a fragment built without XML: a state layout holds the refresh
 * wrapper, which holds the list. Creating the view wires the layout and the retry listener, and
 * onViewCreated shows loading and starts the first load. Each load, first or pulled, ends by
 * stopping the refresh and choosing the error, empty or content view.
 */
package com.ixleza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ListAdapter
import com.app.api.AppApi
import com.c.data.XuSimpleResult
import com.c.ui.state.StateLayout
import com.network.ApiClient
import com.refresh.RefreshHandler
import com.request.RequestLauncher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.state.StateController
import com.torvelia.config.InitTask

/** 游戏 ("sb" tab): the app center's games, with pull to refresh and the state views. */
class ContentFragment : Fragment() {
    class ContentBinding(@JvmField val lytState: StateLayout, @JvmField val list: RecyclerView)

    /** Pulling the list reloads it. */
    class FragmentRefreshCallback(private val fragment: Fragment) : OnRefreshListener {
        /**
         * The cast means this listener works only with a ContentFragment; any other fragment
         * throws ClassCastException on pull.
         */
        override fun onRefresh(layout: RefreshLayout) = (fragment as ContentFragment).loadData(true)
    }

    lateinit var binding: ContentBinding
    private val adapterLazy = lazy(InitTask(7))
    private val stateLazy = lazy(FragmentSupplier(this, 0))
    private val refreshLazy = lazy(FragmentSupplier(this, 1))
    /**
     * The three lazies are created on first access; the getters cast, so each lazy must produce
     * the type named here.
     */
    val adapter get() = adapterLazy.value as ListAdapter
    val stateController get() = stateLazy.value as StateController
    val refreshHandler get() = refreshLazy.value as RefreshHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        binding = ContentBinding(StateLayout(inflater.context), list)
        binding.lytState.addView(refreshHandler.wrap(list))
        stateController.config.retryListener = ActivityClickListener(this, 1)
        return binding.lytState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.adapter = adapter
        showLoading()
        loadData(true)
    }

    fun showLoading() = stateController.showLoading()

    fun loadData(refresh: Boolean) {
        RequestLauncher.launch(ApiClient.create(AppApi::class.java).getAppCenter(), this) { reply ->
            refreshHandler.finish()
            if (!reply.isSuccess) return@launch stateController.showError()
            // The reply's list replaces the adapter's items whole and every row is redrawn; on
            // failure the old items stay.
            adapter.items = reply.data
            adapter.notifyDataSetChanged()
            if (reply.data.isEmpty()) stateController.showEmpty() else stateController.showContent()
        }.onError = {
            refreshHandler.finish()
            stateController.showError()
        }
    }
}
