/*
 * Builds a list page in code: a column of ad slot views above a RecyclerView, with a state view
 * stacked on top in a FrameLayout. onViewCreated attaches the adapter and loads. The subclass
 * turns the reply into rows. An empty result or an error shows a message with a retry button,
 * which shows loading and then requests again. The slot views are refilled each time
 * AdPlaceRegistry's places event fires while the view exists.
 */
package com.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ListAdapter
import com.adplace.AdPlaceRegistry
import com.c.ui.state.SimpleStateView
import com.request.ApiRequest
import com.request.RequestLauncher
import com.solrenix.film.main.R
import com.solrenix.film.video.ui.home.AdSlot
import com.solrenix.film.video.ui.home.AdSlots
import com.torvelia.config.InitTask

/**
 * A tab page: the rows of one request, shown by the item types of ItemRegistry (InitTask 7's
 * adapter); a failed or empty load shows the state view.
 */
abstract class ListPage : Fragment() {
    /**
     * InitTask(7) builds the adapter on first use. The getter casts the result to ListAdapter, so
     * any other type fails there.
     */
    private val lazyAdapter = lazy(InitTask(7))
    val adapter: ListAdapter get() = lazyAdapter.value as ListAdapter
    lateinit var list: RecyclerView
    lateinit var stateView: SimpleStateView

    /** The request and how its reply becomes rows. */
    abstract fun request(): ApiRequest<*>

    abstract fun rows(reply: Any): List<Any?>

    /** The ad slots shown above the list, filled as their places arrive. */
    open fun slots(): List<AdSlot> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        stateView = SimpleStateView(inflater.context).apply { visibility = View.GONE }
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Each slot is paired with its own view so that the places observer can refill every pair.
        val slotViews = slots().associateWith { AdSlots.create(inflater.context, it) }
        slotViews.values.forEach(column::addView)
        // Tied to viewLifecycleOwner, so each view's observer stops when that view is destroyed.
        AdPlaceRegistry.placesEvent.observe(viewLifecycleOwner) { slotViews.forEach { (slot, view) -> AdSlots.fill(view, slot) } }
        // Height 0 with weight 1 lets the list take whatever height the ad slots leave.
        column.addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        root.addView(column, FrameLayout.LayoutParams(-1, -1))
        // Added last so that the state view is drawn over the list.
        root.addView(stateView, FrameLayout.LayoutParams(-1, -1))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list.adapter = adapter
        // Each newly created view starts a full load.
        loadData(true)
    }

    fun showLoading() {
        stateView.resetViews()
        stateView.visibility = View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    open fun loadData(refresh: Boolean) {
        // The reply replaces every row. If there are no rows, the empty message shows; otherwise
        // the state view is hidden.
        val task = RequestLauncher.launch(request() as ApiRequest<Any>, this) { reply ->
            val rows = rows(reply)
            adapter.items = rows
            adapter.notifyDataSetChanged()
            if (rows.isEmpty()) showState(R.string.startup_empty) else stateView.visibility = View.GONE
        }
        // A failed request shows the load-failed message. Retrying from it shows loading and
        // repeats the whole request.
        task.onError = { showState(R.string.startup_load_failed) }
    }

    private fun showState(message: Int) {
        stateView.resetViews()
        stateView.setMessage(message)
        // The retry first resets the state view to loading and then reloads from scratch.
        stateView.showButton(true, R.string.startup_retry) { showLoading(); loadData(true) }
        stateView.visibility = View.VISIBLE
    }
}
