/*
 * Runs a VOD search for the trimmed text of the search box and lists the results in a
 * RecyclerView, with SearchHeader switching between the tip view and the results view. The keyword
 * is read from the EditText on every access, so a response is applied only if the box still holds
 * the keyword it was sent for. A failed request sets pendingState to 2, and every onResume posts
 * LifecycleRunnable kind 10. resetResult empties the adapter and returns to the tip state.
 */
package com.solrenix.film.video.ui.discover

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ListAdapter
import com.c.ui.arch.XuArchActivity
import com.calsato.LifecycleRunnable
import com.dalrolor.AppConfigSupplier
import com.network.ApiClient
import com.request.RequestLauncher
import com.search.listeners.InputTextWatcher
import com.solrenix.film.video.R
import com.video.api.VodApi

/** The search box: state 1 shows the tip, state 2 the results. */
class SearchHeader(@JvmField val searchInput: EditText, private val clear: View, private val tip: View, private val results: View) {
    @JvmField var showingResult = false

    fun setClearVisible(visible: Boolean) {
        clear.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun switchState(state: Int) {
        // Any state other than 2 counts as the tip state, so switchState(0) hides the results just
        // like switchState(1).
        showingResult = state == 2
        tip.visibility = if (showingResult) View.GONE else View.VISIBLE
        results.visibility = if (showingResult) View.VISIBLE else View.GONE
    }
}

/** VOD search: results for the keyword; editing the keyword drops the shown results. */
class VodSearchActivity : XuArchActivity(R.layout.activity_vod_search) {
    /**
     * Lazy, so the findViewById calls wait for the first access, which happens in initViews.
     */
    val searchHeader by lazy {
        SearchHeader(findViewById<EditText>(R.id.search_input)!!, findViewById<View>(R.id.search_clear)!!,
            findViewById<View>(R.id.search_tip)!!, findViewById<View>(R.id.search_results)!!)
    }
    /** 2 while a search waits to be run again (LifecycleRunnable kind 10 runs it). */
    @JvmField var pendingState = 0
    /**
     * The supplier's result is cast, so anything other than a ListAdapter throws
     * ClassCastException on first use.
     */
    private val adapter by lazy { AppConfigSupplier(5).invoke() as ListAdapter }

    /**
     * Trimmed, so a box holding only spaces counts as empty and reload does nothing.
     */
    val keyword: String get() = searchHeader.searchInput.text.toString().trim()

    override fun initViews() {
        val list = findViewById<RecyclerView>(R.id.search_results)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        searchHeader.searchInput.addTextChangedListener(InputTextWatcher(this, 1))
        // Every editor action, not only search, runs reload and consumes the event by returning
        // true.
        searchHeader.searchInput.setOnEditorActionListener { _, _, _ -> reload(); true }
        // The clear button shows only while the box is focused and non-empty; losing focus hides
        // it.
        searchHeader.searchInput.setOnFocusChangeListener { _, focused -> searchHeader.setClearVisible(focused && keyword.isNotEmpty()) }
        findViewById<View>(R.id.search_clear)!!.setOnClickListener { searchHeader.searchInput.setText("") }
        findViewById<View>(R.id.search_button)!!.setOnClickListener { reload() }
        searchHeader.switchState(1)
    }

    override fun onResume() {
        super.onResume()
        // Posting runs the runnable on the main thread after onResume returns, not inside it.
        window.decorView.post(LifecycleRunnable(this, 10))
    }

    fun reload() {
        val k = keyword
        if (k.isEmpty()) return
        RequestLauncher.launch(ApiClient.get(VodApi::class.java).searchVods("", k, ""), this) {
            // Example: a search sent for "abc" whose answer arrives after the box was changed to
            // "ab" is dropped, leaving the list untouched.
            if (k != keyword) return@launch null
            // Null data or items gives an empty list, which still switches to the results state.
            adapter.items = it.data?.items.orEmpty()
            adapter.notifyDataSetChanged()
            searchHeader.switchState(2)
        }.onError = { pendingState = 2 }
    }

    fun resetResult() {
        adapter.items = emptyList()
        adapter.notifyDataSetChanged()
        searchHeader.switchState(1)
    }
}
